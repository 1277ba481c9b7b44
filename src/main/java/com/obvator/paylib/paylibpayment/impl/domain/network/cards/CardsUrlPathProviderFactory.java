/*
 * Builds CardsUrlPathProvider objects with no dependencies: get() and newInstance() return a new
 * instance on every call, and getInstance() returns a single shared factory.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.cards;

import dagger.internal.Factory;

public final class CardsUrlPathProviderFactory implements Factory<CardsUrlPathProvider> {
  @Override
  public CardsUrlPathProvider get() {
    return newInstance();
  }

  public static CardsUrlPathProviderFactory getInstance() {
    return CardsUrlPathProviderFactory.SingletonHolder.INSTANCE;
  }

  public static CardsUrlPathProvider newInstance() {
    return new CardsUrlPathProvider();
  }

  /**
   * Initialized on the first getInstance() call, once and thread-safely.
   */
  private static final class SingletonHolder {
    static final CardsUrlPathProviderFactory INSTANCE = new CardsUrlPathProviderFactory();
  }
}
