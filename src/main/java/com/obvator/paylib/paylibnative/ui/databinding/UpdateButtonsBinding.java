/*
 * Binds a small layout with a ConstraintLayout root holding a close control, an update button,
 * invoice details and a divider. bind looks these up by id in that order. The close control and
 * invoice details are wrapped in nested bindings, and the button and divider are stored as views.
 * A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

public final class UpdateButtonsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child with id button_close.
   */
  @NonNull public final CloseIconBinding closeButton;

  @NonNull public final PaylibButton updateButton;

  @NonNull public final PaymentSourceBinding invoiceDetails;

  /**
   * A plain view found under view_divider, the same id several other layouts in this package use
   * for their divider.
   */
  @NonNull public final View divider;

  private UpdateButtonsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CloseIconBinding closeButton,
      @NonNull PaylibButton updateButton,
      @NonNull PaymentSourceBinding invoiceDetails,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.updateButton = updateButton;
    this.invoiceDetails = invoiceDetails;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only in the return statement, after all four lookups and
   * both nested binds succeed.
   */
  @NonNull
  public static UpdateButtonsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_close;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // Built at once, so an exception from this nested bind propagates before button_update is
      // looked up.
      CloseIconBinding binding_closeButton = CloseIconBinding.bind(closeButton);

      id = R.id.button_update;
      PaylibButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      PaymentSourceBinding binding_invoiceDetails = PaymentSourceBinding.bind(invoiceDetails);

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new UpdateButtonsBinding(
          (ConstraintLayout) rootView, binding_closeButton, updateButton, binding_invoiceDetails,
          divider);
    }
    // id holds the lookup that failed. With button_update missing, for example, the message ends
    // with id/button_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
