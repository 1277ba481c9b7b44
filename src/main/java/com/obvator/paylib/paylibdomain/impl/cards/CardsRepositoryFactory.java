/*
 * Dagger factory for CardsRepository: get() pulls a CardsNetworkClient and a PaylibLoggerFactory
 * from its providers and hands them to newInstance, the single place the repository constructor is
 * called. Whether repeated get() calls share one repository depends on the providers and any
 * scoping around this factory, not on this class.
 */
package com.obvator.paylib.paylibdomain.impl.cards;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.api.network.cards.CardsNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsRepositoryFactory implements Factory<CardsRepository> {
   private final Provider<CardsNetworkClient> networkClientProvider;
   private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

   public CardsRepositoryFactory(Provider<CardsNetworkClient> networkClientProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      this.networkClientProvider = networkClientProvider;
      this.loggerFactoryProvider = loggerFactoryProvider;
   }

   @Override
   public CardsRepository get() {
      return newInstance(this.networkClientProvider.get(), this.loggerFactoryProvider.get());
   }

   public static CardsRepositoryFactory create(Provider<CardsNetworkClient> networkClientProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      return new CardsRepositoryFactory(networkClientProvider, loggerFactoryProvider);
   }

   /**
    * Can be called directly when both dependencies are already in hand, skipping the providers
    * entirely.
    */
   public static CardsRepository newInstance(CardsNetworkClient networkClient, PaylibLoggerFactory loggerFactory) {
      return new CardsRepository(networkClient, loggerFactory);
   }
}
