/*
 * Binds an invoice-cancel screen: a cancel button, a divider, and two included sub-layouts for
 * invoice details and a loading message, each wrapped in its own binding class. bind checks the
 * views in a fixed order and hands each included view to that binding's bind. A failure can
 * therefore come either from this class or from a nested one.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

public final class InvoiceCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaylibButton cancelButton;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PaymentSourceBinding invoiceDetails;

  @NonNull
  public final LoadingMessageBinding loading;

  @NonNull
  public final View viewDivider;

  private InvoiceCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaylibButton cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull PaymentSourceBinding invoiceDetails, @NonNull LoadingMessageBinding loading,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      PaylibButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // contentLayout is taken from the root rather than looked up, so it needs no null check. A
      // root that is not a ConstraintLayout throws ClassCastException here, before invoice_details
      // is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      // If invoice_details exists but lacks one of its own children, PaymentSourceBinding.bind
      // throws with that inner ID instead of breaking to the throw below.
      PaymentSourceBinding binding_invoiceDetails = PaymentSourceBinding.bind(invoiceDetails);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingMessageBinding binding_loading = LoadingMessageBinding.bind(loading);

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new InvoiceCancelBinding((ConstraintLayout) rootView, cancelButton, contentLayout,
          binding_invoiceDetails, binding_loading, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
