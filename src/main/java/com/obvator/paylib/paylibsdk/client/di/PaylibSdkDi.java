/*
 * Assembles the SDK's dependency graph and hands out PaylibSdk objects. A caller gets a
 * PaylibSdkDiBuilder from builder(), sets all five external dependency sets, and calls build(),
 * which creates the PaylibSdkComponentImpl. Its initialize() wraps each outside dependency in a
 * fixed-instance provider and each tool factory in a caching provider. Logging and platform tools
 * feed network tools, those feed payment tools, and payment tools feed domain and then native
 * tools. getPaylibSdk() passes lazy handles to four cached providers, so nothing is built until
 * first use.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.impl.di.PaylibLoggingDependencies;
import com.obvator.paylib.paylibnative.api.di.PaylibNativeTools;
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;
import com.obvator.paylib.paylibplatform.impl.di.PaylibPlatformDependencies;
import com.obvator.paylib.paylibsdk.client.PaylibSdk;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaylibSdkDi {
  /**
   * The returned builder starts with every field null, so all five setters must be called before
   * build().
   */
  public static PaylibSdkDiBuilder builder() {
    return new PaylibSdkDiBuilder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class PaylibSdkComponentImpl implements PaylibSdkComponent {
    private final PaylibSdkComponentImpl paylibSdkComponentImpl = this;

    // Each provider field is assigned once in initialize() and only read afterwards.
    private Provider<PaylibLoggingDependencies> loggingDependenciesProvider;

    private Provider<PaylibLoggingTools> loggingToolsProvider;

    private Provider<PaylibPaymentDependencies> paymentDependenciesProvider;

    private Provider<PaylibPlatformDependencies> platformDependenciesProvider;

    private Provider<PaylibPlatformTools> platformToolsProvider;

    private Provider<PaylibNetworkTools> networkToolsProvider;

    private Provider<PaylibPaymentTools> paymentToolsProvider;

    private Provider<PaylibDomainDependencies> domainDependenciesProvider;

    private Provider<PaylibDomainTools> domainToolsProvider;

    private Provider<PaylibNativePayMethodsDependencies> nativePayMethodsDependenciesProvider;

    private Provider<PaylibNativeTools> nativeToolsProvider;

    // All the work happens in initialize(); the constructor only forwards the builder's values.
    private PaylibSdkComponentImpl(PaylibSdkModule paylibSdkModuleParam,
        PaylibDomainDependencies domainDependenciesParam,
        PaylibLoggingDependencies loggingDependenciesParam,
        PaylibPaymentDependencies paymentDependenciesParam,
        PaylibPlatformDependencies platformDependenciesParam,
        PaylibNativePayMethodsDependencies nativePayMethodsDependenciesParam) {

      initialize(paylibSdkModuleParam, domainDependenciesParam, loggingDependenciesParam, paymentDependenciesParam, platformDependenciesParam, nativePayMethodsDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaylibSdkModule paylibSdkModuleParam,
        final PaylibDomainDependencies domainDependenciesParam,
        final PaylibLoggingDependencies loggingDependenciesParam,
        final PaylibPaymentDependencies paymentDependenciesParam,
        final PaylibPlatformDependencies platformDependenciesParam,
        final PaylibNativePayMethodsDependencies nativePayMethodsDependenciesParam) {
      // Order matters: each create() call receives the provider fields by value, so a provider
      // must be assigned before a later line passes it on. Otherwise that factory would hold null
      // and fail on its first get().
      this.loggingDependenciesProvider = InstanceFactory.create(loggingDependenciesParam);
      // DoubleCheck.provider memoizes the first result, so logging tools are built at most once
      // per component even though four other factories ask for them.
      this.loggingToolsProvider = DoubleCheck.provider(LoggingToolsFactory.create(paylibSdkModuleParam, loggingDependenciesProvider));
      this.paymentDependenciesProvider = InstanceFactory.create(paymentDependenciesParam);
      this.platformDependenciesProvider = InstanceFactory.create(platformDependenciesParam);
      // Platform tools are cached the same way; the network, payment, domain and native factories
      // all read them.
      this.platformToolsProvider = DoubleCheck.provider(PlatformToolsFactory.create(paylibSdkModuleParam, platformDependenciesProvider));
      this.networkToolsProvider = DoubleCheck.provider(NetworkToolsFactory.create(paylibSdkModuleParam, loggingToolsProvider, platformToolsProvider));
      // Payment tools need network tools, so networkToolsProvider must already be assigned on the
      // line above.
      this.paymentToolsProvider = DoubleCheck.provider(PaymentToolsFactory.create(paylibSdkModuleParam, paymentDependenciesProvider, networkToolsProvider, loggingToolsProvider, platformToolsProvider));
      this.domainDependenciesProvider = InstanceFactory.create(domainDependenciesParam);
      // Domain tools depend on the cached payment tools, so building them may first build network,
      // logging and platform tools.
      this.domainToolsProvider = DoubleCheck.provider(DomainToolsFactory.create(paylibSdkModuleParam, domainDependenciesProvider, loggingToolsProvider, paymentToolsProvider, platformToolsProvider));
      this.nativePayMethodsDependenciesProvider = InstanceFactory.create(nativePayMethodsDependenciesParam);
      // Last link: native tools take all five other tools providers plus the native pay-methods
      // dependencies.
      this.nativeToolsProvider = DoubleCheck.provider(NativeToolsFactory.create(paylibSdkModuleParam, nativePayMethodsDependenciesProvider, domainToolsProvider, loggingToolsProvider, networkToolsProvider, paymentToolsProvider, platformToolsProvider));
    }

    @Override
    public PaylibSdk getPaylibSdk() {
      // Returns a new PaylibSdk on each call. DoubleCheck.lazy defers building until first get(),
      // and the cached providers behind the handles make every such object share one set of tools.
      // Network and platform tools reach it only through the others.
      return new PaylibSdk(DoubleCheck.lazy(loggingToolsProvider), DoubleCheck.lazy(paymentToolsProvider), DoubleCheck.lazy(domainToolsProvider), DoubleCheck.lazy(nativeToolsProvider));
    }
  }

  /**
   * Collects the inputs for one component; each setter returns this for chaining.
   */
  public static final class PaylibSdkDiBuilder {
    /**
     * build() fills this with a new PaylibSdkModule while it is still null.
     */
    private PaylibSdkModule paylibSdkModuleParam;

    private PaylibDomainDependencies domainDependenciesParam;

    private PaylibLoggingDependencies loggingDependenciesParam;

    private PaylibPaymentDependencies paymentDependenciesParam;

    private PaylibPlatformDependencies platformDependenciesParam;

    private PaylibNativePayMethodsDependencies nativePayMethodsDependenciesParam;

    private PaylibSdkDiBuilder() {
    }

    public PaylibSdkDiBuilder setDomainDependencies(PaylibDomainDependencies domainDependencies) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a bad argument fails
      // at the call site instead of inside the graph.
      this.domainDependenciesParam = Preconditions.checkNotNull(domainDependencies);
      return this;
    }

    public PaylibSdkDiBuilder setLoggingDependencies(PaylibLoggingDependencies loggingDependencies
    ) {
      this.loggingDependenciesParam = Preconditions.checkNotNull(loggingDependencies);
      return this;
    }

    public PaylibSdkDiBuilder setPaymentDependencies(PaylibPaymentDependencies paymentDependencies
    ) {
      this.paymentDependenciesParam = Preconditions.checkNotNull(paymentDependencies);
      return this;
    }

    public PaylibSdkDiBuilder setPlatformDependencies(PaylibPlatformDependencies platformDependencies) {
      this.platformDependenciesParam = Preconditions.checkNotNull(platformDependencies);
      return this;
    }

    public PaylibSdkDiBuilder setNativePayMethodsDependencies(PaylibNativePayMethodsDependencies nativePayMethodsDependencies) {
      this.nativePayMethodsDependenciesParam = Preconditions.checkNotNull(nativePayMethodsDependencies);
      return this;
    }

    /**
     * Calling build() twice yields two independent components, each with its own cached tools,
     * since nothing here stores the result.
     */
    public PaylibSdkComponent build() {
      if (paylibSdkModuleParam == null) {
        this.paylibSdkModuleParam = new PaylibSdkModule();
      }
      // Each check throws an IllegalStateException naming the class if its setter was never
      // called; the first missing one in this order is reported.
      Preconditions.checkBuilderRequirement(domainDependenciesParam, PaylibDomainDependencies.class);
      Preconditions.checkBuilderRequirement(loggingDependenciesParam, PaylibLoggingDependencies.class);
      Preconditions.checkBuilderRequirement(paymentDependenciesParam, PaylibPaymentDependencies.class);
      Preconditions.checkBuilderRequirement(platformDependenciesParam, PaylibPlatformDependencies.class);
      Preconditions.checkBuilderRequirement(nativePayMethodsDependenciesParam, PaylibNativePayMethodsDependencies.class);
      return new PaylibSdkComponentImpl(paylibSdkModuleParam, domainDependenciesParam, loggingDependenciesParam, paymentDependenciesParam, platformDependenciesParam, nativePayMethodsDependenciesParam);
    }
  }
}
