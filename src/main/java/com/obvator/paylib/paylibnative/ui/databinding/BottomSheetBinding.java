/*
 * Binds a bottom-sheet layout by resolving the sheet's two handle views, its ConstraintLayout and
 * its fragment container from an inflated view tree and holding them as final fields. bind is the
 * only way to build an instance. It checks each required view in a fixed order and fails on the
 * first one that is absent. The root view is stored twice, as the private rootView and as the
 * public rootLayout.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.rootcontainer.FragmentContainer;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomSheetDefaultHandle;

  @NonNull
  public final ImageView bottomSheetHandleImage;

  @NonNull
  public final ConstraintLayout bottomSheetRoot;

  @NonNull
  public final FragmentContainer fragmentContainer;

  @NonNull
  public final FrameLayout rootLayout;

  private BottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomSheetDefaultHandle, @NonNull ImageView bottomSheetHandleImage,
      @NonNull ConstraintLayout bottomSheetRoot, @NonNull FragmentContainer fragmentContainer,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.bottomSheetDefaultHandle = bottomSheetDefaultHandle;
    this.bottomSheetHandleImage = bottomSheetHandleImage;
    this.bottomSheetRoot = bottomSheetRoot;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed. For example, if bottom_sheet_root is absent, id is
    // R.id.bottom_sheet_root when the throw below runs.
    int id;
    missingId: {
      id = R.id.bottom_sheet_default_handle;
      View bottomSheetDefaultHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDefaultHandle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle_image;
      ImageView bottomSheetHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandleImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_root;
      ConstraintLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainer fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a child lookup, so it can never be missing. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new BottomSheetBinding((FrameLayout) rootView, bottomSheetDefaultHandle,
          bottomSheetHandleImage, bottomSheetRoot, fragmentContainer, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
