/*
 * The Builder collects six external dependency sets, checks that each was set, and constructs the
 * component, which wires all its providers in its constructor. Every binding except the root
 * container is wrapped in DoubleCheck, so its first get creates the object and later gets return
 * that same object. The root container provider is left unwrapped, so each get builds a new graph.
 * SwitchingProvider keeps one integer per binding and builds the matching object in a switch, so
 * providers can reach back into the component and into each other. Several accessors return the
 * same launcher under different interfaces, and three of them pass values straight from the
 * dependency sets.
 */
package com.obvator.paylib.paylibnative.ui.di;

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler;
import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate;
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter;
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeDeeplinkRouter;
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeRouter;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.analytics.CustomAnalyticsFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.config.NativeConfigFactory;
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.OpenBankAppInteractor;
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.SbpInteractorFactory;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractorImpl;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerComponent;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerComponentFactory;
import com.obvator.paylib.paylibnative.ui.routing.PaylibNativeDeeplinkRouterImpl;
import com.obvator.paylib.paylibnative.ui.routing.PaylibNativeRouterImpl;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component of the payment sheet: one launcher, one config, one analytics tracker and one
 * router for the SDK; each launch gets its own sheet graph from the root container component.
 */
public final class DaggerPaylibNativeComponent {
  /**
   * Each call gives a fresh Builder. Each build makes a separate component with its own launcher,
   * config and routers.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class PaylibNativeComponentImpl implements PaylibNativeComponent {
    // The six sets from the Builder are kept, so that providers and accessors can read from them
    // when they are asked.
    private final PaylibNativePayMethodsDependencies dependencies;

    private final PaylibDomainTools domainTools;

    private final PaylibLoggingTools loggingTools;

    private final PaylibNetworkTools networkTools;

    private final PaylibPaymentTools paymentTools;

    private final PaylibPlatformTools platformTools;

    // The shared launcher, id 0. The router, the deeplink router, the sbp interactor and three
    // accessors all get this one instance.
    private final Provider<LauncherInteractorImpl> launcherInteractorProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    // This is not wrapped in DoubleCheck. The router receives the provider itself rather than a
    // built graph.
    private final Provider<RootContainerComponent> rootContainerComponentProvider;

    private final Provider<PaylibNativeRouter> paylibNativeRouterProvider;

    private final Provider<PaylibNativeDeeplinkRouter> paylibNativeDeeplinkRouterProvider;

    private final Provider<OpenBankAppInteractor> sbpInteractorProvider;

    private PaylibNativeComponentImpl(PaylibNativePayMethodsDependencies dependencies,
        PaylibDomainTools domainTools, PaylibLoggingTools loggingTools,
        PaylibNetworkTools networkTools, PaylibPaymentTools paymentTools,
        PaylibPlatformTools platformTools) {
      this.dependencies = dependencies;
      this.domainTools = domainTools;
      this.loggingTools = loggingTools;
      this.networkTools = networkTools;
      this.paymentTools = paymentTools;
      this.platformTools = platformTools;
      // This must be assigned before the sbp interactor provider below, which takes this field's
      // value when it is set up.
      this.launcherInteractorProvider = DoubleCheck.provider(new SwitchingProvider<LauncherInteractorImpl>(this, 0));
      // The method references defer the calls on dependencies until the config is first built.
      this.featureFlagsProvider = DoubleCheck.provider((Provider) NativeConfigFactory.create(dependencies::getNativeFeatureFlags, dependencies::getInternalConfigProvider));
      // The tracker is built from the host's custom analytics on its first use and then reused.
      this.analyticsTrackerProvider = DoubleCheck.provider((Provider) CustomAnalyticsFactory.create(dependencies::getCustomPaylibAnalytics));
      // A new sheet graph for each launch.
      this.rootContainerComponentProvider = new SwitchingProvider<RootContainerComponent>(this, 1);
      // The first get also builds the launcher if it has not been made yet, because case 2 asks
      // for it.
      this.paylibNativeRouterProvider = DoubleCheck.provider(new SwitchingProvider<PaylibNativeRouter>(this, 2));
      this.paylibNativeDeeplinkRouterProvider = DoubleCheck.provider(new SwitchingProvider<PaylibNativeDeeplinkRouter>(this, 3));
      // The launcher is passed as its DoubleCheck provider, so the interactor shares the launcher
      // that the accessors return.
      this.sbpInteractorProvider = DoubleCheck.provider((Provider) SbpInteractorFactory.create(domainTools::getModel, dependencies::getDeeplinkHandler, domainTools::getPaylibDeeplinkFactory, (Provider) launcherInteractorProvider, loggingTools::getLoggerFactory, domainTools::getPaymentMethodSelector));
    }

    @Override
    public PaylibNativeRouter getPaylibNativeRouter() {
      return paylibNativeRouterProvider.get();
    }

    @Override
    public PaylibNativeDeeplinkRouter getPaylibNativeDeeplinkRouter() {
      return paylibNativeDeeplinkRouterProvider.get();
    }

    @Override
    public PaylibHostRouter getHostRouter() {
      // The library opens its own activity; no host shows the sheet.
      return null;
    }

    @Override
    public LaunchRequestHandler getLauncherDomain() {
      return launcherInteractorProvider.get();
    }

    @Override
    public LauncherInteractor getLauncherInteractor() {
      return launcherInteractorProvider.get();
    }

    @Override
    public FinishCodeReceiver getFinishCodeReceiver() {
      return launcherInteractorProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    @Override
    public FeatureFlags getFeatureFlags() {
      return featureFlagsProvider.get();
    }

    @Override
    public DeeplinkHandler getDeeplinkHandler() {
      // Throws NullPointerException instead of handing out null when the dependencies give no
      // handler.
      return Preconditions.checkNotNullFromComponent(dependencies.getDeeplinkHandler());
    }

    @Override
    public DeviceAuthDelegate getDeviceAuthDelegate() {
      // Passed through with no null check, so a missing delegate reaches callers as null.
      return dependencies.getDeviceAuthDelegate();
    }

    @Override
    public OpenBankAppInteractor getSbpInteractor() {
      return sbpInteractorProvider.get();
    }

    @Override
    public WebViewCertificateVerifier getWebViewCertificateVerifier() {
      // The same null check as for the deeplink handler, applied to the network tools' verifier.
      return Preconditions.checkNotNullFromComponent(networkTools.getWebViewCertificateVerifier());
    }

    // Cases read the component's fields only inside get, so they may refer to fields assigned
    // later in the constructor, as long as no get runs before the constructor ends.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PaylibNativeComponentImpl component;

      private final int id;

      SwitchingProvider(PaylibNativeComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // Ids 0 to 3 match the ones used in the constructor; any other id throws AssertionError.
        switch (id) {
          case 0:
            return (T) new LauncherInteractorImpl(component.domainTools.getProductsInteractor(), component.loggingTools.getLoggerFactory());
          case 1:
            // Builds a whole child graph from this component itself plus four of its tool sets;
            // the network tools are not passed separately.
            return (T) RootContainerComponentFactory.builder().paylibNativeComponent(component).paylibPaymentTools(component.paymentTools)
                .paylibDomainTools(component.domainTools).paylibLoggingTools(component.loggingTools).paylibPlatformTools(component.platformTools)
                .buildRootContainerComponent();
          case 2:
            // Receives the root container provider rather than one graph, so each launch through
            // the router can get a new graph.
            return (T) new PaylibNativeRouterImpl(component.platformTools.getContext(), component.launcherInteractorProvider.get(), component.rootContainerComponentProvider);
          case 3:
            // Shares the launcher with the router, so a deeplink and a direct launch act on the
            // same launcher state.
            return (T) new PaylibNativeDeeplinkRouterImpl(component.domainTools.getPaylibDeeplinkParser(), component.launcherInteractorProvider.get(), component.loggingTools.getLoggerFactory());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each setter rejects null at once. Setters may be called in any order, and calling one again
   * replaces its value.
   */
  public static final class Builder {
    private PaylibNativePayMethodsDependencies paylibNativePayMethodsDependencies;

