/*
 * Builds the object graph behind the payment root container. A builder collects five upstream tool
 * objects, and the component wires them through adapter providers into view models, widgets,
 * fragments and a router for the payment screens. Adapters call the upstream objects on every
 * get(). DoubleCheck and SingleCheck wrappers hold one instance per component for shared pieces
 * such as the payment way selector, the purchase models, common dependencies and the router. View
 * model providers go into a class-keyed map that feeds RootContainerViewModel, and fragment
 * providers go into a second map, built afresh for each fragment factory. The router and the
 * screens need each other, so initialize() installs a router placeholder first and fills it once
 * the web payment fragment provider exists.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder;
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor;
import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor;
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor;
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor;
import com.obvator.paylib.paylibdomain.api.tinkoff.interactors.TinkoffAvailabilityInteractor;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate;
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsPresenter;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsPresenterFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.common.CommonDependenciesFactory;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetriesFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolder;
import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolderFactory;
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.OpenBankAppInteractor;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStartAction;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStartActionFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStateAction;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStateActionFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRecord;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRecordFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRepository;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRepositoryFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModel;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModelFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseStateModel;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseStateModelFactory;
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver;
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolverFactory;
import com.obvator.paylib.paylibnative.ui.deviceauth.DeviceAuthPresenter;
import com.obvator.paylib.paylibnative.ui.deviceauth.DeviceAuthPresenterFactory;
import com.obvator.paylib.paylibnative.ui.di.PaylibNativeComponent;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor;
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouterFactory;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouterImpl;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragment;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksViewModel;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragment;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsViewModel;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingFragment;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingViewModel;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragment;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultViewModel;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModel;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewStateMapperImpl;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewStateMapperImplFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.PaymentButtonFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.PaymentButtonFactoryFactory;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragment;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModel;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateFragment;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateViewModel;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBFragment;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBViewModel;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmFragment;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmViewStateFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmViewModel;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentFragment;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentViewModel;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModel;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragment;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModel;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragment;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentViewModel;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentViewModelFactory;
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidget;
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetPresenter;
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetPresenterFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CheckLoyaltyAvailabilityUseCaseImpl;
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CheckLoyaltyAvailabilityUseCaseImplFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardRadioButtonState;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardRadioButtonStateFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.LoyaltyStateMapperImpl;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.LoyaltyStateMapperImplFactory;
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidget;
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelectorFactory;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysWidget;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.tinkoff.TinkoffWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.tinkoff.TinkoffWidget;
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidget;
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidgetFactory;
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * From outside, the only way in is the static builder(), and the built object is seen only through
 * the RootContainerComponent interface; the implementation class stays private.
 */
public final class RootContainerComponentFactory {
  /**
   * Returns a new builder on each call, with all five inputs unset; builders share nothing, so
   * components from different builders never share scoped instances.
   */
  public static RootContainerComponentFactory.RootContainerComponentBuilder builder() {
    return new RootContainerComponentFactory.RootContainerComponentBuilder();
  }

  /**
   * Holds one wired graph. Every instance wrapped in DoubleCheck or SingleCheck lives as long as
   * this object, so two components keep separate routers, selectors, purchase models and common
   * dependencies even when built from the same upstream tools.
   */
  private static final class RootContainerComponentImpl implements RootContainerComponent {
    private final RootContainerComponentImpl rootContainerComponentImpl = this;

    /**
     * Filled with a DoubleCheck in initialize(), so getRootContainer() and the router
     * implementation factory see the same host instance.
     */
    private Provider<RootContainerHost> rootContainerHostProvider;

    private Provider<PaylibHostRouter> hostRouterProvider;

    private Provider<LaunchRequestHandler> launchRequestHandlerProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<Context> contextProvider;

    private Provider<BanksInteractor> banksInteractorProvider;

    private Provider<OpenBankAppInteractor> openBankAppInteractorProvider;

    private Provider<FinishCodeReceiver> finishCodeReceiverProvider;

    /**
     * Declared with the interface type but holds a DelegateFactory placeholder. Calling get()
     * before setDelegate runs near the end of initialize() throws IllegalStateException, so
     * nothing may pull the router while wiring is still in progress.
     */
    private Provider<InternalPaylibRouter> internalPaylibRouterProvider;

    private Provider<PaylibLoggerFactory> loggerFactoryProvider;

    private Provider<BanksViewModel> banksViewModelProvider;

    private Provider<PaymentModel> paymentModelProvider;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    /**
     * Scoped once per component. Widgets, several view models, the analytics presenter, the
     * payment button factory and the invoice fragment all receive this same provider, so a
     * selection made through one of them is seen by the others.
     */
    private Provider<PaymentWaySelector> paymentWaySelectorProvider;

    private Provider<DeeplinkHandler> deeplinkHandlerProvider;

    private Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider;

    private Provider<SbolAvailabilityInteractor> sbolAvailabilityInteractorProvider;

    private Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider;

    private Provider<SbolPayDeeplinkResolver> sbolPayDeeplinkResolverProvider;

    private Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

    private Provider<SbolPayWidget> sbolPayWidgetProvider;

    /**
     * Scoped, and shared between the cards view model and the card widget presenter, so both work
     * on one radio button state.
     */
    private Provider<CardRadioButtonState> cardRadioButtonStateProvider;

    private Provider<CardsHolder> cardsHolderProvider;

    private Provider<CardsViewModel> cardsViewModelProvider;

    private Provider<DeviceAuthDelegate> deviceAuthDelegateProvider;

    private Provider<DeviceAuthPresenter> deviceAuthPresenterProvider;

    private Provider<AnalyticsPresenter> analyticsPresenterProvider;

    private Provider<PurchaseRepository> purchaseRepositoryProvider;

    private Provider<PurchasesNetworkClient> purchasesNetworkClientProvider;

    private Provider<ApplicationsNetworkClient> applicationsNetworkClientProvider;

    private Provider<PurchaseStateAction> purchaseStateActionProvider;

    private Provider<CommonStateHolder> commonStateHolderProvider;

    private Provider<PurchaseStateModel> purchaseStateModelProvider;

