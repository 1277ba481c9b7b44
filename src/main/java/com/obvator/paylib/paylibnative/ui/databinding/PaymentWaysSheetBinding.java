/*
 * Binds the payment ways sheet layout, whose root is a ConstraintLayout. bind runs eight lookups
 * by id in a fixed order. It wraps the close icon, invoice details and loading children in nested
 * bindings and takes container from the root itself. Everything then goes to the private
 * constructor. The returned object only holds references and does nothing beyond getRoot. If a
 * lookup returns null, bind throws a NullPointerException naming that id and returns nothing.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysView;

public final class PaymentWaysSheetBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Bound from the child with id icon_close, while the invoice header layout uses close_button and
   * the update layout uses button_close.
   */
  @NonNull public final CloseIconBinding closeButton;

  @NonNull public final PaymentSourceBinding invoiceDetails;

  /**
   * Loading here is a RootFrameBinding, not the LoadingMessageBinding used by the confirmation and
   * invoice header layouts.
   */
  @NonNull public final RootFrameBinding loading;

  @NonNull public final TextView offerInfoLabel;

  @NonNull public final PaylibButton paymentButton;

  @NonNull public final FrameLayout paymentButtonContainer;

  @NonNull public final PaymentWaysView paymentWays;

  /**
   * Same object as the root: bind sets it from a cast of rootView rather than from a lookup.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final View divider;

  private PaymentWaysSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CloseIconBinding closeButton,
      @NonNull PaymentSourceBinding invoiceDetails,
      @NonNull RootFrameBinding loading,
      @NonNull TextView offerInfoLabel,
      @NonNull PaylibButton paymentButton,
      @NonNull FrameLayout paymentButtonContainer,
      @NonNull PaymentWaysView paymentWays,
      @NonNull ConstraintLayout container,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.invoiceDetails = invoiceDetails;
    this.loading = loading;
    this.offerInfoLabel = offerInfoLabel;
    this.paymentButton = paymentButton;
    this.paymentButtonContainer = paymentButtonContainer;
    this.paymentWays = paymentWays;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated payment ways sheet and is a ConstraintLayout. The cast
   * for container comes after payment_ways is found and before view_divider is checked. A root of
   * another type therefore throws ClassCastException there, even if view_divider is also missing.
   */
  @NonNull
  public static PaymentWaysSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.icon_close;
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
      RootFrameBinding binding_loading = RootFrameBinding.bind(loading);

      id = R.id.offer_info_label;
      TextView offerInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoLabel == null) {
        break missingId;
      }

      id = R.id.payment_button;
      PaylibButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_button_container;
      FrameLayout paymentButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonContainer == null) {
        break missingId;
      }

      id = R.id.payment_ways;
      // Typed as PaymentWaysView, so the view under payment_ways must be that type or a subclass,
      // or this assignment throws ClassCastException.
      PaymentWaysView paymentWays = ViewBindings.findChildViewById(rootView, id);
      if (paymentWays == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new PaymentWaysSheetBinding(
          (ConstraintLayout) rootView,
          binding_closeButton,
          binding_invoiceDetails,
          binding_loading,
          offerInfoLabel,
          paymentButton,
          paymentButtonContainer,
          paymentWays,
          container,
          divider);
    }
    // id holds the failed lookup's id. For example, with payment_button_container absent, the
    // message ends with id/payment_button_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
