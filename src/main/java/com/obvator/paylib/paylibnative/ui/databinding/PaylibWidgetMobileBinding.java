/*
 * Binds the mobile widget layout, whose icon, title and checkbox sit directly inside a parent the
 * caller supplies. inflate() adds the layout's views to that parent and binds against the parent
 * itself, so getRoot() returns the parent. bind() throws an exception naming the first of the
 * three IDs it cannot find.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class PaylibWidgetMobileBinding implements ViewBinding {
  /**
   * A plain View, because on the inflate() path this is the caller's parent, whose type is not
   * fixed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkbox;

  private PaylibWidgetMobileBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaylibWidgetMobileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, so a null parent fails with the message "parent" before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent and returns parent. That is why
    // bind() receives parent rather than a new child view.
    inflater.inflate(R.layout.paylib_native_view_widget_mobile, parent);
    return bind(parent);
  }

  @NonNull
  public static PaylibWidgetMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget_checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new PaylibWidgetMobileBinding(rootView, icon, title, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
