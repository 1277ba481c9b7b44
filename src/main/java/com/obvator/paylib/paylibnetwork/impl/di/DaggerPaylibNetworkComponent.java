/*
 * Wires the network module. Builder collects the logging and platform tool sets and refuses to
 * build without either; the component then assigns its providers in initialize. DoubleCheck wraps
 * the certificate loader, SSL provider, pin config, HTTP client and WebView verifier, so each is
 * created on its first get() and then reused. SwitchingProvider chooses what to build by an
 * integer id and reads the component's fields when get() runs. That is how the SSL provider
 * reaches the shared loader, and how the client and the verifier reach the shared SSL provider.
 */
package com.obvator.paylib.paylibnetwork.impl.di;

import android.content.Context;

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier;
import com.obvator.paylib.paylibnetwork.impl.domain.CertificatesLoader;
import com.obvator.paylib.paylibnetwork.impl.domain.CertificatesLoaderFactory;
import com.obvator.paylib.paylibnetwork.impl.domain.PinnedHttpClientFactory;
import com.obvator.paylib.paylibnetwork.impl.domain.PinnedNetworkFactory;
import com.obvator.paylib.paylibnetwork.impl.domain.SslProvider;
import com.obvator.paylib.paylibnetwork.impl.domain.WebViewCertificateVerifierImpl;
import com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning.CertificatePinConfig;
import com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning.CertificatePinningFactory;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component for the network tools: the builder takes the logging and platform tools, and
 * the component shares one certificate loader, one SSL provider and one pinned client.
 */
public final class DaggerPaylibNetworkComponent {
  /**
   * The only way to get a Builder, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding. Construction builds only the provider chain, so the context
   * and logger factory are first requested when some dependency needs them.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class PaylibNetworkComponentImpl implements PaylibNetworkComponent {
    private Provider<Context> contextProvider;

    private Provider<PaylibLoggerFactory> loggerFactoryProvider;

    private Provider<CertificatesLoader> certificatesLoaderProvider;

    private Provider<SslProvider> sslProvider;

    private Provider<CertificatePinConfig> certificatePinConfigProvider;

    private Provider<PinnedHttpClientFactory> pinnedHttpClientFactoryProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<WebViewCertificateVerifier> webViewCertificateVerifierProvider;

    private PaylibNetworkComponentImpl(PaylibLoggingTools paylibLoggingToolsParam,
        PaylibPlatformTools paylibPlatformToolsParam) {
      initialize(paylibLoggingToolsParam, paylibPlatformToolsParam);
    }

    private void initialize(final PaylibLoggingTools paylibLoggingToolsParam,
        final PaylibPlatformTools paylibPlatformToolsParam) {
      // Each provider is assigned before the factories that capture it.
      this.contextProvider = new GetContextProvider(paylibPlatformToolsParam);
      this.loggerFactoryProvider = new GetLoggerFactoryProvider(paylibLoggingToolsParam);
      // Kept once per component, so the raw certificate resources are parsed at most once.
      this.certificatesLoaderProvider = DoubleCheck.provider(CertificatesLoaderFactory.create(contextProvider, loggerFactoryProvider));
      // Id 0 builds the SslProvider from the shared loader; DoubleCheck keeps a single instance
      // for both the client and the verifier.
      this.sslProvider = DoubleCheck.provider(new SwitchingProvider<SslProvider>(this, 0));
      this.certificatePinConfigProvider = DoubleCheck.provider(CertificatePinningFactory.create());
      // Not wrapped in DoubleCheck here; the component keeps the client built from it, not the
      // factory.
      this.pinnedHttpClientFactoryProvider = PinnedNetworkFactory.create(certificatePinConfigProvider, sslProvider);
      // Id 1 gets a pin-aware client factory and builds one OkHttpClient, which is held for the
      // component's life.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 1));
      // Id 2 wraps the same SslProvider, so WebView checks use the same trust manager as the
      // client's socket factory.
      this.webViewCertificateVerifierProvider = DoubleCheck.provider(new SwitchingProvider<WebViewCertificateVerifier>(this, 2));
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return okHttpClientProvider.get();
    }

    @Override
    public WebViewCertificateVerifier getWebViewCertificateVerifier() {
      return webViewCertificateVerifierProvider.get();
    }

    // One class builds three types by id, reading the component's fields when get() runs rather
    // than when it is constructed.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PaylibNetworkComponentImpl component;

      private final int id;

      SwitchingProvider(PaylibNetworkComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
            return (T) new SslProvider(component.certificatesLoaderProvider.get());
          case 1:
            return (T) component.pinnedHttpClientFactoryProvider.get().create();
          case 2:
            return (T) new WebViewCertificateVerifierImpl(component.sslProvider.get());
          default:
            // Any id other than 0, 1 or 2 throws an AssertionError that carries the id.
            throw new AssertionError(id);
        }
      }
    }

    private static final class GetContextProvider implements Provider<Context> {
      private final PaylibPlatformTools paylibPlatformTools;

      GetContextProvider(PaylibPlatformTools paylibPlatformTools) {
        this.paylibPlatformTools = paylibPlatformTools;
      }

      @Override
      public Context get() {
        // A null context from the platform tools makes checkNotNullFromComponent throw a
        // NullPointerException at first use, not at build time.
        return Preconditions.checkNotNullFromComponent(paylibPlatformTools.getContext());
      }
    }

    private static final class GetLoggerFactoryProvider implements Provider<PaylibLoggerFactory> {
      private final PaylibLoggingTools paylibLoggingTools;

      GetLoggerFactoryProvider(PaylibLoggingTools paylibLoggingTools) {
        this.paylibLoggingTools = paylibLoggingTools;
      }

      @Override
      public PaylibLoggerFactory get() {
        return Preconditions.checkNotNullFromComponent(paylibLoggingTools.getLoggerFactory());
      }
    }
  }

  /**
   * Builder for the component; both tool sets are required.
   */
  public static final class Builder {
    /**
     * Both fields stay null until their setters run; build() checks them.
     */
    private PaylibLoggingTools paylibLoggingTools;

    private PaylibPlatformTools paylibPlatformTools;

    private Builder() {
    }

    /**
     * A null argument throws at once, so the builder never stores an explicit null.
     */
    public Builder paylibLoggingTools(PaylibLoggingTools paylibLoggingTools) {
      this.paylibLoggingTools = Preconditions.checkNotNull(paylibLoggingTools);
      return this;
    }

    public Builder paylibPlatformTools(PaylibPlatformTools paylibPlatformTools) {
      this.paylibPlatformTools = Preconditions.checkNotNull(paylibPlatformTools);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException, naming the missing class, when a
     * setter was never called.
     */
    public PaylibNetworkComponent build() {
      Preconditions.checkBuilderRequirement(paylibLoggingTools, PaylibLoggingTools.class);
      Preconditions.checkBuilderRequirement(paylibPlatformTools, PaylibPlatformTools.class);
      return new PaylibNetworkComponentImpl(paylibLoggingTools, paylibPlatformTools);
    }
  }
}
