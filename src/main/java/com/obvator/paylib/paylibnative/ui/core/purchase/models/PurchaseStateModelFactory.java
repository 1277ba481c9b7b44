/*
 * Assembles a PurchaseStateModel from a PurchaseStateAction and a CommonStateHolder. get()
 * resolves both Providers in that order, and newInstance passes them to the constructor, so each
 * call yields a new model.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.models;

import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolder;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStateAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseStateModelFactory implements Factory<PurchaseStateModel> {
  /**
   * Takes a PurchaseStateAction, whereas PurchaseModelFactory takes a PurchaseStartAction here.
   * The two factories differ only in these types.
   */
  private final Provider<PurchaseStateAction> actionsProvider;

  private final Provider<CommonStateHolder> commonProvider;

  public PurchaseStateModelFactory(Provider<PurchaseStateAction> actionsProvider,
      Provider<CommonStateHolder> commonProvider) {
    this.actionsProvider = actionsProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public PurchaseStateModel get() {
    return newInstance(actionsProvider.get(), commonProvider.get());
  }

  public static PurchaseStateModelFactory create(Provider<PurchaseStateAction> actionsProvider,
      Provider<CommonStateHolder> commonProvider) {
    return new PurchaseStateModelFactory(actionsProvider, commonProvider);
  }

  public static PurchaseStateModel newInstance(PurchaseStateAction actions,
      CommonStateHolder common) {
    return new PurchaseStateModel(actions, common);
  }
}
