/*
 * Wires the domain implementations together. The Builder collects four inputs, and
 * PaylibDomainComponentImpl keeps them and in initialize makes one Provider per binding; each
 * getter returns its provider's get. SwitchingProvider is a single Provider class that builds
 * different objects by integer id from the component's fields, so nothing is constructed until it
 * is first asked for. Bindings wrapped in DoubleCheck cache their first instance for the
 * component's life. The logger factory, the context and the network clients are instead fetched
 * again from the tool sets on each get.
 */
package com.obvator.paylib.paylibdomain.impl.di;

import android.content.Context;

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkParser;
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor;
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor;
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.paylibdomain.api.products.interactors.ProductsInteractor;
import com.obvator.paylib.paylibdomain.api.purchases.interactors.PurchasesInteractor;
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor;
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor;
import com.obvator.paylib.paylibdomain.api.tinkoff.interactors.TinkoffAvailabilityInteractor;
import com.obvator.paylib.paylibdomain.impl.cards.CardSavingInvoiceClient;
import com.obvator.paylib.paylibdomain.impl.cards.CardsRepositoryFactory;
import com.obvator.paylib.paylibdomain.impl.cards.CardsSelector;
import com.obvator.paylib.paylibdomain.impl.cards.CardsSelectorFactory;
import com.obvator.paylib.paylibdomain.impl.deeplink.PaylibDeeplinkFactoryImpl;
import com.obvator.paylib.paylibdomain.impl.deeplink.DeeplinkJsonFactory;
import com.obvator.paylib.paylibdomain.impl.deeplink.DeeplinkParser;
import com.obvator.paylib.paylibdomain.impl.deeplink.DeeplinkParserFactory;
import com.obvator.paylib.paylibdomain.impl.deeplink.interactors.DeeplinkInteractor;
import com.obvator.paylib.paylibdomain.impl.deeplink.interactors.DeeplinkInteractorFactory;
import com.obvator.paylib.paylibdomain.impl.mobileb.interactors.MobileBPaymentsInteractorImpl;
import com.obvator.paylib.paylibdomain.impl.mobileb.interactors.OtpCodeInteractorImpl;
import com.obvator.paylib.paylibdomain.impl.model.PaymentModelImpl;
import com.obvator.paylib.paylibdomain.impl.payment.PaymentFactory;
import com.obvator.paylib.paylibdomain.impl.payment.PaymentProcessor;
import com.obvator.paylib.paylibdomain.impl.products.ProductsFactory;
import com.obvator.paylib.paylibdomain.impl.products.ProductsRepository;
import com.obvator.paylib.paylibdomain.impl.purchases.PurchasesFactory;
import com.obvator.paylib.paylibdomain.impl.purchases.PurchasesRepository;
import com.obvator.paylib.paylibdomain.impl.sbol.interactors.SbolInteractor;
import com.obvator.paylib.paylibdomain.impl.sbol.interactors.SbolInteractorFactory;
import com.obvator.paylib.paylibdomain.impl.sbp.interactors.BanksInteractorImpl;
import com.obvator.paylib.paylibdomain.impl.tinkoff.interactors.TinkoffAvailabilityInteractorImpl;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibpayment.api.network.products.ProductsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Dagger component for the domain tools: the builder takes the domain dependencies and the logging,
 * payment and platform tools; every tool is made once per component, so the payment model, the
 * payment method selector and the cards holder are shared by all who ask.
 */
