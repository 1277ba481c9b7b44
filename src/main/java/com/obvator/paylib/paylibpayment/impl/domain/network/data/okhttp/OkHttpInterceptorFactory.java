/*
 * Builds OkHttpInterceptor objects with no inputs; get() and newInstance() each make a new
 * interceptor, and getInstance() returns the one shared factory.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp;

import dagger.internal.Factory;

public final class OkHttpInterceptorFactory implements Factory<OkHttpInterceptor> {
  @Override
  public OkHttpInterceptor get() {
    return newInstance();
  }

  public static OkHttpInterceptorFactory getInstance() {
    return OkHttpInterceptorFactory.SingletonHolder.INSTANCE;
  }

  public static OkHttpInterceptor newInstance() {
    return new OkHttpInterceptor();
  }

  /**
   * Created lazily on the first getInstance() call.
   */
  private static final class SingletonHolder {
    static final OkHttpInterceptorFactory INSTANCE = new OkHttpInterceptorFactory();
  }
}
