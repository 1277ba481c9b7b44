/*
 * Wraps an inflated close-icon layout, exposing its ImageView as iconClose and its FrameLayout
 * root through getRoot. bind needs the root to be a FrameLayout, or the cast at the end throws
 * ClassCastException.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class CloseIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconClose;

  private CloseIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconClose) {
    this.rootView = rootView;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseIconBinding bind(@NonNull View rootView) {
    int id = R.id.icon_close;
    ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
    // Failing with the resource name of icon_close makes a layout that lacks the icon show up at
    // bind time rather than as a later null dereference.
    if (iconClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CloseIconBinding((FrameLayout) rootView, iconClose);
  }
}