public final class DaggerPaylibDomainComponent {
  /**
   * Starts an empty builder; all four setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class PaylibDomainComponentImpl implements PaylibDomainComponent {
    // The four builder inputs. SwitchingProvider reads them through this component when a binding
    // is first built, not during initialize.
    private final PaylibDomainDependencies paylibDomainDependencies;

    private final PaylibLoggingTools paylibLoggingTools;

    private final PaylibPaymentTools paylibPaymentTools;

    private final PaylibPlatformTools paylibPlatformTools;

    // Hands out Json.Default on every get, so every JSON user here shares one configuration.
    private Provider<Json> jsonProvider;

    private Provider<PaylibLoggerFactory> loggerFactoryProvider;

    private Provider<Context> contextProvider;

    // PaymentProcessor is this component's PaymentMethodSelector. Its one cached instance goes to
    // the cards selector, to the payment model and to getPaymentMethodSelector alike.
    private Provider<PaymentProcessor> paymentProcessorProvider;

    private Provider<CardsSelector> cardsSelectorProvider;

    private Provider<PaymentModelImpl> paymentModelProvider;

    private Provider<BanksInteractorImpl> banksInteractorProvider;

    private Provider<PaylibDeeplinkFactoryImpl> deeplinkFactoryProvider;

    private Provider<DeeplinkParser> deeplinkParserProvider;

    private Provider<SbolInteractor> sbolInteractorProvider;

    private Provider<DeeplinkInteractor> deeplinkInteractorProvider;

    private Provider<MobileBPaymentsInteractorImpl> mobileBPaymentsInteractorProvider;

    private Provider<OtpCodeInteractorImpl> otpCodeInteractorProvider;

    private Provider<TinkoffAvailabilityInteractorImpl> tinkoffAvailabilityInteractorProvider;

    private Provider<ProductsRepository> productsRepositoryProvider;

    private Provider<PurchasesRepository> purchasesRepositoryProvider;

    private PaylibDomainComponentImpl(PaylibDomainDependencies paylibDomainDependenciesParam,
        PaylibLoggingTools paylibLoggingToolsParam, PaylibPaymentTools paylibPaymentToolsParam,
        PaylibPlatformTools paylibPlatformToolsParam) {
      this.paylibDomainDependencies = paylibDomainDependenciesParam;
      this.paylibLoggingTools = paylibLoggingToolsParam;
      this.paylibPaymentTools = paylibPaymentToolsParam;
      this.paylibPlatformTools = paylibPlatformToolsParam;
      // initialize only creates providers; no implementation is built until a getter or another
      // binding first calls get.
      initialize();
    }

    private void initialize() {
      // Each provider is assigned before the factories that capture it.
      this.jsonProvider = InstanceFactory.create(Json.Default);
      // Ids 0 and 1 are not cached. Each get asks the logging or platform tools again, and a null
      // answer makes checkNotNullFromComponent throw NullPointerException.
      this.loggerFactoryProvider = new SwitchingProvider<>(this, 0);
      this.contextProvider = new SwitchingProvider<>(this, 1);
      // DoubleCheck keeps the first PaymentProcessor it gets, so this component has only one.
      this.paymentProcessorProvider = DoubleCheck.provider(PaymentFactory.getInstance());
      // The cards holder selects cards through the same payment method selector the model reads.
      this.cardsSelectorProvider = DoubleCheck.provider(CardsSelectorFactory.create((Provider) paymentProcessorProvider));
      // Built by id 2 on first get and then kept; getModel and the mobile payment and code
      // interactors all receive this one instance.
      this.paymentModelProvider = DoubleCheck.provider(new SwitchingProvider<PaymentModelImpl>(this, 2));
      // Id 3, cached in the same way as the model.
      this.banksInteractorProvider = DoubleCheck.provider(new SwitchingProvider<BanksInteractorImpl>(this, 3));
      // The deeplink factory and the parser get the same Json.Default, so what one encodes the
      // other decodes with the same settings. The arguments follow each constructor's order: json
      // first for the factory, logger first for the parser.
      this.deeplinkFactoryProvider = DoubleCheck.provider(DeeplinkJsonFactory.create(jsonProvider, loggerFactoryProvider));
      this.deeplinkParserProvider = DoubleCheck.provider(DeeplinkParserFactory.create(loggerFactoryProvider, jsonProvider));
      // Both availability checks are built once, taking the platform context when each is first
      // built.
      this.sbolInteractorProvider = DoubleCheck.provider(SbolInteractorFactory.create(contextProvider));
      this.deeplinkInteractorProvider = DoubleCheck.provider(DeeplinkInteractorFactory.create(contextProvider));
      this.mobileBPaymentsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<MobileBPaymentsInteractorImpl>(this, 4));
      this.otpCodeInteractorProvider = DoubleCheck.provider(new SwitchingProvider<OtpCodeInteractorImpl>(this, 5));
      this.tinkoffAvailabilityInteractorProvider = DoubleCheck.provider(new SwitchingProvider<TinkoffAvailabilityInteractorImpl>(this, 6));
      // The network clients come through ids 7 and 8 without caching, while the repositories made
      // from them are cached. These repositories also answer getProductsInteractor and
      // getPurchasesInteractor.
      this.productsRepositoryProvider = DoubleCheck.provider(ProductsFactory.create(new SwitchingProvider<ProductsNetworkClient>(this, 7), loggerFactoryProvider));
      this.purchasesRepositoryProvider = DoubleCheck.provider(PurchasesFactory.create(new SwitchingProvider<PurchasesNetworkClient>(this, 8), loggerFactoryProvider));
    }

    // Every getter below returns its provider's instance, and all of these providers are
    // DoubleCheck-cached, so repeated calls on one component give the same object.
    @Override
    public PaymentModel getModel() {
      return paymentModelProvider.get();
    }

    @Override
    public BanksInteractor getBanksInteractor() {
      return banksInteractorProvider.get();
    }

    @Override
    public PaylibDeeplinkFactory getPaylibDeeplinkFactory() {
      return deeplinkFactoryProvider.get();
    }

    @Override
    public PaylibDeeplinkParser getPaylibDeeplinkParser() {
      return deeplinkParserProvider.get();
    }

    @Override
    public SbolAvailabilityInteractor getSbolAccesabilityInteractor() {
      return sbolInteractorProvider.get();
    }

    @Override
    public DeeplinkSupportInteractor getDeeplinkSupportInteractor() {
      return deeplinkInteractorProvider.get();
    }

    // Returns the same PaymentProcessor that the cards selector and the payment model receive, so
    // selecting a card through getCardsHolder calls selectPaymentMethod on this very object.
    @Override
    public PaymentMethodSelector getPaymentMethodSelector() {
      return paymentProcessorProvider.get();
    }

    @Override
    public CardsHolder getCardsHolder() {
      return cardsSelectorProvider.get();
    }

    @Override
    public MobileBPaymentsInteractor getMoblieBPaymentsInteractor() {
      return mobileBPaymentsInteractorProvider.get();
    }

    @Override
    public MoblieBOtpCodeInteractor getMoblieBOtpCodeInteractor() {
      return otpCodeInteractorProvider.get();
    }

    @Override
    public TinkoffAvailabilityInteractor getTinkoffAvailabilityInteractor() {
      return tinkoffAvailabilityInteractorProvider.get();
    }

    @Override
    public ProductsInteractor getProductsInteractor() {
      return productsRepositoryProvider.get();
    }

    @Override
    public PurchasesInteractor getPurchasesInteractor() {
      return purchasesRepositoryProvider.get();
    }

    // One class stands in for several providers: get switches on id. The unchecked cast to T holds
    // only because initialize pairs each id with the matching type, so a new binding needs both a
    // new case here and a matching id there.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PaylibDomainComponentImpl component;

      private final int id;

      SwitchingProvider(PaylibDomainComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibLoggingTools.getLoggerFactory());
          case 1:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibPlatformTools.getContext());
          // Runs once, under the model's DoubleCheck. Reading the cards selector and payment
          // processor providers here creates them if nothing has yet. The card-saving invoice
          // client and the cards repository made here go to this model alone.
          case 2:
            // The model's web payments with a card to save add the card through the cards repository.
            return (T) new PaymentModelImpl(new CardSavingInvoiceClient(component.paylibPaymentTools.getInvoiceNetworkClient(), CardsRepositoryFactory.newInstance(component.paylibPaymentTools.getCardsNetworkClient(), component.loggerFactoryProvider.get())), component.paylibPlatformTools.getCoroutineDispatchers(), component.paylibDomainDependencies.getDomainFeatureFlags(), component.loggerFactoryProvider.get(), component.cardsSelectorProvider.get(), component.paymentProcessorProvider.get());
          // The banks interactor gets the platform context, Json.Default and the platform's
          // coroutine dispatchers.
          case 3:
            return (T) new BanksInteractorImpl(component.contextProvider.get(), component.jsonProvider.get(), component.paylibPlatformTools.getCoroutineDispatchers());
          // Both mobile interactors, ids 4 and 5, take the cached model from id 2. They get the
          // plain invoice client, not the card-saving wrapper that the model holds.
          case 4:
            return (T) new MobileBPaymentsInteractorImpl(component.contextProvider.get(), component.paymentModelProvider.get(), component.paylibPaymentTools.getInvoiceNetworkClient(), component.paylibPlatformTools.getCoroutineDispatchers());
          case 5:
            return (T) new OtpCodeInteractorImpl(component.paymentModelProvider.get(), component.paylibPaymentTools.getInvoiceNetworkClient(), component.paylibPlatformTools.getCoroutineDispatchers());
          case 6:
            return (T) new TinkoffAvailabilityInteractorImpl(component.contextProvider.get());
          // Ids 7 and 8 ask the payment tools on each get and throw NullPointerException when a
          // client is null.
          case 7:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibPaymentTools.getProductsNetworkClient());
          case 8:
            return (T) Preconditions.checkNotNullFromComponent(component.paylibPaymentTools.getPurchasesNetworkClient());
          // Reached only for an id outside 0 to 8, and initialize never passes such an id.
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
     * Each input stays null until its setter runs; build checks all four before making the
     * component.
     */
    private PaylibDomainDependencies paylibDomainDependencies;

