/*
 * Wraps an already-inflated app bar layout and exposes its back icon as a typed field. The single
 * bind method looks up the icon under the given root and then casts the root, so the root must be
 * a FrameLayout.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class AppBarBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconBack;

  private AppBarBackBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconBack) {
    this.rootView = rootView;
    this.iconBack = iconBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBackBinding bind(@NonNull View rootView) {
    int id = R.id.icon_back;
    ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
    // A missing icon raises a NullPointerException that carries the resource name of icon_back, so
    // no partly filled binding is ever returned.
    if (iconBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppBarBackBinding((FrameLayout) rootView, iconBack);
  }
}
