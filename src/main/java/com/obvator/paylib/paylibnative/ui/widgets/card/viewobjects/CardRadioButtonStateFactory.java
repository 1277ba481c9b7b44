/*
 * Dagger factory for the card radio button state, taking no inputs. create hands back one shared
 * factory held in a lazily loaded holder, while get and newInstance each yield a new state object.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects;

import dagger.internal.Factory;

public final class CardRadioButtonStateFactory implements Factory<CardRadioButtonState> {
  @Override
  public CardRadioButtonState get() {
    return newInstance();
  }

  public static CardRadioButtonStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardRadioButtonState newInstance() {
    return new CardRadioButtonState();
  }

  private static final class InstanceHolder {
    private static final CardRadioButtonStateFactory INSTANCE = new CardRadioButtonStateFactory();
  }
}
