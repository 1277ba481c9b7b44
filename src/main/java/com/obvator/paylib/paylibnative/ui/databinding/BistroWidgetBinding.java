/*
 * Gives typed access to the icon, info, title and checkbox views of the bistro widget layout.
 * inflate adds the layout directly into the given parent and binds that parent as the root. bind
 * works on any view that already holds the layout and fails on the first missing view, so a built
 * binding never holds null.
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

public final class BistroWidgetBinding implements ViewBinding {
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

  private BistroWidgetBinding(@NonNull View rootView, @NonNull ImageView icon,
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
  public static BistroWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before it reaches
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent attaches the inflated views to it, which is why bind then receives
    // parent itself as the root.
    inflater.inflate(R.layout.paylib_native_view_widget_bistro, parent);
    return bind(parent);
  }

  @NonNull
  public static BistroWidgetBinding bind(@NonNull View rootView) {
    int id;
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

      return new BistroWidgetBinding(rootView, icon, info, title, checkbox);
    }
    // id still holds the lookup that failed; for example, if tv_info is absent the message names
    // tv_info, not iv_icon, which was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