    private PaylibLoggingTools paylibLoggingTools;

    private PaylibPaymentTools paylibPaymentTools;

    private PaylibPlatformTools paylibPlatformTools;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException, so the error points at the call
     * that passed it.
     */
    public Builder paylibDomainDependencies(PaylibDomainDependencies paylibDomainDependencies) {
      this.paylibDomainDependencies = Preconditions.checkNotNull(paylibDomainDependencies);
      return this;
    }

    public Builder paylibLoggingTools(PaylibLoggingTools paylibLoggingTools) {
      this.paylibLoggingTools = Preconditions.checkNotNull(paylibLoggingTools);
      return this;
    }

    public Builder paylibPaymentTools(PaylibPaymentTools paylibPaymentTools) {
      this.paylibPaymentTools = Preconditions.checkNotNull(paylibPaymentTools);
      return this;
    }

    public Builder paylibPlatformTools(PaylibPlatformTools paylibPlatformTools) {
      this.paylibPlatformTools = Preconditions.checkNotNull(paylibPlatformTools);
      return this;
    }

    /**
     * Throws IllegalStateException for the first unset input, in the order checked below. Each
     * successful build makes a new component whose cached instances are shared with no other
     * component.
     */
    public PaylibDomainComponent build() {
      Preconditions.checkBuilderRequirement(paylibDomainDependencies, PaylibDomainDependencies.class);
      Preconditions.checkBuilderRequirement(paylibLoggingTools, PaylibLoggingTools.class);
      Preconditions.checkBuilderRequirement(paylibPaymentTools, PaylibPaymentTools.class);
      Preconditions.checkBuilderRequirement(paylibPlatformTools, PaylibPlatformTools.class);
      return new PaylibDomainComponentImpl(paylibDomainDependencies, paylibLoggingTools, paylibPaymentTools, paylibPlatformTools);
    }
  }
}
