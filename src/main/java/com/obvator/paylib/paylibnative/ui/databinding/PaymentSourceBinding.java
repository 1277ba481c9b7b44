/*
 * Binds a payment source layout: a handle view, an image of the payment source, and text views for
 * the amount and the title. Other bindings in this package embed it as invoiceDetails, so its bind
 * runs inside theirs and its failures surface from their bind calls. The root must be a
 * ConstraintLayout, and it is cast only after all four children are found.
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

public final class PaymentSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final ImageView ivPaymentSource;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvTitle;

  private PaymentSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull ImageView ivPaymentSource,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.ivPaymentSource = ivPaymentSource;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSourceBinding bind(@NonNull View rootView) {
    // The four lookups run in field order. Whichever fails first leaves its ID in id, so only one
    // missing view is reported even when several are absent.
    int id;
    missingId: {
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.iv_payment_source;
      ImageView ivPaymentSource = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentSource == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root of another type now throws
      // ClassCastException instead of the missing-view error.
      return new PaymentSourceBinding((ConstraintLayout) rootView, bottomSheetHandle,
          ivPaymentSource, tvPaymentAmount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