    private PaylibDomainTools paylibDomainTools;

    private PaylibLoggingTools paylibLoggingTools;

    private PaylibNetworkTools paylibNetworkTools;

    private PaylibPaymentTools paylibPaymentTools;

    private PaylibPlatformTools paylibPlatformTools;

    private Builder() {
    }

    public Builder paylibNativePayMethodsDependencies(PaylibNativePayMethodsDependencies dependencies) {
      this.paylibNativePayMethodsDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder paylibDomainTools(PaylibDomainTools paylibDomainTools) {
      this.paylibDomainTools = Preconditions.checkNotNull(paylibDomainTools);
      return this;
    }

    public Builder paylibLoggingTools(PaylibLoggingTools paylibLoggingTools) {
      this.paylibLoggingTools = Preconditions.checkNotNull(paylibLoggingTools);
      return this;
    }

    public Builder paylibNetworkTools(PaylibNetworkTools paylibNetworkTools) {
      this.paylibNetworkTools = Preconditions.checkNotNull(paylibNetworkTools);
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
     * Throws IllegalStateException for the first unset dependency, checked in the order below, so
     * a forgotten setter fails here and not on a later get.
     */
    public PaylibNativeComponent build() {
      Preconditions.checkBuilderRequirement(paylibNativePayMethodsDependencies, PaylibNativePayMethodsDependencies.class);
      Preconditions.checkBuilderRequirement(paylibDomainTools, PaylibDomainTools.class);
      Preconditions.checkBuilderRequirement(paylibLoggingTools, PaylibLoggingTools.class);
      Preconditions.checkBuilderRequirement(paylibNetworkTools, PaylibNetworkTools.class);
      Preconditions.checkBuilderRequirement(paylibPaymentTools, PaylibPaymentTools.class);
      Preconditions.checkBuilderRequirement(paylibPlatformTools, PaylibPlatformTools.class);
      return new PaylibNativeComponentImpl(paylibNativePayMethodsDependencies, paylibDomainTools, paylibLoggingTools, paylibNetworkTools, paylibPaymentTools, paylibPlatformTools);
    }
  }
}