    private Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<MobileBPaymentsInteractor> mobileBPaymentsInteractorProvider;

    private Provider<MobileBViewModel> mobileBViewModelProvider;

    /**
     * Filled with a SingleCheck, so every purchase state action built in this component gets the
     * same record object.
     */
    private Provider<PurchaseRecord> purchaseRecordProvider;

    private Provider<PurchaseStartAction> purchaseStartActionProvider;

    private Provider<PurchaseModel> purchaseModelProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<WebPaymentViewModel> webPaymentViewModelProvider;

    private Provider<DeeplinkResultViewModel> deeplinkResultViewModelProvider;

    private Provider<PaymentSuccessViewModel> paymentSuccessViewModelProvider;

    private Provider<PaymentErrorViewModel> paymentErrorViewModelProvider;

    private Provider<CardSavingViewModel> cardSavingViewModelProvider;

    private Provider<PaymentButtonFactory> paymentButtonFactoryProvider;

    private Provider<InvoiceViewStateMapperImpl> invoiceViewStateMapperProvider;

    private Provider<BistroWidget> bistroWidgetProvider;

    private Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider;

    private Provider<TinkoffWidget> tinkoffWidgetProvider;

    private Provider<MobileWidget> mobileWidgetProvider;

    private Provider<WebPayWidget> webPayWidgetProvider;

    private Provider<CheckLoyaltyAvailabilityUseCaseImpl> checkLoyaltyAvailabilityUseCaseProvider;

    private Provider<LoyaltyStateMapperImpl> loyaltyStateMapperProvider;

    private Provider<CardWidgetPresenter> cardWidgetPresenterProvider;

    private Provider<PaymentWaysWidget> paymentWaysWidgetProvider;

    private Provider<InvoiceViewModel> invoiceViewModelProvider;

    private Provider<ManualUpdateViewModel> manualUpdateViewModelProvider;

    private Provider<MoblieBOtpCodeInteractor> mobileBOtpCodeInteractorProvider;

    private Provider<MobileConfirmViewModel> mobileConfirmViewModelProvider;

    /**
     * Keys are the 13 view model classes. The values stay providers, so reading the map builds no
     * view model; only a call to get() on one entry's provider does.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

    /**
     * Holds the unscoped RootContainerViewModel provider. It is used only as the source for the
     * cached provider in the next field.
     */
    private Provider<RootContainerViewModel> viewModelFactoryImplProvider;

    /**
     * Typed as InternalDiComponent but filled through a raw cast with the SingleCheck around the
     * RootContainerViewModel provider. Every fragment factory captures this field rather than the
     * unscoped one, so all fragments reach one shared object.
     */
    private Provider<InternalDiComponent> viewModelFactoryProvider;

    private Provider<CommonDependencies> commonDependenciesProvider;

    private Provider<WebViewCertificateVerifier> webViewCertificateVerifierProvider;

    private Provider<WebPaymentFragment> webPaymentFragmentProvider;

    private Provider<InternalPaylibRouterImpl> internalPaylibRouterImplProvider;

    private Provider<BanksFragment> banksFragmentProvider;

    private Provider<CardsFragment> cardsFragmentProvider;

    private Provider<PaymentFragment> paymentFragmentProvider;

    private Provider<MobileBFragment> mobileBFragmentProvider;

    private Provider<LoadingFragment> loadingFragmentProvider;

    private Provider<DeeplinkResultFragment> deeplinkResultFragmentProvider;

    private Provider<PaymentSuccessFragment> paymentSuccessFragmentProvider;

    private Provider<PaymentErrorFragment> paymentErrorFragmentProvider;

    private Provider<CardSavingFragment> cardSavingFragmentProvider;

    private Provider<InvoiceFragment> invoiceFragmentProvider;

    private Provider<ManualUpdateFragment> manualUpdateFragmentProvider;

    private Provider<MobileConfirmFragment> mobileConfirmFragmentProvider;

    /**
     * Kept for the accessor methods, which read the upstream component directly on each call. The
     * adapter providers hold their own references.
     */
    private final PaylibNativeComponent paylibNativeComponent;

    /**
     * Kept only for getLoggerFactory(). The payment, domain and platform tools are needed only
     * while initialize() runs, and afterwards they live on inside the adapters that captured them.
     */
    private final PaylibLoggingTools paylibLoggingTools;

    /**
     * Private, and reached only from RootContainerComponentBuilder, which has already checked that
     * all five arguments are non-null.
     */
    private RootContainerComponentImpl(PaylibNativeComponent paylibNativeComponentParam,
        PaylibPaymentTools paylibPaymentToolsParam, PaylibDomainTools paylibDomainToolsParam,
        PaylibLoggingTools paylibLoggingToolsParam, PaylibPlatformTools paylibPlatformToolsParam) {
      this.paylibNativeComponent = paylibNativeComponentParam;
      this.paylibLoggingTools = paylibLoggingToolsParam;
      // All wiring happens in this one call. Once the constructor returns, every provider field is
      // set and the router delegate is installed, so the accessor methods are usable straight
      // away.
      initialize(paylibNativeComponentParam, paylibPaymentToolsParam, paylibDomainToolsParam, paylibLoggingToolsParam, paylibPlatformToolsParam);
    }

