package com.obvator.paylib.paylibnative.ui.screens.webpayment;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WebPaymentFragment; besides the shared root container and common
 * dependencies it needs a WebView certificate verifier and a logger factory.
 */
public final class WebPaymentFragmentFactory implements Factory<WebPaymentFragment> {
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonDepsProvider;

  /**
   * The certificate verifier is passed to the fragment as provided; this factory adds no checking
   * of its own.
   */
  private final Provider<WebViewCertificateVerifier> certificateVerifierProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * Only stores the four providers. Nothing is resolved at construction.
   */
  public WebPaymentFragmentFactory(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonDepsProvider,
      Provider<WebViewCertificateVerifier> certificateVerifierProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonDepsProvider = commonDepsProvider;
    this.certificateVerifierProvider = certificateVerifierProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public WebPaymentFragment get() {
    // All four providers are resolved on every call, so a new fragment gets whatever verifier and
    // logger factory instances the component currently binds.
    return newInstance(rootContainerProvider.get(), commonDepsProvider.get(), certificateVerifierProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static WebPaymentFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonDepsProvider,
      Provider<WebViewCertificateVerifier> certificateVerifierProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new WebPaymentFragmentFactory(rootContainerProvider, commonDepsProvider, certificateVerifierProvider, loggerFactoryProvider);
  }

  /**
   * Direct construction path used by the component when dependencies are already resolved.
   */
  public static WebPaymentFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies commonDeps, WebViewCertificateVerifier certificateVerifier,
      PaylibLoggerFactory loggerFactory) {
    // A new fragment on every call, with arguments in constructor order. The fragment takes its
    // logger from the logger factory while it is being constructed.
    return new WebPaymentFragment(rootContainer, commonDeps, certificateVerifier, loggerFactory);
  }
}
