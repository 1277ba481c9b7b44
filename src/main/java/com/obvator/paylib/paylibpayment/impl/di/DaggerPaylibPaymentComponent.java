/*
 * Builds the object graph of the payment tools. The Builder collects four inputs, checks that none
 * is missing and creates PaylibPaymentComponentImpl, whose initialize wires one Provider per
 * object. Providers wrapped in DoubleCheck create their object once and return that same object
 * afterwards. The context, logger factory and feature flag providers are left unwrapped and read
 * their source again on each get. SwitchingProvider maps an integer id to creation code and reads
 * the component's fields only when get runs, so the objects behind a client getter are created on
 * its first call.
 */
package com.obvator.paylib.paylibpayment.impl.di;

import android.content.Context;

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags;
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.cards.CardsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.products.ProductsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.config.PaymentConfig;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoAggregatorFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.info.AppInfoProviderFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.applications.ApplicationsHelperFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.applications.ApplicationsService;
import com.obvator.paylib.paylibpayment.impl.domain.network.applications.ApplicationsServiceFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.bistro.BistroService;
import com.obvator.paylib.paylibpayment.impl.domain.network.bistro.BistroServiceFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.cards.CardsNetworkClientImpl;
import com.obvator.paylib.paylibpayment.impl.domain.network.cards.CardsUrlPathProviderFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.cards.CardsNetworkClientFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.InternetConnectionChecker;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.InternetConnectionCheckerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.TokenWatcher;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp.OkHttpClientWrapperFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp.OkHttpClientWrapper;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp.OkHttpInterceptorFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.invoice.InvoiceConfigFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.invoice.InvoiceHelperFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.invoice.InvoiceService;
import com.obvator.paylib.paylibpayment.impl.domain.network.invoice.InvoiceServiceFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.products.ProductsApiFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.products.ProductsNetworkClientImpl;
import com.obvator.paylib.paylibpayment.impl.domain.network.products.ProductsNetworkClientFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.purchases.PurchasesApiFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.purchases.PurchasesNetworkClientImpl;
import com.obvator.paylib.paylibpayment.impl.domain.network.purchases.PurchasesNetworkClientFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions.SubscriptionsApiFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions.SubscriptionsRepository;
import com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions.SubscriptionsRepositoryFactory;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the payment tools: the builder takes the payment dependencies and the
 * network, logging and platform tools; every client shares one ApiNetworkClient.
 */
