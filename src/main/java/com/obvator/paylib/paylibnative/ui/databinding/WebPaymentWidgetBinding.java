/*
 * Inflates and binds the web payment widget layout. inflate attaches the layout to a required
 * parent and then binds the parent itself, so the result's root is that parent. bind can also be
 * called directly on a view that already contains the title, icon and checkbox children. A missing
 * child ends bind with a NullPointerException naming its id.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class WebPaymentWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View, since bind stores whatever root it is given without a cast.
   */
  @NonNull private final View rootView;

  @NonNull public final TextView title;

  @NonNull public final ImageView webPayIcon;

  @NonNull public final ImageView widgetCheckbox;

  private WebPaymentWidgetBinding(
      @NonNull View rootView,
      @NonNull TextView title,
      @NonNull ImageView webPayIcon,
      @NonNull ImageView widgetCheckbox) {
    this.rootView = rootView;
    this.title = title;
    this.webPayIcon = webPayIcon;
    this.widgetCheckbox = widgetCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails at once with NullPointerException("parent"), because the layout has to be
   * attached to a parent and not returned as its own root.
   */
  @NonNull
  public static WebPaymentWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to parent, which
    // is why the next line binds parent instead of the returned view.
    inflater.inflate(R.layout.paylib_native_view_widget_web_payment, parent);
    // Lookups now search the whole parent, so getRoot() of the result returns parent.
    return bind(parent);
  }

  @NonNull
  public static WebPaymentWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_pay_icon;
      ImageView webPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (webPayIcon == null) {
        break missingId;
      }

      id = R.id.widget_checkbox;
      ImageView widgetCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (widgetCheckbox == null) {
        break missingId;
      }

      // No cast is applied, so any View root is accepted, unlike the other bindings in this
      // package.
      return new WebPaymentWidgetBinding(rootView, title, webPayIcon, widgetCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
