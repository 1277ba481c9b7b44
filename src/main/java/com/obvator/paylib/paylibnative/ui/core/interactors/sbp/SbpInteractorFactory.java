/*
 * Builds an OpenBankAppInteractorImpl from six injected dependencies, even though the factory is
 * named for a different type. create() only stores six Providers. Each get() asks every Provider
 * once, in field order, and forwards the results to newInstance, which calls the constructor. The
 * factory keeps no instance of its own, so whether two get() calls share dependencies depends only
 * on what the Providers return.
 */
package com.obvator.paylib.paylibnative.ui.core.interactors.sbp;

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbpInteractorFactory implements Factory<OpenBankAppInteractorImpl> {
  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider;

  private final Provider<LaunchRequestHandler> launcherProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  private final Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

  public SbpInteractorFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider,
      Provider<LaunchRequestHandler> launcherProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.deeplinkFactoryProvider = deeplinkFactoryProvider;
    this.launcherProvider = launcherProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.paymentMethodSelectorProvider = paymentMethodSelectorProvider;
  }

  /**
   * The six Providers are evaluated left to right. A Provider that throws stops the build before
   * any later Provider is asked and before any interactor exists.
   */
  @Override
  public OpenBankAppInteractorImpl get() {
    return newInstance(paymentModelProvider.get(), deeplinkHandlerProvider.get(), deeplinkFactoryProvider.get(), launcherProvider.get(), loggerFactoryProvider.get(), paymentMethodSelectorProvider.get());
  }

  /**
   * Static entry point that wraps the six Providers without calling any of them; nothing is
   * resolved until get().
   */
  public static SbpInteractorFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider,
      Provider<LaunchRequestHandler> launcherProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    return new SbpInteractorFactory(paymentModelProvider, deeplinkHandlerProvider, deeplinkFactoryProvider, launcherProvider, loggerFactoryProvider, paymentMethodSelectorProvider);
  }

  /**
   * All six parameter types differ, so a misordered call fails to compile rather than wiring the
   * wrong object. The order still has to follow the OpenBankAppInteractorImpl constructor.
   */
  public static OpenBankAppInteractorImpl newInstance(PaymentModel paymentModel,
      DeeplinkHandler deeplinkHandler, PaylibDeeplinkFactory deeplinkFactory,
      LaunchRequestHandler launcher, PaylibLoggerFactory loggerFactory,
      PaymentMethodSelector paymentMethodSelector) {
    return new OpenBankAppInteractorImpl(paymentModel, deeplinkHandler, deeplinkFactory, launcher, loggerFactory, paymentMethodSelector);
  }
}