public final class DaggerPaylibPaymentComponent {
  /**
   * Entry point: call the four setters, then build, which rejects any input left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked and raw warnings come from SwitchingProvider casting its results to T, and from
   * the raw Provider casts that join the payment info aggregator to its field.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class PaylibPaymentComponentImpl implements PaylibPaymentComponent {
    // The four inputs are kept so each SwitchingProvider can read them when its get runs, not when
    // the component is built.
    private final PaylibPaymentDependencies paylibPaymentDependencies;

    private final PaylibNetworkTools paylibNetworkTools;

    private final PaylibLoggingTools paylibLoggingTools;

    private final PaylibPlatformTools paylibPlatformTools;

    // Not scoped: each get calls getContext on the platform tools again and checks the result for
    // null.
    private Provider<Context> contextProvider;

    private Provider<PaylibLoggerFactory> loggerFactoryProvider;

    // Scoped: one JsonFormatProvider per component, shared by every client, every service and the
    // invoice config.
    private Provider<JsonFormatProvider> jsonFormatProvider;

    // Not scoped, so each get fetches the flags from the dependencies again; the OkHttp wrapper
    // and the payment info aggregator read it.
    private Provider<PayLibPaymentFeatureFlags> featureFlagsProvider;

    // Scoped: one PaymentConfig per component, shared by the OkHttp wrapper and the invoice
    // config.
    private Provider<PaymentConfig> paymentConfigProvider;

    private Provider<OkHttpClientWrapper> okHttpClientWrapperProvider;

    private Provider<InternetConnectionChecker> internetConnectionCheckerProvider;

    // One TokenWatcher per component, built from the token provider of the dependencies.
    private Provider<TokenWatcher> tokenWatcherProvider;

    private Provider<ApiNetworkClient> apiNetworkClientProvider;

    // Only the purchases, products, cards and invoice clients read this; the applications, bistro
    // and subscriptions services are built without it.
    private Provider<PaymentInfoProvider> paymentInfoProvider;

    private Provider<PurchasesNetworkClientImpl> purchasesNetworkClientImplProvider;

    private Provider<ProductsNetworkClientImpl> productsNetworkClientImplProvider;

    private Provider<CardsNetworkClientImpl> cardsNetworkClientImplProvider;

    private Provider<InvoiceService> invoiceServiceProvider;

    private Provider<ApplicationsService> applicationsServiceProvider;

    private Provider<BistroService> bistroServiceProvider;

    private Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    // Private and reached only through Builder.build, which has already checked all four
    // arguments.
    private PaylibPaymentComponentImpl(PaylibPaymentDependencies paylibPaymentDependenciesParam,
        PaylibNetworkTools paylibNetworkToolsParam, PaylibLoggingTools paylibLoggingToolsParam,
        PaylibPlatformTools paylibPlatformToolsParam) {
      this.paylibPaymentDependencies = paylibPaymentDependenciesParam;
      this.paylibNetworkTools = paylibNetworkToolsParam;
      this.paylibLoggingTools = paylibLoggingToolsParam;
      this.paylibPlatformTools = paylibPlatformToolsParam;
      // Wires the providers; SwitchingProvider creates its objects only when get is called, never
      // here.
      initialize();
    }

    // Each create call stores the Provider field values it is given at that moment. Moving
    // featureFlagsProvider below the okHttpClientWrapperProvider line would hand the wrapper
    // factory null. Moving tokenWatcherProvider below apiNetworkClientProvider is harmless,
    // because case 7 reads that field only inside get.
    private void initialize() {
      // Each provider is assigned before the factories that capture it.
      this.contextProvider = new SwitchingProvider<Context>(this, 0);
      // Not scoped: each get calls getLoggerFactory on the logging tools again.
      this.loggerFactoryProvider = new SwitchingProvider<PaylibLoggerFactory>(this, 1);
      this.jsonFormatProvider = DoubleCheck.provider(new SwitchingProvider<JsonFormatProvider>(this, 2));
      this.featureFlagsProvider = new SwitchingProvider<PayLibPaymentFeatureFlags>(this, 3);
      this.paymentConfigProvider = DoubleCheck.provider(new SwitchingProvider<PaymentConfig>(this, 4));
      // The pinned client of the network tools is only fetched on the first call.
      this.okHttpClientWrapperProvider = DoubleCheck.provider(OkHttpClientWrapperFactory.create(featureFlagsProvider, paymentConfigProvider, new SwitchingProvider(this, 5), OkHttpInterceptorFactory.getInstance()));
      // The connection checker needs only the context; as it is scoped, one checker serves every
      // call.
      this.internetConnectionCheckerProvider = DoubleCheck.provider(InternetConnectionCheckerFactory.create(contextProvider));
      this.tokenWatcherProvider = DoubleCheck.provider(new SwitchingProvider<TokenWatcher>(this, 6));
      // Case 7 reads the wrapper, token watcher and checker fields at get time, not here, so the
      // lines above need not precede this one for its sake.
      this.apiNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiNetworkClient>(this, 7));
      // The aggregate of device, application and client details is what the clients read as
      // PaymentInfoProvider.
      this.paymentInfoProvider = DoubleCheck.provider((Provider) PaymentInfoAggregatorFactory.create((Provider) PaymentInfoFactory.create(contextProvider), AppInfoProviderFactory.create(contextProvider), new SwitchingProvider(this, 8), featureFlagsProvider));
      this.purchasesNetworkClientImplProvider = DoubleCheck.provider(PurchasesNetworkClientFactory.create(PurchasesApiFactory.create(), apiNetworkClientProvider, paymentInfoProvider, jsonFormatProvider, loggerFactoryProvider));
      this.productsNetworkClientImplProvider = DoubleCheck.provider(ProductsNetworkClientFactory.create(ProductsApiFactory.create(), apiNetworkClientProvider, paymentInfoProvider, jsonFormatProvider, loggerFactoryProvider));
      this.cardsNetworkClientImplProvider = DoubleCheck.provider(CardsNetworkClientFactory.create(CardsUrlPathProviderFactory.getInstance(), apiNetworkClientProvider, paymentInfoProvider, jsonFormatProvider, loggerFactoryProvider));
      // The invoice service alone also takes an invoice config, built from the shared
      // PaymentConfig and JSON format.
      this.invoiceServiceProvider = DoubleCheck.provider(InvoiceServiceFactory.create(InvoiceHelperFactory.getInstance(), apiNetworkClientProvider, paymentInfoProvider, InvoiceConfigFactory.create(paymentConfigProvider, jsonFormatProvider), jsonFormatProvider, loggerFactoryProvider));
      this.applicationsServiceProvider = DoubleCheck.provider(ApplicationsServiceFactory.create(ApplicationsHelperFactory.getInstance(), apiNetworkClientProvider, jsonFormatProvider, loggerFactoryProvider));
      this.bistroServiceProvider = DoubleCheck.provider(BistroServiceFactory.create(apiNetworkClientProvider, jsonFormatProvider, loggerFactoryProvider));
      this.subscriptionsRepositoryProvider = DoubleCheck.provider(SubscriptionsRepositoryFactory.create(SubscriptionsApiFactory.create(), apiNetworkClientProvider, jsonFormatProvider, loggerFactoryProvider));
    }

    // Each getter returns a scoped instance, so repeated calls give the same object. The first
    // call also builds everything that object depends on, including the shared network client.
    @Override
    public PurchasesNetworkClient getPurchasesNetworkClient() {
      return purchasesNetworkClientImplProvider.get();
    }

    @Override
    public ProductsNetworkClient getProductsNetworkClient() {
      return productsNetworkClientImplProvider.get();
    }

    @Override
    public CardsNetworkClient getCardsNetworkClient() {
      return cardsNetworkClientImplProvider.get();
    }

    @Override
    public InvoiceNetworkClient getInvoiceNetworkClient() {
      // The invoice client is the InvoiceService instance, handed out as InvoiceNetworkClient.
      return invoiceServiceProvider.get();
    }

    @Override
    public ApplicationsNetworkClient getApplicationNetworkClient() {
      // Returns the applications service under the empty ApplicationsNetworkClient type.
      return applicationsServiceProvider.get();
    }

    @Override
    public BistroService getBistroService() {
      return bistroServiceProvider.get();
    }

    @Override
    public SubscriptionsRepository getSubscriptionsRepository() {
      return subscriptionsRepositoryProvider.get();
    }

    // One Provider class serves many types: the id picks the creation code in get. It holds the
    // component rather than values, so each get reads the component's current fields.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PaylibPaymentComponentImpl component;

      private final int id;

      SwitchingProvider(PaylibPaymentComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // Ids 0 to 8 match those given in initialize, and any other id throws AssertionError, so a
        // new binding needs both a case here and an id there.
        switch (id) {
          case 0:
            // checkNotNullFromComponent throws a NullPointerException when the tools return null,
            // so a null context fails at first use, not at build.
            return (T) Preconditions.checkNotNullFromComponent(component.paylibPlatformTools.getContext());
          case 1:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibLoggingTools.getLoggerFactory());
          case 2:
            // Creates a new object each time this case runs; the DoubleCheck around it keeps the
            // first one and returns it from then on.
            return (T) new JsonFormatProvider();
          case 3:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibPaymentDependencies.getPaymentFeatureFlags());
          case 4:
            return (T) new PaymentConfig();
          case 5:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibNetworkTools.getOkHttpClient());
          case 6:
            // The token provider must be non-null, and the logger factory is fetched again from
            // its unscoped provider.
            return (T) new TokenWatcher(Preconditions.checkNotNullFromComponent(component.paylibPaymentDependencies.getPaylibTokenProvider()), component.loggerFactoryProvider.get());
          case 7:
            // The backend URL provider may be null; the calls then go to the fallback address.
            return (T) new ApiNetworkClient(component.okHttpClientWrapperProvider.get(), component.paylibPaymentDependencies.getBackendUrlProvider(), component.tokenWatcherProvider.get(), component.internetConnectionCheckerProvider.get(), Preconditions.checkNotNullFromComponent(component.paylibPlatformTools.getCoroutineDispatchers()), component.loggerFactoryProvider.get());
          case 8:
            // The client info provider is required; the payment info aggregator reads it.
            return (T) Preconditions.checkNotNullFromComponent(component.paylibPaymentDependencies.getPaylibClientInfoProvider());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the component; the dependencies and all three tool sets are required.
   */
  public static final class Builder {
    /**
     * Each field stays null until its setter runs, and build checks all four.
     */
    private PaylibPaymentDependencies paylibPaymentDependencies;

