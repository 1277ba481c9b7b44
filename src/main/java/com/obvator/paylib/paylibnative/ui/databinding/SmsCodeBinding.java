/*
 * Binds the SMS code entry layout, which has a ConstraintLayout root. bind looks up thirteen
 * children by id in a fixed order. It wraps the close icon and loading block in nested bindings
 * and passes the rest as plain views to the private constructor. The binding then exposes them as
 * final public fields that are never reassigned. The first missing child ends bind with a
 * NullPointerException naming its id, so no partially filled binding is returned.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found under id barrier; descriptionBarrier is a separate view under description_barrier.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final View bottomSheetHandle;

  @NonNull public final ImageView clearSms;

  @NonNull public final PaylibButton continueButton;

  @NonNull public final Barrier descriptionBarrier;

  /**
   * Found under id enter_sms, not a name matching this field, so search the layout for enter_sms
   * when changing it.
   */
  @NonNull public final EditText smsCodeInput;

  /**
   * Nested binding built from the icon_close child, the same id the payment ways sheet uses.
   */
  @NonNull public final CloseIconBinding closeButton;

  @NonNull public final RootFrameBinding loading;

  @NonNull public final TextView smsDescription;

  @NonNull public final TextView smsError;

  /**
   * smsResend and smsTimer are separate TextViews under sms_resend and sms_timer; each is
   * required, and either one missing fails bind.
   */
  @NonNull public final TextView smsResend;

  @NonNull public final TextView smsTimer;

  @NonNull public final TextView title;

  private SmsCodeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier,
      @NonNull View bottomSheetHandle,
      @NonNull ImageView clearSms,
      @NonNull PaylibButton continueButton,
      @NonNull Barrier descriptionBarrier,
      @NonNull EditText smsCodeInput,
      @NonNull CloseIconBinding closeButton,
      @NonNull RootFrameBinding loading,
      @NonNull TextView smsDescription,
      @NonNull TextView smsError,
      @NonNull TextView smsResend,
      @NonNull TextView smsTimer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSheetHandle = bottomSheetHandle;
    this.clearSms = clearSms;
    this.continueButton = continueButton;
    this.descriptionBarrier = descriptionBarrier;
    this.smsCodeInput = smsCodeInput;
    this.closeButton = closeButton;
    this.loading = loading;
    this.smsDescription = smsDescription;
    this.smsError = smsError;
    this.smsResend = smsResend;
    this.smsTimer = smsTimer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated SMS code layout. The two barriers are checked first,
   * then the handle, clear icon, button and input. If barrier is absent, no other child is
   * examined.
   */
  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.clear_sms;
      ImageView clearSms = ViewBindings.findChildViewById(rootView, id);
      if (clearSms == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PaylibButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description_barrier;
      Barrier descriptionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      id = R.id.enter_sms;
      // An EditText local, so a view of another type under enter_sms throws ClassCastException
      // here rather than a missing-view error.
      EditText smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      // The close button is found as a plain View and bound as a nested CloseIconBinding, so its
      // inner views are checked at this point.
      id = R.id.icon_close;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      CloseIconBinding binding_closeButton = CloseIconBinding.bind(closeButton);

      // The loading view is bound as a RootFrameBinding. A missing child inside it throws
      // from that nested bind, not from the check below.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      RootFrameBinding binding_loading = RootFrameBinding.bind(loading);

      id = R.id.sms_description;
      TextView smsDescription = ViewBindings.findChildViewById(rootView, id);
      if (smsDescription == null) {
        break missingId;
      }

      id = R.id.sms_error;
      TextView smsError = ViewBindings.findChildViewById(rootView, id);
      if (smsError == null) {
        break missingId;
      }

      id = R.id.sms_resend;
      TextView smsResend = ViewBindings.findChildViewById(rootView, id);
      if (smsResend == null) {
        break missingId;
      }

      id = R.id.sms_timer;
      TextView smsTimer = ViewBindings.findChildViewById(rootView, id);
      if (smsTimer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is the last check, so it runs only after all
      // thirteen lookups succeed.
      return new SmsCodeBinding(
          (ConstraintLayout) rootView,
          barrier,
          bottomSheetHandle,
          clearSms,
          continueButton,
          descriptionBarrier,
          smsCodeInput,
          binding_closeButton,
          binding_loading,
          smsDescription,
          smsError,
          smsResend,
          smsTimer,
          title);
    }
    // For example, with sms_timer absent but every earlier child present, id is R.id.sms_timer
    // here and the message ends with id/sms_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
