/*
 * Assembles a PurchaseModel from a PurchaseStartAction and a CommonStateHolder. get() resolves
 * both Providers, action first, and newInstance passes them to the PurchaseModel constructor.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.models;

import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolder;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStartAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseModelFactory implements Factory<PurchaseModel> {
  /**
   * Provides the PurchaseStartAction. PurchaseStateModelFactory has the same shape but takes a
   * PurchaseStateAction in this slot.
   */
  private final Provider<PurchaseStartAction> actionsProvider;

  /**
   * The CommonStateHolder is requested on every get(); whether several models share one holder
   * depends on what this Provider returns.
   */
  private final Provider<CommonStateHolder> commonProvider;

  public PurchaseModelFactory(Provider<PurchaseStartAction> actionsProvider,
      Provider<CommonStateHolder> commonProvider) {
    this.actionsProvider = actionsProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public PurchaseModel get() {
    return newInstance(actionsProvider.get(), commonProvider.get());
  }

  public static PurchaseModelFactory create(Provider<PurchaseStartAction> actionsProvider,
      Provider<CommonStateHolder> commonProvider) {
    return new PurchaseModelFactory(actionsProvider, commonProvider);
  }

  public static PurchaseModel newInstance(PurchaseStartAction actions, CommonStateHolder common) {
    return new PurchaseModel(actions, common);
  }
}
