/*
 * Binds a widget layout made of an icon, info text, title and checkbox into a parent the caller
 * supplies. inflate() attaches the layout to the parent and binds against the parent itself, so
 * getRoot() is the parent. bind() looks up the four views in order and throws an exception naming
 * the first missing ID.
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

public final class PaylibWidgetSbolpayBinding implements ViewBinding {
  /**
   * A plain View, because inflate() passes the caller's parent as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkbox;

  private PaylibWidgetSbolpayBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView info, @NonNull TextView title, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.title = title;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaylibWidgetSbolpayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation, so nothing is added to a parent when it fails; the
    // message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.paylib_native_view_widget_sbolpay, parent);
    // The parent is bound rather than a new child, because inflating with a non-null root attaches
    // the views and returns that root.
    return bind(parent);
  }

  @NonNull
  public static PaylibWidgetSbolpayBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_icon is found but tv_info is missing, the exception
    // reports tv_info.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      return new PaylibWidgetSbolpayBinding(rootView, icon, info, title, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
