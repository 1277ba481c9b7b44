/*
 * Supplies InvoiceViewStateMapperImpl instances to the injection graph: get() reads the
 * FeatureFlags provider and passes the result to newInstance(), which calls the constructor.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects;

import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory produces an InvoiceViewStateMapperImpl
 * built from FeatureFlags alone.
 */
public final class InvoiceViewStateMapperImplFactory implements Factory<InvoiceViewStateMapperImpl> {
  private final Provider<FeatureFlags> configProvider;

  public InvoiceViewStateMapperImplFactory(Provider<FeatureFlags> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public InvoiceViewStateMapperImpl get() {
    // The flags are fetched on every call and a new mapper is built each time, so two calls return
    // distinct mappers even if the flags object is shared.
    return newInstance(configProvider.get());
  }

  public static InvoiceViewStateMapperImplFactory create(Provider<FeatureFlags> configProvider) {
    return new InvoiceViewStateMapperImplFactory(configProvider);
  }

  public static InvoiceViewStateMapperImpl newInstance(FeatureFlags config) {
    return new InvoiceViewStateMapperImpl(config);
  }
}
