/*
 * Dagger factory that wraps one PaymentMethodSelector provider and, on each get(), builds a
 * CardsSelector around the selector that provider returns.
 */
package com.obvator.paylib.paylibdomain.impl.cards;

import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsSelectorFactory implements Factory<CardsSelector> {
   private final Provider<PaymentMethodSelector> selectorProvider;

   public CardsSelectorFactory(Provider<PaymentMethodSelector> selectorProvider) {
      this.selectorProvider = selectorProvider;
   }

   @Override
   public CardsSelector get() {
      return newInstance(this.selectorProvider.get());
   }

   public static CardsSelectorFactory create(Provider<PaymentMethodSelector> selectorProvider) {
      return new CardsSelectorFactory(selectorProvider);
   }

   /**
    * Sole call site of the CardsSelector constructor; get() delegates here after resolving the
    * provider.
    */
   public static CardsSelector newInstance(PaymentMethodSelector selector) {
      return new CardsSelector(selector);
   }
}
