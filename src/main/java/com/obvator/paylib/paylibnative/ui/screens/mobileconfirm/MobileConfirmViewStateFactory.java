package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm;

import dagger.internal.Factory;

/**
 * get() returns a new MobileConfirmViewState each time; only the factory itself
 * is a single instance.
 */
public final class MobileConfirmViewStateFactory implements Factory<MobileConfirmViewState> {
  /**
   * Holder idiom: the JVM initialises INSTANCE lazily and thread-safely on first access.
   */
  private static final class SingletonHolder {
    private static final MobileConfirmViewStateFactory INSTANCE = new MobileConfirmViewStateFactory();
  }

  public static MobileConfirmViewStateFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * This returns a default state: empty phone number, code length 0, no countdown, no error, not
   * loading.
   */
  public static MobileConfirmViewState create() {
    return new MobileConfirmViewState();
  }

  @Override
  public MobileConfirmViewState get() {
    return create();
  }
}
