/*
 * Binds an error screen layout made of a back-button app bar, action and cancel buttons, and three
 * text views for the title, message and trace ID. bind walks the required views in a fixed order.
 * It hands the app bar to AppBarBackBinding, so the back button is exposed as a nested binding
 * rather than a bare view. The first absent view ends the walk with a NullPointerException that
 * names it.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

public final class ErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar; its root is the view found under back_button.
   */
  @NonNull
  public final AppBarBackBinding backButton;

  @NonNull
  public final PaylibButton actionButton;

  @NonNull
  public final PaylibButton cancelButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView traceIdView;

  private ErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBackBinding backButton, @NonNull PaylibButton actionButton,
      @NonNull PaylibButton cancelButton, @NonNull TextView errorMessage, @NonNull TextView title,
      @NonNull TextView traceIdView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.errorMessage = errorMessage;
    this.title = title;
    this.traceIdView = traceIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // If back_button lacks its own icon_back child or is not a FrameLayout,
      // AppBarBackBinding.bind throws its own exception here, before any of the remaining views
      // below are checked.
      AppBarBackBinding binding_backButton = AppBarBackBinding.bind(backButton);

      id = R.id.button_action;
      PaylibButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      PaylibButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trace_id_view;
      TextView traceIdView = ViewBindings.findChildViewById(rootView, id);
      if (traceIdView == null) {
        break missingId;
      }

      return new ErrorScreenBinding((ConstraintLayout) rootView, binding_backButton, actionButton,
          cancelButton, errorMessage, title, traceIdView);
    }
    // Reached only through a break, so id names the first missing view; for example, it is
    // R.id.button_cancel when the action button was found but the cancel button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
