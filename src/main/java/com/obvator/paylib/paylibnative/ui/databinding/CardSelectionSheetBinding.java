/*
 * Binds the card selection sheet layout, whose root must be a FrameLayout. bind takes an already
 * inflated root and looks up each required child by id in a fixed order. It wraps the invoice
 * details, back control and loading children in nested bindings and returns an object that exposes
 * every child as a final public field. Nothing is looked up again after construction, so the
 * fields stay tied to the views found when bind ran. Any absent child ends binding with a
 * NullPointerException naming the first missing id.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

public final class CardSelectionSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as container.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final View bottomSheetHandle;

  @NonNull public final PaylibButton addCardButton;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final Barrier headerBarrier;

  /**
   * Holds a nested binding built from the invoice_details child, not the child view itself.
   */
  @NonNull public final PaymentSourceBinding invoiceDetails;

  @NonNull public final AppBarBackBinding cardSelectionBack;

  @NonNull public final RootFrameBinding loading;

  /**
   * Not a separate child: bind fills it with the root view cast to FrameLayout, so this field and
   * getRoot() refer to the same object.
   */
  @NonNull public final FrameLayout container;

  @NonNull public final RecyclerView cardsList;

  @NonNull public final TextView selectionTitle;

  @NonNull public final View divider;

  private CardSelectionSheetBinding(
      @NonNull FrameLayout rootView,
      @NonNull View bottomSheetHandle,
      @NonNull PaylibButton addCardButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull Barrier headerBarrier,
      @NonNull PaymentSourceBinding invoiceDetails,
      @NonNull AppBarBackBinding cardSelectionBack,
      @NonNull RootFrameBinding loading,
      @NonNull FrameLayout container,
      @NonNull RecyclerView cardsList,
      @NonNull TextView selectionTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.addCardButton = addCardButton;
    this.contentLayout = contentLayout;
    this.headerBarrier = headerBarrier;
    this.invoiceDetails = invoiceDetails;
    this.cardSelectionBack = cardSelectionBack;
    this.loading = loading;
    this.container = container;
    this.cardsList = cardsList;
    this.selectionTitle = selectionTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated card selection layout. Lookups run in the order below.
   * If both bottom_sheet_handle and rv_cards are absent, only bottom_sheet_handle is reported,
   * because the first break skips every later check.
   */
  @NonNull
  public static CardSelectionSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.btn_add_card_and_pay;
      PaylibButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      // Built before the remaining lookups run. Any exception from this nested bind leaves this
      // method unchanged, and no later id is checked.
      PaymentSourceBinding binding_invoiceDetails = PaymentSourceBinding.bind(invoiceDetails);

      id = R.id.iv_card_selection_back;
      View cardSelectionBack = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectionBack == null) {
        break missingId;
      }
      AppBarBackBinding binding_cardSelectionBack = AppBarBackBinding.bind(cardSelectionBack);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      RootFrameBinding binding_loading = RootFrameBinding.bind(loading);

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException here even if rv_cards or a later child is also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_cards;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.tv_card_selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CardSelectionSheetBinding(
          (FrameLayout) rootView,
          bottomSheetHandle,
          addCardButton,
          contentLayout,
          headerBarrier,
          binding_invoiceDetails,
          binding_cardSelectionBack,
          binding_loading,
          container,
          cardsList,
          selectionTitle,
          divider);
    }
    // Reached only through a break. id still holds the value assigned just before the failed null
    // check, and getResourceName turns it into a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
