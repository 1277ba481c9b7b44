/*
 * Binds the confirmation layout from an inflated ConstraintLayout root. bind finds the action and
 * cancel buttons, content area, loading block and two text views by id and stores them in final
 * public fields. The loading block is wrapped in a nested LoadingMessageBinding during bind. The
 * first required child that cannot be found stops binding with a NullPointerException, and no
 * partial binding is returned.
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

public final class ConfirmationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final PaylibButton actionButton;

  @NonNull public final PaylibButton cancelButton;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * A nested binding, unlike the other public fields, which hold views directly.
   */
  @NonNull public final LoadingMessageBinding loading;

  @NonNull public final TextView proposalText;

  @NonNull public final TextView titleText;

  private ConfirmationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull PaylibButton actionButton,
      @NonNull PaylibButton cancelButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LoadingMessageBinding loading,
      @NonNull TextView proposalText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.loading = loading;
    this.proposalText = proposalText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only in the return statement, so every child lookup runs
   * first. A wrong root type with all children present throws ClassCastException at the return,
   * not a missing-view error.
   */
  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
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

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading child is found as a plain View and then bound as a nested LoadingMessageBinding, so
      // its own children must be present too or that bind throws.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingMessageBinding binding_loading = LoadingMessageBinding.bind(loading);

      id = R.id.proposal;
      TextView proposalText = ViewBindings.findChildViewById(rootView, id);
      if (proposalText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ConfirmationBinding(
          (ConstraintLayout) rootView,
          actionButton,
          cancelButton,
          contentLayout,
          binding_loading,
          proposalText,
          titleText);
    }
    // Each id assignment comes just before its null check, so id names the failed lookup. For
    // example, with button_cancel absent the message ends with id/button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
