/*
 * Binds a success screen: an extra message, a success icon, the embedded payment source details, a
 * main message and a divider. bind looks each one up in field order and wraps invoice_details with
 * PaymentSourceBinding, so the details are exposed as a nested binding. The root is cast to
 * ConstraintLayout only after every lookup succeeds.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class SuccessScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalMessage;

  @NonNull
  public final ImageView iconSuccess;

  /**
   * Its root is the view found under invoice_details, and its fields are that view's children.
   */
  @NonNull
  public final PaymentSourceBinding invoiceDetails;

  @NonNull
  public final TextView message;

  @NonNull
  public final View viewDivider;

  private SuccessScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalMessage, @NonNull ImageView iconSuccess,
      @NonNull PaymentSourceBinding invoiceDetails, @NonNull TextView message,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.additionalMessage = additionalMessage;
    this.iconSuccess = iconSuccess;
    this.invoiceDetails = invoiceDetails;
    this.message = message;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additional_message;
      TextView additionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (additionalMessage == null) {
        break missingId;
      }

      id = R.id.icon_success;
      ImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.invoice_details;
      View invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }
      // Runs before message and view_divider are checked, so a fault inside the details layout is
      // reported ahead of a missing message.
      PaymentSourceBinding binding_invoiceDetails = PaymentSourceBinding.bind(invoiceDetails);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SuccessScreenBinding((ConstraintLayout) rootView, additionalMessage, iconSuccess,
          binding_invoiceDetails, message, viewDivider);
    }
    // After a break, id is the ID that failed; for example, with only view_divider absent, it is
    // R.id.view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
