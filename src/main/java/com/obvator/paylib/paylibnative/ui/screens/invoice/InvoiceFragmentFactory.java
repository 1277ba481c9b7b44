/*
 * Lets the dependency graph build InvoiceFragment. The four providers are kept as given. Each get
 * call reads one value from every provider and hands them to newInstance, so every call returns a
 * new fragment.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InvoiceFragment. Besides the shared root container and common dependencies,
 * it needs a PaymentWaySelector and a logger factory.
 */
public final class InvoiceFragmentFactory implements Factory<InvoiceFragment> {
  /**
   * The providers are only stored here; none is read until get runs.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public InvoiceFragmentFactory(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Reads each provider once per call, in constructor order. Whether the values are shared between
   * fragments depends on the providers' scopes.
   */
  @Override
  public InvoiceFragment get() {
    return newInstance(rootContainerProvider.get(), commonProvider.get(), paymentWaySelectorProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static form of the constructor, so callers need not use new; it reads no provider.
   */
  public static InvoiceFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new InvoiceFragmentFactory(rootContainerProvider, commonProvider, paymentWaySelectorProvider, loggerFactoryProvider);
  }

  /**
   * The argument order must match the InvoiceFragment constructor. This is the entry point for
   * manual construction outside the graph.
   */
  public static InvoiceFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common, PaymentWaySelector paymentWaySelector,
      PaylibLoggerFactory loggerFactory) {
    return new InvoiceFragment(rootContainer, common, paymentWaySelector, loggerFactory);
  }
}
