/*
 * Binds a loading layout made of a progress indicator and a text view for a message to the user;
 * the indicator is itself a nested ProgressBarBinding. bind resolves the indicator first, then the
 * text, and casts the root to ConstraintLayout only when both are present.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class LoadingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBinding loadingProgressBar;

  @NonNull
  public final TextView loadingUserMessage;

  private LoadingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarBinding loadingProgressBar, @NonNull TextView loadingUserMessage) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingUserMessage = loadingUserMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The loading_progress_bar view must be a FrameLayout that holds a progressBar child.
      // Otherwise ProgressBarBinding.bind throws its own exception and loading_user_message is
      // never checked.
      ProgressBarBinding binding_loadingProgressBar = ProgressBarBinding.bind(loadingProgressBar);

      id = R.id.loading_user_message;
      TextView loadingUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingUserMessage == null) {
        break missingId;
      }

      return new LoadingMessageBinding((ConstraintLayout) rootView, binding_loadingProgressBar,
          loadingUserMessage);
    }
    // After a break, id is whichever of the two IDs failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
