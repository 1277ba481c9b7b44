/*
 * Binds a screen that stacks a loading message and a web payment view under one ConstraintLayout
 * root, each wrapped in its own nested binding. bind first binds the loading part and then the web
 * payment part. Errors from their required children therefore surface from those nested calls.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class WebPaymentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingMessageBinding loading;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebPaymentBinding webPayment;

  private WebPaymentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMessageBinding loading, @NonNull ConstraintLayout contentLayout,
      @NonNull WebPaymentBinding webPayment) {
    this.rootView = rootView;
    this.loading = loading;
    this.contentLayout = contentLayout;
    this.webPayment = webPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPaymentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingMessageBinding binding_loading = LoadingMessageBinding.bind(loading);

      // contentLayout is the root itself, the same object getRoot returns, and the cast runs
      // before web_payment is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.web_payment;
      View webPayment = ViewBindings.findChildViewById(rootView, id);
      if (webPayment == null) {
        break missingId;
      }
      // The web_payment view must itself be a ConstraintLayout that holds an app bar, an exit
      // button and a WebView, or WebPaymentBinding.bind throws.
      WebPaymentBinding binding_webPayment = WebPaymentBinding.bind(webPayment);

      return new WebPaymentLoadingBinding((ConstraintLayout) rootView, binding_loading,
          contentLayout, binding_webPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
