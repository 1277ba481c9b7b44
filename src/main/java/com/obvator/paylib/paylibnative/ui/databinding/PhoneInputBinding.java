/*
 * Binds the phone number input layout, rooted in a ConstraintLayout. bind finds twelve children by
 * id in a fixed order and wraps the back button, close button and loading block in nested bindings
 * as each is found. It passes all of them to the private constructor, which stores them in final
 * public fields. Lookups stop at the first absent child, and bind then throws a
 * NullPointerException naming that id. A caller therefore gets either a fully populated binding or
 * none.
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

public final class PhoneInputBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Nested binding built from the back_button child rather than the view itself.
   */
  @NonNull public final AppBarBackBinding backButton;

  /**
   * Found under id barrier; headerBarrier below is a different view found under header_barrier.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final View bottomSheetHandle;

  @NonNull public final ImageView clearButton;

  @NonNull public final CloseIconBinding closeButton;

  @NonNull public final PaylibButton continueButton;

  @NonNull public final Barrier headerBarrier;

  @NonNull public final RootFrameBinding loading;

  @NonNull public final TextView phoneDisclaimer;

  @NonNull public final TextView phoneError;

  /**
   * Typed as EditText, so the view under phone_input must be an EditText or a subclass of it, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull public final EditText phoneInput;

  @NonNull public final TextView title;

  private PhoneInputBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarBackBinding backButton,
      @NonNull Barrier barrier,
      @NonNull View bottomSheetHandle,
      @NonNull ImageView clearButton,
      @NonNull CloseIconBinding closeButton,
      @NonNull PaylibButton continueButton,
      @NonNull Barrier headerBarrier,
      @NonNull RootFrameBinding loading,
      @NonNull TextView phoneDisclaimer,
      @NonNull TextView phoneError,
      @NonNull EditText phoneInput,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier = barrier;
    this.bottomSheetHandle = bottomSheetHandle;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.headerBarrier = headerBarrier;
    this.loading = loading;
    this.phoneDisclaimer = phoneDisclaimer;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup searches under rootView. The cast to ConstraintLayout happens only at the return,
   * after all twelve children are found.
   */
  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The back button is bound as a nested AppBarBackBinding, so its own required views are
      // checked before anything else on this screen.
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      AppBarBackBinding binding_backButton = AppBarBackBinding.bind(backButton);

      // Found in order after the nested back button bind, so a failure inside that bind hides
      // whether barrier is present.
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

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Bound as a nested CloseIconBinding right after the lookup succeeds.
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      CloseIconBinding binding_closeButton = CloseIconBinding.bind(closeButton);

      id = R.id.continue_button;
      PaylibButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Loading here is a RootFrameBinding, while the confirmation and invoice header layouts bind
      // the same id as a LoadingMessageBinding.
      RootFrameBinding binding_loading = RootFrameBinding.bind(loading);

      id = R.id.phone_disclaimer;
      TextView phoneDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (phoneDisclaimer == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      // Assigning to an EditText local checks the found view's type here, before any later lookup
      // runs.
      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PhoneInputBinding(
          (ConstraintLayout) rootView,
          binding_backButton,
          barrier,
          bottomSheetHandle,
          clearButton,
          binding_closeButton,
          continueButton,
          headerBarrier,
          binding_loading,
          phoneDisclaimer,
          phoneError,
          phoneInput,
          title);
    }
    // With continue_button and phone_error both missing, only continue_button is named, because
    // its break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
