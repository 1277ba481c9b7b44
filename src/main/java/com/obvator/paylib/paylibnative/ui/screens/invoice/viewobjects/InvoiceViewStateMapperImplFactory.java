package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects;

import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Although named for a config view object, this factory produces an InvoiceViewStateMapperImpl
 * built from FeatureFlags alone.
 */
public final class InvoiceConfigViewObjectFactory implements Factory<InvoiceViewStateMapperImpl> {
  private final Provider<FeatureFlags> configProvider;

  public InvoiceConfigViewObjectFactory(Provider<FeatureFlags> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public InvoiceViewStateMapperImpl get() {
    // The flags are resolved when get() is called, so each mapper sees the FeatureFlags instance
    // the binding returns at that moment.
    return newInstance(configProvider.get());
  }

  public static InvoiceConfigViewObjectFactory create(Provider<FeatureFlags> configProvider) {
    return new InvoiceConfigViewObjectFactory(configProvider);
  }

  public static InvoiceViewStateMapperImpl newInstance(FeatureFlags config) {
    return new InvoiceViewStateMapperImpl(config);
  }
}
