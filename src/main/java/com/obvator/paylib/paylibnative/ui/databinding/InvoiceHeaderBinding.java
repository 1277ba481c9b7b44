/*
 * Binds the invoice header layout: a ConstraintLayout root holding a close control, invoice
 * details, a loading block and a divider. bind looks each child up by id and turns the first three
 * into nested bindings as soon as each is found. It then passes them and the divider view to the
 * private constructor. A missing child stops the method with a NullPointerException naming its id.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class InvoiceHeaderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CloseIconBinding closeButton;

  @NonNull public final PaymentSourceBinding invoiceDetails;

  @NonNull public final LoadingMessageBinding loading;

  /**
   * A plain view; unlike the other public fields it is not wrapped in a nested binding.
   */
  @NonNull public final View divider;

  private InvoiceHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CloseIconBinding closeButton,
      @NonNull PaymentSourceBinding invoiceDetails,
      @NonNull LoadingMessageBinding loading,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The three nested binds run in lookup order, starting with close_button. An exception inside
   * one of them propagates as is and leaves the later ids unchecked.
   */
  @NonNull
  public static InvoiceHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      CloseIconBinding binding_closeButton = CloseIconBinding.bind(closeButton);

      id = R.id.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      PaymentSourceBinding binding_invoiceDetails = PaymentSourceBinding.bind(invoiceDetails);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingMessageBinding binding_loading = LoadingMessageBinding.bind(loading);

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new InvoiceHeaderBinding(
          (ConstraintLayout) rootView,
          binding_closeButton,
          binding_invoiceDetails,
          binding_loading,
          divider);
    }
    // Only the first missing id is reported, since nothing after a break is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
