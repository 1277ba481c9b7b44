/*
 * Binds a widget layout of an icon, info text, title and checkbox into a parent the caller
 * supplies; it has the same structure as PaylibWidgetSbolpayBinding but uses a different layout
 * resource. inflate() attaches the layout's views to the parent and binds against that parent.
 * bind() looks up iv_icon, tv_info, tv_title and widget_checkbox in order and throws an exception
 * naming the first one it cannot find.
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

public final class PaylibWidgetTinkoffBinding implements ViewBinding {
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

  /**
   * The constructor is private, so instances come only from bind(), after all four views have been
   * found.
   */
  private PaylibWidgetTinkoffBinding(@NonNull View rootView, @NonNull ImageView icon,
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
  public static PaylibWidgetTinkoffBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check throws a NullPointerException with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call returns the parent with the layout's views attached. The result is ignored because
    // parent is bound directly.
    inflater.inflate(R.layout.paylib_native_view_widget_tinkoff, parent);
    return bind(parent);
  }

  @NonNull
  public static PaylibWidgetTinkoffBinding bind(@NonNull View rootView) {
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

      return new PaylibWidgetTinkoffBinding(rootView, icon, info, title, checkbox);
    }
    // Reached only through a break, when id holds the resource that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
