/*
 * Gives typed access to seven views of the card payment widget, including a constraint Barrier and
 * the ConstraintLayout holding the card. inflate puts the layout straight into the parent and
 * binds the parent as root. bind looks each view up in a fixed order and stops at the first absent
 * one.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.R;

public final class CardWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView changePaymentWayView;

  /**
   * Private so a binding can only come from bind, which has already checked every view for null.
   */
  private CardWidgetBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView firstLine,
      @NonNull ImageView icon, @NonNull TextView secondLine, @NonNull ImageView radioButton,
      @NonNull TextView changePaymentWayView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardContainer = cardContainer;
    this.firstLine = firstLine;
    this.icon = icon;
    this.secondLine = secondLine;
    this.radioButton = radioButton;
    this.changePaymentWayView = changePaymentWayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull alone does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, so parent, not a fresh view, is what bind
    // searches and keeps as root.
    inflater.inflate(R.layout.paylib_native_view_widget_card, parent);
    return bind(parent);
  }

  @NonNull
  public static CardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so a view found under this ID but of another class would
      // fail with ClassCastException at this assignment rather than return null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.card_view_radiobutton;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.change_payment_way_view;
      TextView changePaymentWayView = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentWayView == null) {
        break missingId;
      }

      return new CardWidgetBinding(rootView, barrier, cardContainer, firstLine, icon, secondLine,
          radioButton, changePaymentWayView);
    }
    // Example: if card_icon is absent, barrier, card_container and card_first_line were found
    // first, and the message reads Missing required view with ID: followed by the full resource
    // name of card_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