    private PaylibNetworkTools paylibNetworkTools;

    private PaylibLoggingTools paylibLoggingTools;

    private PaylibPlatformTools paylibPlatformTools;

    private Builder() {
    }

    public Builder paylibPaymentDependencies(PaylibPaymentDependencies paylibPaymentDependencies) {
      // Each setter rejects null at once, so the failure points to that setter call rather than to
      // build.
      this.paylibPaymentDependencies = Preconditions.checkNotNull(paylibPaymentDependencies);
      return this;
    }

    public Builder paylibNetworkTools(PaylibNetworkTools paylibNetworkTools) {
      this.paylibNetworkTools = Preconditions.checkNotNull(paylibNetworkTools);
      return this;
    }

    public Builder paylibLoggingTools(PaylibLoggingTools paylibLoggingTools) {
      this.paylibLoggingTools = Preconditions.checkNotNull(paylibLoggingTools);
      return this;
    }

    public Builder paylibPlatformTools(PaylibPlatformTools paylibPlatformTools) {
      this.paylibPlatformTools = Preconditions.checkNotNull(paylibPlatformTools);
      return this;
    }

    /**
     * If paylibLoggingTools was never set, build throws an IllegalStateException that names
     * PaylibLoggingTools, and nothing is created until all four checks pass.
     */
    public PaylibPaymentComponent build() {
      Preconditions.checkBuilderRequirement(paylibPaymentDependencies, PaylibPaymentDependencies.class);
      Preconditions.checkBuilderRequirement(paylibNetworkTools, PaylibNetworkTools.class);
      Preconditions.checkBuilderRequirement(paylibLoggingTools, PaylibLoggingTools.class);
      Preconditions.checkBuilderRequirement(paylibPlatformTools, PaylibPlatformTools.class);
      // Each build makes a new component with its own scoped objects, so two built components
      // never share an ApiNetworkClient.
      return new PaylibPaymentComponentImpl(paylibPaymentDependencies, paylibNetworkTools, paylibLoggingTools, paylibPlatformTools);
    }
  }
}
