/*
 * Supplies SubscriptionsApi for dependency injection: create() returns one shared, stateless
 * factory, and get() or newInstance() build a new SubscriptionsApi every time.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions;

import dagger.internal.Factory;

public final class SubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  @Override
  public SubscriptionsApi get() {
    return newInstance();
  }

  public static SubscriptionsApiFactory create() {
    return SubscriptionsApiFactory.SingletonHolder.INSTANCE;
  }

  public static SubscriptionsApi newInstance() {
    return new SubscriptionsApi();
  }

  /**
   * The JVM initializes this holder only on first use of create(), so INSTANCE is built once and
   * lazily.
   */
  private static final class SingletonHolder {
    private static final SubscriptionsApiFactory INSTANCE = new SubscriptionsApiFactory();
  }
}
