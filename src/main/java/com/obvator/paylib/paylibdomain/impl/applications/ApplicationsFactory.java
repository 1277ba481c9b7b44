/*
 * Dagger factory that builds an ApplicationsRepository from a network client and a logger factory.
 * create wraps the two providers once. Each get() asks both providers for a value and passes them
 * to newInstance, which holds the only constructor call, so generated code and direct callers
 * build the repository the same way.
 */
package com.obvator.paylib.paylibdomain.impl.applications;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationsFactory implements Factory<ApplicationsRepository> {
   private final Provider<ApplicationsNetworkClient> networkClientProvider;
   private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

   public ApplicationsFactory(Provider<ApplicationsNetworkClient> networkClientProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      this.networkClientProvider = networkClientProvider;
      this.loggerFactoryProvider = loggerFactoryProvider;
   }

   @Override
   public ApplicationsRepository get() {
      // The network client is fetched before the logger factory, matching the parameter order of
      // newInstance and the repository constructor.
      return newInstance(this.networkClientProvider.get(), this.loggerFactoryProvider.get());
   }

   public static ApplicationsFactory create(Provider<ApplicationsNetworkClient> networkClientProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      return new ApplicationsFactory(networkClientProvider, loggerFactoryProvider);
   }

   public static ApplicationsRepository newInstance(ApplicationsNetworkClient networkClient, PaylibLoggerFactory loggerFactory) {
      return new ApplicationsRepository(networkClient, loggerFactory);
   }
}