    /**
     * Raw (Provider) casts below pass a provider of one declared type where a factory parameter or
     * map value names another. The compiler checks none of these pairings, so a wrong one would
     * show up only as a ClassCastException when get() runs. Order also matters: each create() call
     * captures the current value of the fields it receives, so a field read before its own
     * assignment would be captured as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PaylibNativeComponent paylibNativeComponentParam,
        final PaylibPaymentTools paylibPaymentToolsParam, final PaylibDomainTools paylibDomainToolsParam,
        final PaylibLoggingTools paylibLoggingToolsParam, final PaylibPlatformTools paylibPlatformToolsParam) {
      // DoubleCheck builds the host on the first get() under a lock and returns that same object
      // on every later call.
      this.rootContainerHostProvider = DoubleCheck.provider(RootContainerHostFactory.create());
      // Plain adapters, from here on, read their upstream getter on every get() and cache nothing,
      // so a different object returned upstream later is seen by the next request.
      this.hostRouterProvider = new HostRouterProvider(paylibNativeComponentParam);
      this.launchRequestHandlerProvider = new LaunchRequestHandlerProvider(paylibNativeComponentParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(paylibNativeComponentParam);
      this.featureFlagsProvider = new FeatureFlagsProvider(paylibNativeComponentParam);
      // Context, like the coroutine dispatchers, comes from the platform tools and not from the
      // native component.
      this.contextProvider = new ContextProvider(paylibPlatformToolsParam);
      this.banksInteractorProvider = new BanksInteractorProvider(paylibDomainToolsParam);
      // The field is typed for OpenBankAppInteractor, while its adapter is named
      // SbpInteractorProvider and reads getSbpInteractor() upstream.
      this.openBankAppInteractorProvider = new SbpInteractorProvider(paylibNativeComponentParam);
      this.finishCodeReceiverProvider = new FinishCodeReceiverProvider(paylibNativeComponentParam);
      // The router is resolved later, it depends on screens that depend on it.
      this.internalPaylibRouterProvider = new DelegateFactory<>();
      // Most factories below receive this logger adapter. getLoggerFactory() reads the same
      // upstream getter directly.
      this.loggerFactoryProvider = new PaylibLoggerFactoryProvider(paylibLoggingToolsParam);
      // First consumer of the router placeholder. The banks view model factory only captures
      // internalPaylibRouterProvider here and calls get() later, when a view model is built, so a
      // placeholder without a delegate yet is acceptable at this point.
      this.banksViewModelProvider = BanksViewModelFactory.create(this.analyticsTrackerProvider, this.featureFlagsProvider, this.contextProvider, this.banksInteractorProvider, this.openBankAppInteractorProvider, this.finishCodeReceiverProvider, this.internalPaylibRouterProvider, this.loggerFactoryProvider);
      // The payment model adapter reaches almost every view model and widget below, and each get()
      // reads getModel() upstream again.
      this.paymentModelProvider = new GetModelProvider(paylibDomainToolsParam);
      this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(paylibPlatformToolsParam);
      // Created before any consumer, so every factory below captures the same caching wrapper
      // rather than building its own selector.
      this.paymentWaySelectorProvider = DoubleCheck.provider(PaymentWaySelectorFactory.create(this.analyticsTrackerProvider));
      this.deeplinkHandlerProvider = new DeeplinkHandlerProvider(paylibNativeComponentParam);
      this.deeplinkFactoryProvider = new GetPaylibDeeplinkFactoryProvider(paylibDomainToolsParam);
      this.sbolAvailabilityInteractorProvider = new SbolAvailabilityInteractorProvider(paylibDomainToolsParam);
      this.deeplinkSupportInteractorProvider = new DeeplinkSupportInteractorProvider(paylibDomainToolsParam);
      // The SbolPay widget and the loading view model both receive this SingleCheck provider, so
      // both resolve deeplinks through one cached resolver. It depends on seven inputs, including
      // the launch handler and feature flags.
      this.sbolPayDeeplinkResolverProvider = SingleCheck.provider(SbolPayDeeplinkResolverFactory.create(this.launchRequestHandlerProvider, this.deeplinkHandlerProvider, this.deeplinkFactoryProvider, this.sbolAvailabilityInteractorProvider, this.deeplinkSupportInteractorProvider, this.featureFlagsProvider, this.loggerFactoryProvider));
      this.paymentMethodSelectorProvider = new PaymentMethodSelectorProvider(paylibDomainToolsParam);
      // No caching wrapper is applied here. The cards view model and the payment ways widget both
      // capture this provider, and whether they share a widget depends only on
      // SbolPayWidgetFactory.
      this.sbolPayWidgetProvider = SbolPayWidgetFactory.create(this.paymentModelProvider, this.analyticsTrackerProvider, this.coroutineDispatchersProvider, this.featureFlagsProvider, this.paymentWaySelectorProvider, this.sbolPayDeeplinkResolverProvider, this.loggerFactoryProvider, this.internalPaylibRouterProvider, this.paymentMethodSelectorProvider);
      // Scoped before the cards view model and the card widget presenter capture it; assigning it
      // after them would leave both holding null.
      this.cardRadioButtonStateProvider = DoubleCheck.provider(CardRadioButtonStateFactory.create());
      this.cardsHolderProvider = new CardsHolderProvider(paylibDomainToolsParam);
      // Besides the card holder, the shared selector and the shared radio button state, the cards
      // view model also captures the SbolPay widget provider, so that widget must be wired first.
      this.cardsViewModelProvider = CardsViewModelFactory.create(this.paymentModelProvider, this.finishCodeReceiverProvider, this.internalPaylibRouterProvider, this.sbolPayWidgetProvider, this.featureFlagsProvider, this.cardRadioButtonStateProvider, this.analyticsTrackerProvider, this.paymentWaySelectorProvider, this.cardsHolderProvider);
      this.deviceAuthDelegateProvider = new DeviceAuthDelegateProvider(paylibNativeComponentParam);
      // The device auth presenter is unscoped. Each payment view model asks for its own presenter
      // through the provider it captures.
      this.deviceAuthPresenterProvider = DeviceAuthPresenterFactory.create(this.deviceAuthDelegateProvider, this.loggerFactoryProvider);
      // Built from the launch handler and the shared selector. It is passed with a raw cast into
      // the payment, success and error view model factories.
      this.analyticsPresenterProvider = AnalyticsPresenterFactory.create(this.launchRequestHandlerProvider, this.paymentWaySelectorProvider);
      // The only consumer of this repository is PurchaseStartActionFactory below.
      this.purchaseRepositoryProvider = PurchaseRepositoryFactory.create(this.launchRequestHandlerProvider);
      // Both purchase actions below receive this adapter and the applications client adapter on
      // the next line, so both read the same upstream payment tools.
      this.purchasesNetworkClientProvider = new PurchasesNetworkClientProvider(paylibPaymentToolsParam);
      this.applicationsNetworkClientProvider = new ApplicationsNetworkClientProvider(paylibPaymentToolsParam);
      // Cached once with SingleCheck. Every PurchaseStateAction built from this provider reads the same
      // PurchaseRecord.
      this.purchaseRecordProvider = SingleCheck.provider(PurchaseRecordFactory.create(this.launchRequestHandlerProvider));
      // Must follow the assignment of purchaseRecordProvider, or this factory would capture null.
      // The raw cast bridges the SingleCheck wrapper's type to the factory's parameter.
      this.purchaseStateActionProvider = PurchaseStateActionFactory.create((Provider) this.purchaseRecordProvider, this.purchasesNetworkClientProvider, this.applicationsNetworkClientProvider, this.loggerFactoryProvider);
      // No caching wrapper is applied here, unlike the two purchase models that take it.
      this.commonStateHolderProvider = CommonStateHolderFactory.create(this.coroutineDispatchersProvider, this.loggerFactoryProvider);
      // One shared PurchaseStateModel, fed by a PurchaseStateAction that is built new on each
      // request. The payment state checker, and every screen that uses the checker, sees the same
      // state.
      this.purchaseStateModelProvider = DoubleCheck.provider(PurchaseStateModelFactory.create(this.purchaseStateActionProvider, this.commonStateHolderProvider));
      // Unscoped, yet every checker wraps the one shared PurchaseStateModel. The checker also
      // captures the router placeholder, which is fine because it calls get() on it only later.
      this.paymentStateCheckerProvider = PaymentStateCheckerWithRetriesFactory.create(this.analyticsTrackerProvider, this.featureFlagsProvider, this.purchaseStateModelProvider, this.paymentModelProvider, this.launchRequestHandlerProvider, this.internalPaylibRouterProvider, this.loggerFactoryProvider);
      // The payment view model takes the device auth presenter, the analytics presenter through a
      // raw cast, and the payment state checker. All three are captured as providers and resolved
      // only when a view model is built.
      this.paymentViewModelProvider = PaymentViewModelFactory.create(this.analyticsTrackerProvider, this.deviceAuthPresenterProvider, this.paymentModelProvider, this.finishCodeReceiverProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, (Provider) this.analyticsPresenterProvider, this.paymentStateCheckerProvider);
      // The adapter name keeps the upstream getter's spelling, getMoblieBPaymentsInteractor().
      this.mobileBPaymentsInteractorProvider = new GetMoblieBPaymentsInteractorProvider(paylibDomainToolsParam);
      this.mobileBViewModelProvider = MobileBViewModelFactory.create(this.finishCodeReceiverProvider, this.mobileBPaymentsInteractorProvider, this.internalPaylibRouterProvider, this.analyticsTrackerProvider);
      // Built from the repository instead of the cached record that the state action uses. Each
      // get() yields a new action, which then feeds the shared PurchaseModel.
      this.purchaseStartActionProvider = PurchaseStartActionFactory.create(this.purchaseRepositoryProvider, this.purchasesNetworkClientProvider, this.applicationsNetworkClientProvider, this.loggerFactoryProvider);
      // One shared PurchaseModel, used only by the loading view model here. The PurchaseStartAction it
      // receives is built fresh, and reads the launch's request through the PurchaseRepository.
      this.purchaseModelProvider = DoubleCheck.provider(PurchaseModelFactory.create(this.purchaseStartActionProvider, this.commonStateHolderProvider));
      // Also captures the sbol pay resolver provider, so the loading screen resolves deeplinks
      // with the same cached resolver as the SbolPay widget.
      this.loadingViewModelProvider = LoadingViewModelFactory.create(this.paymentModelProvider, this.purchaseModelProvider, this.finishCodeReceiverProvider, this.launchRequestHandlerProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, this.sbolPayDeeplinkResolverProvider, this.loggerFactoryProvider);
      // The web payment and deeplink result view models both capture the payment state checker
      // provider, so both watch the shared purchase state. Only the web payment one also takes the
      // payment method selector.
      this.webPaymentViewModelProvider = WebPaymentViewModelFactory.create(this.paymentModelProvider, this.finishCodeReceiverProvider, this.analyticsTrackerProvider, this.internalPaylibRouterProvider, this.paymentStateCheckerProvider, this.loggerFactoryProvider, this.coroutineDispatchersProvider, this.paymentMethodSelectorProvider);
      // Takes the same checker as the web payment view model and, in addition, the launch handler
      // and feature flags.
      this.deeplinkResultViewModelProvider = DeeplinkResultViewModelFactory.create(this.analyticsTrackerProvider, this.paymentModelProvider, this.internalPaylibRouterProvider, this.launchRequestHandlerProvider, this.paymentStateCheckerProvider, this.featureFlagsProvider, this.loggerFactoryProvider);
      // The success and error view models both take the analytics presenter through a raw cast;
      // only the success view model needs the coroutine dispatchers.
      this.paymentSuccessViewModelProvider = PaymentSuccessViewModelFactory.create(this.analyticsTrackerProvider, this.coroutineDispatchersProvider, this.paymentModelProvider, this.finishCodeReceiverProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, (Provider) this.analyticsPresenterProvider);
      this.paymentErrorViewModelProvider = PaymentErrorViewModelFactory.create(this.analyticsTrackerProvider, this.finishCodeReceiverProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, (Provider) this.analyticsPresenterProvider);
      // Needs the fewest inputs of any view model here: just the router placeholder and the
      // analytics tracker.
      this.cardSavingViewModelProvider = CardSavingViewModelFactory.create(this.internalPaylibRouterProvider, this.analyticsTrackerProvider);
      // Scoped, so the invoice view model always works with one button factory built from the
      // flags and the shared selector.
      this.paymentButtonFactoryProvider = DoubleCheck.provider(PaymentButtonFactoryFactory.create(this.featureFlagsProvider, this.paymentWaySelectorProvider));
      // Unscoped. It reaches the invoice view model through a raw cast because the field is typed
      // for the implementation class.
      this.invoiceViewStateMapperProvider = InvoiceViewStateMapperImplFactory.create(this.featureFlagsProvider);
      // The Bistro, mobile and web pay widgets share one parameter pattern: payment model, router,
      // flags, selector and dispatchers. Bistro and mobile add the logger factory, and web pay
      // adds the analytics tracker instead.
      this.bistroWidgetProvider = BistroWidgetFactory.create(this.paymentModelProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, this.paymentWaySelectorProvider, this.coroutineDispatchersProvider, this.loggerFactoryProvider);
      this.tinkoffAvailabilityInteractorProvider = new GetTinkoffAvailabilityProvider(paylibDomainToolsParam);
      // At thirteen inputs, the Tinkoff widget takes the most here. Besides the common widget set
      // it needs the deeplink support, availability, handler and factory objects, the launch
      // handler, the context and the payment method selector.
      this.tinkoffWidgetProvider = TinkoffWidgetFactory.create(this.paymentModelProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, this.paymentWaySelectorProvider, this.coroutineDispatchersProvider, this.loggerFactoryProvider, this.deeplinkSupportInteractorProvider, this.tinkoffAvailabilityInteractorProvider, this.deeplinkHandlerProvider, this.launchRequestHandlerProvider, this.deeplinkFactoryProvider,
          this.contextProvider, this.paymentMethodSelectorProvider);
      this.mobileWidgetProvider = MobileWidgetFactory.create(this.paymentModelProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, this.paymentWaySelectorProvider, this.coroutineDispatchersProvider, this.loggerFactoryProvider);
      this.webPayWidgetProvider = WebPayWidgetFactory.create(this.paymentModelProvider, this.internalPaylibRouterProvider, this.featureFlagsProvider, this.paymentWaySelectorProvider, this.coroutineDispatchersProvider, this.analyticsTrackerProvider);
      // The use case and the mapper built from it are both scoped, so the mapper is built once and
      // holds the one use case instance.
      this.checkLoyaltyAvailabilityUseCaseProvider = DoubleCheck.provider(CheckLoyaltyAvailabilityUseCaseImplFactory.create());
      this.loyaltyStateMapperProvider = DoubleCheck.provider(LoyaltyStateMapperImplFactory.create((Provider) this.checkLoyaltyAvailabilityUseCaseProvider));
      // Shares the radio button state with the cards view model and receives the scoped loyalty
      // mapper through a raw cast.
      this.cardWidgetPresenterProvider = CardWidgetPresenterFactory.create(this.paymentModelProvider, this.internalPaylibRouterProvider, this.analyticsTrackerProvider, this.coroutineDispatchersProvider, (Provider) this.loyaltyStateMapperProvider, this.paymentWaySelectorProvider, this.cardRadioButtonStateProvider, this.cardsHolderProvider);
      // Aggregates six widget providers: SbolPay, Bistro, Tinkoff, mobile, web pay and the card
      // widget presenter. All of them must be assigned above this line, or it would capture null.
      this.paymentWaysWidgetProvider = PaymentWaysWidgetFactory.create(this.paymentModelProvider, this.analyticsTrackerProvider, this.internalPaylibRouterProvider, this.coroutineDispatchersProvider, this.sbolPayWidgetProvider, this.bistroWidgetProvider, this.tinkoffWidgetProvider, this.mobileWidgetProvider, this.webPayWidgetProvider, this.cardWidgetPresenterProvider,
          this.paymentWaySelectorProvider);
      // The widest view model here, with eleven inputs. It takes the payment ways widget and the
      // state mapper through raw casts, so it has to come after every widget assignment.
      this.invoiceViewModelProvider = InvoiceViewModelFactory.create(this.paymentModelProvider, this.finishCodeReceiverProvider, this.analyticsTrackerProvider, this.internalPaylibRouterProvider, this.launchRequestHandlerProvider, this.loggerFactoryProvider, (Provider) this.invoiceViewStateMapperProvider, this.paymentButtonFactoryProvider,
          this.paymentWaySelectorProvider, (Provider) this.paymentWaysWidgetProvider, this.cardsHolderProvider);
      // The manual update view model needs the router, payment model, flags, finish code receiver
      // and logger, and nothing scoped.
      this.manualUpdateViewModelProvider = ManualUpdateViewModelFactory.create(this.internalPaylibRouterProvider, this.paymentModelProvider, this.featureFlagsProvider, this.finishCodeReceiverProvider, this.loggerFactoryProvider);
      // Assigned just before its only consumer, the mobile confirm view model. The adapter name
      // keeps the upstream spelling.
      this.mobileBOtpCodeInteractorProvider = new GetMoblieBOtpCodeInteractorProvider(paylibDomainToolsParam);
      // The singleton provider from MobileConfirmViewStateFactory is created inline and is not
      // kept in a field, so only this view model's provider holds it.
      this.mobileConfirmViewModelProvider = MobileConfirmViewModelFactory.create(this.contextProvider, this.mobileBOtpCodeInteractorProvider, this.finishCodeReceiverProvider, this.internalPaylibRouterProvider,
          MobileConfirmViewStateFactory.getInstance(), this.analyticsTrackerProvider);
      // Put order has no effect on lookups. The 13 keys must be the classes that fragments ask
      // for, and the size hint of 13 matches the entry count. A new screen needs an entry here and
      // one in fragmentMap().
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
          .put(BanksViewModel.class, (Provider) banksViewModelProvider)
          .put(CardsViewModel.class, (Provider) cardsViewModelProvider)
          .put(PaymentViewModel.class, (Provider) paymentViewModelProvider)
          .put(MobileBViewModel.class, (Provider) mobileBViewModelProvider).put(LoadingViewModel.class, (Provider) loadingViewModelProvider)
          .put(WebPaymentViewModel.class, (Provider) webPaymentViewModelProvider)
          .put(DeeplinkResultViewModel.class, (Provider) deeplinkResultViewModelProvider)
          .put(PaymentSuccessViewModel.class, (Provider) paymentSuccessViewModelProvider)
          .put(PaymentErrorViewModel.class, (Provider) paymentErrorViewModelProvider)
          .put(CardSavingViewModel.class, (Provider) cardSavingViewModelProvider)
          .put(InvoiceViewModel.class, (Provider) invoiceViewModelProvider)
          .put(ManualUpdateViewModel.class, (Provider) manualUpdateViewModelProvider)
          .put(MobileConfirmViewModel.class, (Provider) mobileConfirmViewModelProvider).build();
      // The map goes in as a provider and is read when the factory is created, not now. Each view
      // model request calls get() on its own provider, so every request builds a fresh view model
      // unless the RootContainerViewModel caches it.
      this.viewModelFactoryImplProvider = RootContainerViewModelFactory.create(this.viewModelProviderMap, this.loggerFactoryProvider);
      // SingleCheck keeps the first RootContainerViewModel it creates and hands that to every
      // fragment. It locks nothing, so two threads calling it at the same time may each build one.
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) this.viewModelFactoryImplProvider);
      // SingleCheck keeps the first instance, so getCommonHelper() and every fragment factory
      // below share one CommonDependencies built from the flags and the logger.
      this.commonDependenciesProvider = SingleCheck.provider(CommonDependenciesFactory.create(this.featureFlagsProvider, this.loggerFactoryProvider));
      // Its only consumer is the web payment fragment factory on the next line.
      this.webViewCertificateVerifierProvider = new WebViewCertificateVerifierProvider(paylibNativeComponentParam);
      // The router implementation needs the web payment fragment, so this fragment is wired before
      // the router. It captures the cached view model factory provider, which reaches view models
      // that capture the router; that is the loop the placeholder breaks.
      this.webPaymentFragmentProvider = WebPaymentFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider, this.webViewCertificateVerifierProvider, this.loggerFactoryProvider);
      // Takes the scoped host, the host router adapter, the launch handler, the web payment
      // fragment provider and the logger. At this point the router placeholder still has no
      // delegate.
      this.internalPaylibRouterImplProvider = InternalPaylibRouterFactory.create(this.rootContainerHostProvider, this.hostRouterProvider, this.launchRequestHandlerProvider, this.webPaymentFragmentProvider, this.loggerFactoryProvider);
      // The cycle runs from router to web payment fragment to RootContainerViewModel to the view
      // model map to the view models and back to the router. The delegate is a DoubleCheck, so
      // every holder of the placeholder reaches one router instance. DelegateFactory throws
      // IllegalStateException on a second setDelegate call, so this runs exactly once.
      DelegateFactory.setDelegate(this.internalPaylibRouterProvider, DoubleCheck.provider((Provider) this.internalPaylibRouterImplProvider));
      // The remaining fragments come after the router only by position. They capture the cached
      // view model factory and common dependencies, and all their lookups happen later.
      this.banksFragmentProvider = BanksFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.cardsFragmentProvider = CardsFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.paymentFragmentProvider = PaymentFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.mobileBFragmentProvider = MobileBFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.loadingFragmentProvider = LoadingFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      // Of the fragments, only deeplink result and invoice also capture the logger factory.
      this.deeplinkResultFragmentProvider = DeeplinkResultFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider, this.loggerFactoryProvider);
      this.paymentSuccessFragmentProvider = PaymentSuccessFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.paymentErrorFragmentProvider = PaymentErrorFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.cardSavingFragmentProvider = CardSavingFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      // The invoice fragment additionally captures the shared payment way selector, so it sees the
      // same selection as the widgets and the invoice view model.
      this.invoiceFragmentProvider = InvoiceFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider, this.paymentWaySelectorProvider, this.loggerFactoryProvider);
      this.manualUpdateFragmentProvider = ManualUpdateFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
      this.mobileConfirmFragmentProvider = MobileConfirmFragmentFactory.create(this.viewModelFactoryProvider, this.commonDependenciesProvider);
    }

    @Override
    public RootContainerHost getRootContainer() {
      // Returns the DoubleCheck-cached host, the same one the router implementation was built
      // with.
      return rootContainerHostProvider.get();
    }

    @Override
    public LauncherInteractor getLauncherInteractor() {
      // Read from the upstream component on every call, with no caching. A null result throws
      // NullPointerException instead of being returned.
      return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getLauncherInteractor());
    }

    @Override
    public FeatureFlags getConfig() {
      // Same upstream getter as featureFlagsProvider, read directly and checked for null on each
      // call.
      return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getFeatureFlags());
    }

    @Override
    public CommonDependencies getCommonHelper() {
      // Returns the same SingleCheck instance that the fragment factories hold.
      return commonDependenciesProvider.get();
    }

    @Override
    public FragmentFactory getFragmentFactory() {
      // Builds a new RootContainerFragmentFactory around a new fragment map on every call; nothing
      // is cached between calls.
      return createFragmentFactory();
    }

    @Override
    public InternalPaylibRouter getInternalRouter() {
      // Goes through the placeholder to the DoubleCheck-cached implementation, so it returns the
      // same router the view models and widgets use.
      return internalPaylibRouterProvider.get();
    }

    @Override
    public PaylibHostRouter getHostRouter() {
      // Unlike the other accessors, this passes the upstream value through without a null check,
      // so a null host router reaches the caller as null.
      return paylibNativeComponent.getHostRouter();
    }

    @Override
    public PaylibLoggerFactory getLoggerFactory() {
      // Same source as the logger adapter. The null check turns a missing factory into
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(paylibLoggingTools.getLoggerFactory());
    }

    /**
     * Rebuilt on every call, with the same 13 screen classes as keys as the view model map. Raw
     * casts drop each fragment provider's own generic type so it fits the common value type.
     */
    private Map<Class<? extends Fragment>, Provider<Fragment>> fragmentMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(13)
          .put(BanksFragment.class, (Provider) banksFragmentProvider)
          .put(CardsFragment.class, (Provider) cardsFragmentProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentProvider)
          .put(MobileBFragment.class, (Provider) mobileBFragmentProvider)
          .put(LoadingFragment.class, (Provider) loadingFragmentProvider)
          .put(WebPaymentFragment.class, (Provider) webPaymentFragmentProvider)
          .put(DeeplinkResultFragment.class, (Provider) deeplinkResultFragmentProvider)
          .put(PaymentSuccessFragment.class, (Provider) paymentSuccessFragmentProvider)
          .put(PaymentErrorFragment.class, (Provider) paymentErrorFragmentProvider)
          .put(CardSavingFragment.class, (Provider) cardSavingFragmentProvider)
          .put(InvoiceFragment.class, (Provider) invoiceFragmentProvider)
          .put(ManualUpdateFragment.class, (Provider) manualUpdateFragmentProvider)
          .put(MobileConfirmFragment.class, (Provider) mobileConfirmFragmentProvider).build();
    }

