/*
 * Builds or wraps a loyalty view with a toggle, an info frame and label, and loading and
 * unavailable texts inside a loyalty_root frame. inflate adds the layout's views to the given
 * parent and then binds the parent. The binding's root is therefore the parent itself, not a view
 * from the layout. bind alone works on any view tree that holds all six IDs, and it keeps the root
 * as a plain View with no cast.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.common.view.PaylibToggleButton;

public final class LoyaltyViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate passes in whatever parent it was given as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PaylibToggleButton loyaltyCheckbox;

  @NonNull
  public final FrameLayout loyaltyInfo;

  @NonNull
  public final TextView loyaltyInfoLabel;

  @NonNull
  public final TextView loyaltyLoading;

  @NonNull
  public final FrameLayout loyaltyRoot;

  @NonNull
  public final TextView loyaltyUnavailable;

  private LoyaltyViewBinding(@NonNull View rootView,
      @NonNull PaylibToggleButton loyaltyCheckbox, @NonNull FrameLayout loyaltyInfo,
      @NonNull TextView loyaltyInfoLabel, @NonNull TextView loyaltyLoading,
      @NonNull FrameLayout loyaltyRoot, @NonNull TextView loyaltyUnavailable) {
    this.rootView = rootView;
    this.loyaltyCheckbox = loyaltyCheckbox;
    this.loyaltyInfo = loyaltyInfo;
    this.loyaltyInfoLabel = loyaltyInfoLabel;
    this.loyaltyLoading = loyaltyLoading;
    this.loyaltyRoot = loyaltyRoot;
    this.loyaltyUnavailable = loyaltyUnavailable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.paylib_native_view_loyalty, parent);
    // Binding the parent works because the search covers the views beneath it, which now include
    // the inflated ones; loyalty_root is one of those and is separate from the returned root.
    return bind(parent);
  }

  @NonNull
  public static LoyaltyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyalty_checkbox;
      PaylibToggleButton loyaltyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCheckbox == null) {
        break missingId;
      }

      id = R.id.loyalty_info;
      FrameLayout loyaltyInfo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfo == null) {
        break missingId;
      }

      id = R.id.loyalty_info_label;
      TextView loyaltyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_loading;
      TextView loyaltyLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoading == null) {
        break missingId;
      }

      id = R.id.loyalty_root;
      FrameLayout loyaltyRoot = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRoot == null) {
        break missingId;
      }

      id = R.id.loyalty_unavailable;
      TextView loyaltyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnavailable == null) {
        break missingId;
      }

      return new LoyaltyViewBinding(rootView, loyaltyCheckbox, loyaltyInfo, loyaltyInfoLabel,
          loyaltyLoading, loyaltyRoot, loyaltyUnavailable);
    }
    // For example, if the checkbox and info frame resolve but loyalty_info_label does not, id is
    // R.id.loyalty_info_label here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
