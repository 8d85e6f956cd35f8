/*
 * Gives typed access to an order row: a product image, name, quantity, status text and status icon
 * inside a ConstraintLayout. bind first resolves four children by id, then takes the container
 * from the root itself, then resolves the status icon. The constructor receives every reference at
 * once, so the holder is either complete or never built. Either inflate overload ends in the same
 * bind.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductOrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final AppCompatTextView productStatus;

  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  @NonNull
  public final ImageView statusIcon;

  private ViewProductOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView productName, @NonNull TextView productQuantity,
      @NonNull AppCompatTextView productStatus,
      @NonNull ConstraintLayout relativeEventListItemContainer, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.image = image;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productStatus = productStatus;
    this.relativeEventListItemContainer = relativeEventListItemContainer;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root gets no container layout
    // params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is supplied, it is used only for layout params; attaching happens in the addView
    // call below.
    View root = inflater.inflate(R.layout.view_product_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOrderListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_status;
      // findChildViewById is generic, so the cast to AppCompatTextView happens on assignment; a
      // view of another type at product_status throws ClassCastException instead of breaking out.
      AppCompatTextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      // This field is not looked up by id: it is the root itself, so
      // relativeEventListItemContainer and getRoot() return the same object. id is left unchanged
      // here, so if status_icon is missing the message still names status_icon.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ViewProductOrderListItemBinding((ConstraintLayout) rootView, image, productName,
          productQuantity, productStatus, relativeEventListItemContainer, statusIcon);
    }
    // getResourceName returns the qualified form, so a missing status icon produces a message of
    // the form "Missing required view with ID: <package>:id/status_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
