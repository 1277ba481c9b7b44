/*
 * Dagger factory pairing a kotlinx.serialization Json instance with a logger factory to build
 * PaylibDeeplinkFactoryImpl. create stores the two providers, get() resolves them, and newInstance
 * performs the construction.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * This factory produces PaylibDeeplinkFactoryImpl; each get() makes a new one from
 * the current Json and logger factory.
 */
public final class DeeplinkJsonFactory implements Factory<PaylibDeeplinkFactoryImpl> {
   private final Provider<Json> jsonProvider;
   private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

   public DeeplinkJsonFactory(Provider<Json> jsonProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      this.jsonProvider = jsonProvider;
      this.loggerFactoryProvider = loggerFactoryProvider;
   }

   @Override
   public PaylibDeeplinkFactoryImpl get() {
      // Providers are resolved here rather than when the factory is created, so creating the
      // factory never forces its dependencies to be built.
      return newInstance(this.jsonProvider.get(), this.loggerFactoryProvider.get());
   }

   public static DeeplinkJsonFactory create(Provider<Json> jsonProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      return new DeeplinkJsonFactory(jsonProvider, loggerFactoryProvider);
   }

   /**
    * Argument order is Json then logger factory, the reverse of DeeplinkParserFactory.newInstance.
    */
   public static PaylibDeeplinkFactoryImpl newInstance(Json json, PaylibLoggerFactory loggerFactory) {
      return new PaylibDeeplinkFactoryImpl(json, loggerFactory);
   }
}
