/*
 * Builds ApplicationsHelper objects: get() and newInstance() each return a new helper, while
 * getInstance() returns one shared factory.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.applications;

import dagger.internal.Factory;

public final class ApplicationsHelperFactory implements Factory<ApplicationsHelper> {
  @Override
  public ApplicationsHelper get() {
    return newInstance();
  }

  public static ApplicationsHelperFactory getInstance() {
    return ApplicationsHelperFactory.SingletonHolder.INSTANCE;
  }

  public static ApplicationsHelper newInstance() {
    return new ApplicationsHelper();
  }

  /**
   * Loaded on the first getInstance() call, so the shared factory is created lazily and once,
   * under JVM class-initialization locking.
   */
  private static final class SingletonHolder {
    static final ApplicationsHelperFactory INSTANCE = new ApplicationsHelperFactory();
  }
}
