/*
 * Supplies ProductsApi for dependency injection: create() returns one shared factory, and each
 * get() or newInstance() call builds a new ProductsApi.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.products;

import dagger.internal.Factory;

public final class ProductsApiFactory implements Factory<ProductsApi> {
  @Override
  public ProductsApi get() {
    return newInstance();
  }

  public static ProductsApiFactory create() {
    return ProductsApiFactory.SingletonHolder.INSTANCE;
  }

  public static ProductsApi newInstance() {
    return new ProductsApi();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once and only when
   * create() is first called.
   */
  private static final class SingletonHolder {
    private static final ProductsApiFactory INSTANCE = new ProductsApiFactory();
  }
}
