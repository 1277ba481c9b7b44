package com.obvator.paylib.paylibdomain.impl.deeplink;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Despite the name, this factory produces DeeplinkHandler2; each get() makes a new handler from
 * the current Json and logger factory.
 */
public final class DeeplinkJsonFactory implements Factory<DeeplinkHandler2> {
   private final Provider<Json> jsonProvider;
   private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

   public DeeplinkJsonFactory(Provider<Json> jsonProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      this.jsonProvider = jsonProvider;
      this.loggerFactoryProvider = loggerFactoryProvider;
   }

   @Override
   public DeeplinkHandler2 get() {
      return newInstance(this.jsonProvider.get(), this.loggerFactoryProvider.get());
   }

   public static DeeplinkJsonFactory create(Provider<Json> jsonProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
      return new DeeplinkJsonFactory(jsonProvider, loggerFactoryProvider);
   }

   /**
    * Argument order is Json first, then logger factory, the reverse of DeeplinkParserFactory.
    */
   public static DeeplinkHandler2 newInstance(Json json, PaylibLoggerFactory loggerFactory) {
      return new DeeplinkHandler2(json, loggerFactory);
   }
}