    /**
     * The only caller is getFragmentFactory(), so each returned factory holds its own map.
     */
    private RootContainerFragmentFactory createFragmentFactory() {
      return new RootContainerFragmentFactory(fragmentMap());
    }

    /**
     * Each adapter below keeps one upstream object and forwards get() to one getter, with no
     * caching. checkNotNullFromComponent throws NullPointerException at the moment a consumer asks
     * for a null value.
     */
    private static final class WebViewCertificateVerifierProvider implements Provider<WebViewCertificateVerifier> {
      private final PaylibNativeComponent paylibNativeComponent;

      WebViewCertificateVerifierProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public WebViewCertificateVerifier get() {
        // Its only reader is the web payment fragment factory.
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getWebViewCertificateVerifier());
      }
    }

    private static final class GetMoblieBOtpCodeInteractorProvider implements Provider<MoblieBOtpCodeInteractor> {
      private final PaylibDomainTools paylibDomainTools;

      GetMoblieBOtpCodeInteractorProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public MoblieBOtpCodeInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getMoblieBOtpCodeInteractor());
      }
    }

    private static final class GetTinkoffAvailabilityProvider implements Provider<TinkoffAvailabilityInteractor> {
      private final PaylibDomainTools paylibDomainTools;

      GetTinkoffAvailabilityProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public TinkoffAvailabilityInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getTinkoffAvailabilityInteractor());
      }
    }

    private static final class GetMoblieBPaymentsInteractorProvider implements Provider<MobileBPaymentsInteractor> {
      private final PaylibDomainTools paylibDomainTools;

      GetMoblieBPaymentsInteractorProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public MobileBPaymentsInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getMoblieBPaymentsInteractor());
      }
    }

    private static final class ApplicationsNetworkClientProvider implements Provider<ApplicationsNetworkClient> {
      private final PaylibPaymentTools paylibPaymentTools;

      ApplicationsNetworkClientProvider(PaylibPaymentTools paylibPaymentTools) {
        this.paylibPaymentTools = paylibPaymentTools;
      }

      @Override
      public ApplicationsNetworkClient get() {
        return Preconditions.checkNotNullFromComponent(paylibPaymentTools.getApplicationNetworkClient());
      }
    }

    private static final class PurchasesNetworkClientProvider implements Provider<PurchasesNetworkClient> {
      private final PaylibPaymentTools paylibPaymentTools;

      PurchasesNetworkClientProvider(PaylibPaymentTools paylibPaymentTools) {
        this.paylibPaymentTools = paylibPaymentTools;
      }

      @Override
      public PurchasesNetworkClient get() {
        return Preconditions.checkNotNullFromComponent(paylibPaymentTools.getPurchasesNetworkClient());
      }
    }

    /**
     * Unlike most adapters, this one returns the upstream value with no null check, so a null
     * delegate reaches the device auth presenter unchanged.
     */
    private static final class DeviceAuthDelegateProvider implements Provider<DeviceAuthDelegate> {
      private final PaylibNativeComponent paylibNativeComponent;

      DeviceAuthDelegateProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public DeviceAuthDelegate get() {
        return paylibNativeComponent.getDeviceAuthDelegate();
      }
    }

    private static final class CardsHolderProvider implements Provider<CardsHolder> {
      private final PaylibDomainTools paylibDomainTools;

      CardsHolderProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public CardsHolder get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getCardsHolder());
      }
    }

    private static final class PaymentMethodSelectorProvider implements Provider<PaymentMethodSelector> {
      private final PaylibDomainTools paylibDomainTools;

      PaymentMethodSelectorProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public PaymentMethodSelector get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getPaymentMethodSelector());
      }
    }

    private static final class DeeplinkSupportInteractorProvider implements Provider<DeeplinkSupportInteractor> {
      private final PaylibDomainTools paylibDomainTools;

      DeeplinkSupportInteractorProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public DeeplinkSupportInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getDeeplinkSupportInteractor());
      }
    }

    /**
     * Forwards to getSbolAccesabilityInteractor() upstream, with the name kept as spelled there.
     */
    private static final class SbolAvailabilityInteractorProvider implements Provider<SbolAvailabilityInteractor> {
      private final PaylibDomainTools paylibDomainTools;

      SbolAvailabilityInteractorProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public SbolAvailabilityInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getSbolAccesabilityInteractor());
      }
    }

    private static final class GetPaylibDeeplinkFactoryProvider implements Provider<PaylibDeeplinkFactory> {
      private final PaylibDomainTools paylibDomainTools;

      GetPaylibDeeplinkFactoryProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public PaylibDeeplinkFactory get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getPaylibDeeplinkFactory());
      }
    }

    private static final class DeeplinkHandlerProvider implements Provider<DeeplinkHandler> {
      private final PaylibNativeComponent paylibNativeComponent;

      DeeplinkHandlerProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public DeeplinkHandler get() {
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getDeeplinkHandler());
      }
    }

    private static final class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final PaylibPlatformTools paylibPlatformTools;

      CoroutineDispatchersProvider(PaylibPlatformTools paylibPlatformTools) {
        this.paylibPlatformTools = paylibPlatformTools;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(paylibPlatformTools.getCoroutineDispatchers());
      }
    }

    /**
     * Forwards to getModel(), the payment model that nearly every screen and widget reads.
     */
    private static final class GetModelProvider implements Provider<PaymentModel> {
      private final PaylibDomainTools paylibDomainTools;

      GetModelProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public PaymentModel get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getModel());
      }
    }

    private static final class PaylibLoggerFactoryProvider implements Provider<PaylibLoggerFactory> {
      private final PaylibLoggingTools paylibLoggingTools;

      PaylibLoggerFactoryProvider(PaylibLoggingTools paylibLoggingTools) {
        this.paylibLoggingTools = paylibLoggingTools;
      }

      @Override
      public PaylibLoggerFactory get() {
        return Preconditions.checkNotNullFromComponent(paylibLoggingTools.getLoggerFactory());
      }
    }

    private static final class FinishCodeReceiverProvider implements Provider<FinishCodeReceiver> {
      private final PaylibNativeComponent paylibNativeComponent;

      FinishCodeReceiverProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public FinishCodeReceiver get() {
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getFinishCodeReceiver());
      }
    }

    /**
     * The class name differs from the type it supplies; it forwards to getSbpInteractor().
     */
    private static final class SbpInteractorProvider implements Provider<OpenBankAppInteractor> {
      private final PaylibNativeComponent paylibNativeComponent;

      SbpInteractorProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public OpenBankAppInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getSbpInteractor());
      }
    }

    private static final class BanksInteractorProvider implements Provider<BanksInteractor> {
      private final PaylibDomainTools paylibDomainTools;

      BanksInteractorProvider(PaylibDomainTools paylibDomainTools) {
        this.paylibDomainTools = paylibDomainTools;
      }

      @Override
      public BanksInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainTools.getBanksInteractor());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final PaylibPlatformTools paylibPlatformTools;

      ContextProvider(PaylibPlatformTools paylibPlatformTools) {
        this.paylibPlatformTools = paylibPlatformTools;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(paylibPlatformTools.getContext());
      }
    }

    private static final class FeatureFlagsProvider implements Provider<FeatureFlags> {
      private final PaylibNativeComponent paylibNativeComponent;

      FeatureFlagsProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public FeatureFlags get() {
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getFeatureFlags());
      }
    }

    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final PaylibNativeComponent paylibNativeComponent;

      AnalyticsTrackerProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getAnalyticsTracker());
      }
    }

    /**
     * Supplies the launch handler by reading getLauncherDomain() upstream; the purchase record,
     * repository and several view models depend on it.
     */
    private static final class LaunchRequestHandlerProvider implements Provider<LaunchRequestHandler> {
      private final PaylibNativeComponent paylibNativeComponent;

      LaunchRequestHandlerProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public LaunchRequestHandler get() {
        return Preconditions.checkNotNullFromComponent(paylibNativeComponent.getLauncherDomain());
      }
    }

    /**
     * Like DeviceAuthDelegateProvider, this returns the upstream value without a null check.
     */
    private static final class HostRouterProvider implements Provider<PaylibHostRouter> {
      private final PaylibNativeComponent paylibNativeComponent;

      HostRouterProvider(PaylibNativeComponent paylibNativeComponent) {
        this.paylibNativeComponent = paylibNativeComponent;
      }

      @Override
      public PaylibHostRouter get() {
        return paylibNativeComponent.getHostRouter();
      }
    }
  }

  /**
   * Collects the five inputs. Each setter returns this so calls can chain, rejects null at once
   * with NullPointerException, and replaces any value set by an earlier call.
   */
  public static final class RootContainerComponentBuilder {
    private PaylibNativeComponent paylibNativeComponent;

    private PaylibPaymentTools paylibPaymentTools;

    private PaylibDomainTools paylibDomainTools;

    private PaylibLoggingTools paylibLoggingTools;

    private PaylibPlatformTools paylibPlatformTools;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private RootContainerComponentBuilder() {
    }

    public RootContainerComponentFactory.RootContainerComponentBuilder paylibNativeComponent(
        PaylibNativeComponent paylibNativeComponent) {
      // A null argument throws NullPointerException here, before anything is stored, so the field
      // keeps any earlier value.
      this.paylibNativeComponent = Preconditions.checkNotNull(paylibNativeComponent);
      return this;
    }

    public RootContainerComponentFactory.RootContainerComponentBuilder paylibPaymentTools(
        PaylibPaymentTools paylibPaymentTools) {
      this.paylibPaymentTools = Preconditions.checkNotNull(paylibPaymentTools);
      return this;
    }

    public RootContainerComponentFactory.RootContainerComponentBuilder paylibDomainTools(
        PaylibDomainTools paylibDomainTools) {
      this.paylibDomainTools = Preconditions.checkNotNull(paylibDomainTools);
      return this;
    }

    public RootContainerComponentFactory.RootContainerComponentBuilder paylibLoggingTools(
        PaylibLoggingTools paylibLoggingTools) {
      this.paylibLoggingTools = Preconditions.checkNotNull(paylibLoggingTools);
      return this;
    }

    public RootContainerComponentFactory.RootContainerComponentBuilder paylibPlatformTools(
        PaylibPlatformTools paylibPlatformTools) {
      this.paylibPlatformTools = Preconditions.checkNotNull(paylibPlatformTools);
      return this;
    }

    /**
     * Each call builds a new, independent component from the current inputs. The builder keeps its
     * fields, so building twice yields two graphs that share only the upstream tool objects.
     */
    public RootContainerComponent buildRootContainerComponent() {
      // Checks run in this order, and the first unset input throws IllegalStateException naming
      // its type; later missing inputs are not reported in that call.
      Preconditions.checkBuilderRequirement(paylibNativeComponent, PaylibNativeComponent.class);
      Preconditions.checkBuilderRequirement(paylibPaymentTools, PaylibPaymentTools.class);
      Preconditions.checkBuilderRequirement(paylibDomainTools, PaylibDomainTools.class);
      Preconditions.checkBuilderRequirement(paylibLoggingTools, PaylibLoggingTools.class);
      Preconditions.checkBuilderRequirement(paylibPlatformTools, PaylibPlatformTools.class);
      // Argument order must match the constructor's parameter order. Because the types differ, a
      // swap would fail to compile rather than run wrongly.
      return new RootContainerComponentImpl(paylibNativeComponent, paylibPaymentTools, paylibDomainTools, paylibLoggingTools, paylibPlatformTools);
    }
  }
}
