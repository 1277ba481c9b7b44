/*
 * Binds a web payment screen: an app bar with an exit button above a WebView. bind resolves the
 * bar, the exit button and the WebView in that order, and it exposes the root twice, through
 * getRoot and as contentLayout. The web payment loading screen also binds it as a nested part.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class WebPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout webPaymentAppBar;

  @NonNull
  public final ImageButton webPaymentExitButton;

  /**
   * Not a child lookup: this field refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebView webPaymentWebView;

  private WebPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout webPaymentAppBar, @NonNull ImageButton webPaymentExitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull WebView webPaymentWebView) {
    this.rootView = rootView;
    this.webPaymentAppBar = webPaymentAppBar;
    this.webPaymentExitButton = webPaymentExitButton;
    this.contentLayout = contentLayout;
    this.webPaymentWebView = webPaymentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_payment_app_bar;
      ConstraintLayout webPaymentAppBar = ViewBindings.findChildViewById(rootView, id);
      if (webPaymentAppBar == null) {
        break missingId;
      }

      id = R.id.web_payment_exit_button;
      ImageButton webPaymentExitButton = ViewBindings.findChildViewById(rootView, id);
      if (webPaymentExitButton == null) {
        break missingId;
      }

      // The cast sits between two lookups. A missing app bar or exit button is reported first, but
      // a wrong root type throws ClassCastException here, before web_payment_web_view is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.web_payment_web_view;
      WebView webPaymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webPaymentWebView == null) {
        break missingId;
      }

      return new WebPaymentBinding((ConstraintLayout) rootView, webPaymentAppBar,
          webPaymentExitButton, contentLayout, webPaymentWebView);
    }
    // id holds the ID of the failed lookup; for example, it is R.id.web_payment_web_view when only
    // the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
