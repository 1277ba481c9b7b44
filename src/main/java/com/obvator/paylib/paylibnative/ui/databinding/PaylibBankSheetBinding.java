/*
 * Binds the bank sheet layout and exposes its header, bank list, loading frame and empty-state
 * views as typed fields. bind() looks up ten child views by ID in a fixed order, turns the back
 * button and the loading frame into nested bindings of their own, and throws as soon as one view
 * is missing. There is no inflate() here, so callers must supply a root that is already inflated.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class PaylibBankSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the back button view. Its own bind() runs before the rest of this sheet is
   * checked.
   */
  @NonNull
  public final AppBarBackBinding backButton;

  @NonNull
  public final RecyclerView banksRecyclerView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * Nested binding over the loading frame, built the same way as backButton.
   */
  @NonNull
  public final RootFrameBinding loading;

  @NonNull
  public final ImageView noAppsLogo;

  @NonNull
  public final TextView noAppsText;

  @NonNull
  public final TextView noAppsTitle;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group noAppsView;

  @NonNull
  public final TextView title;

  private PaylibBankSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBackBinding backButton, @NonNull RecyclerView banksRecyclerView,
      @NonNull View bottomSheetHandle, @NonNull Barrier headerBarrier,
      @NonNull RootFrameBinding loading, @NonNull ImageView noAppsLogo,
      @NonNull TextView noAppsText, @NonNull TextView noAppsTitle, @NonNull Group noAppsView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.banksRecyclerView = banksRecyclerView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.headerBarrier = headerBarrier;
    this.loading = loading;
    this.noAppsLogo = noAppsLogo;
    this.noAppsText = noAppsText;
    this.noAppsTitle = noAppsTitle;
    this.noAppsView = noAppsView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaylibBankSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. If
    // banks_recycler_view were absent, the message would name it even though back_button had
    // already been bound.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Any failure inside AppBarBackBinding.bind propagates from here, before the remaining sheet
      // views are looked up.
      AppBarBackBinding backButtonBinding = AppBarBackBinding.bind(backButton);

      id = R.id.banks_recycler_view;
      RecyclerView banksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (banksRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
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
      RootFrameBinding loadingBinding = RootFrameBinding.bind(loading);

      id = R.id.no_apps_logo;
      ImageView noAppsLogo = ViewBindings.findChildViewById(rootView, id);
      if (noAppsLogo == null) {
        break missingId;
      }

      id = R.id.no_apps_text;
      TextView noAppsText = ViewBindings.findChildViewById(rootView, id);
      if (noAppsText == null) {
        break missingId;
      }

      id = R.id.no_apps_title;
      TextView noAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAppsTitle == null) {
        break missingId;
      }

      id = R.id.no_apps_view;
      Group noAppsView = ViewBindings.findChildViewById(rootView, id);
      if (noAppsView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException, even
      // after all lookups have succeeded.
      return new PaylibBankSheetBinding((ConstraintLayout) rootView, backButtonBinding,
          banksRecyclerView, bottomSheetHandle, headerBarrier, loadingBinding, noAppsLogo, noAppsText,
          noAppsTitle, noAppsView, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
