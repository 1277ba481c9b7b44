/*
 * Dagger factory for DeeplinkParser: it holds a logger-factory provider and a Json provider, and
 * each get() resolves both and passes them to newInstance, which calls the parser constructor.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class DeeplinkParserFactory implements Factory<DeeplinkParser> {
   private final Provider<PaylibLoggerFactory> loggerFactoryProvider;
   private final Provider<Json> jsonProvider;

   public DeeplinkParserFactory(Provider<PaylibLoggerFactory> loggerFactoryProvider, Provider<Json> jsonProvider) {
      this.loggerFactoryProvider = loggerFactoryProvider;
      this.jsonProvider = jsonProvider;
   }

   @Override
   public DeeplinkParser get() {
      // Arguments follow the DeeplinkParser constructor's order, logger factory then Json, which
      // is the reverse of DeeplinkJsonFactory.
      return newInstance(this.loggerFactoryProvider.get(), this.jsonProvider.get());
   }

   public static DeeplinkParserFactory create(Provider<PaylibLoggerFactory> loggerFactoryProvider, Provider<Json> jsonProvider) {
      return new DeeplinkParserFactory(loggerFactoryProvider, jsonProvider);
   }

   /**
    * Can be called directly with ready dependencies, bypassing the providers.
    */
   public static DeeplinkParser newInstance(PaylibLoggerFactory loggerFactory, Json json) {
      return new DeeplinkParser(loggerFactory, json);
   }
}
