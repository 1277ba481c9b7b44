/*
 * Supplies PurchasesApi for dependency injection: create() hands out one shared, stateless
 * factory, and each get() or newInstance() call builds a fresh PurchasesApi.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.purchases;

import dagger.internal.Factory;

public final class PurchasesApiFactory implements Factory<PurchasesApi> {
  @Override
  public PurchasesApi get() {
    return newInstance();
  }

  public static PurchasesApiFactory create() {
    return PurchasesApiFactory.SingletonHolder.INSTANCE;
  }

  public static PurchasesApi newInstance() {
    return new PurchasesApi();
  }

  /**
   * The JVM initializes the holder class only once, on first use, so every create() call returns
   * the same INSTANCE.
   */
  private static final class SingletonHolder {
    private static final PurchasesApiFactory INSTANCE = new PurchasesApiFactory();
  }
}
