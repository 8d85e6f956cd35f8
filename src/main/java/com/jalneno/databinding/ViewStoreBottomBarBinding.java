/*
 * Binds the store bottom bar layout: a ConstraintLayout root holding a cart button container with
 * its icon and quantity text, plus categories and products TextViews. inflate builds the tree and
 * then calls bind. bind resolves five ids in declaration order, so a returned binding has every
 * field non-null. Otherwise bind throws a NullPointerException naming the first id it could not
 * find.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewStoreBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cartButton;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final TextView cartQuantity;

  @NonNull
  public final TextView categoriesButton;

  @NonNull
  public final TextView products;

  private ViewStoreBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cartButton, @NonNull ImageView cartIcon,
      @NonNull TextView cartQuantity, @NonNull TextView categoriesButton,
      @NonNull TextView products) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.cartIcon = cartIcon;
    this.cartQuantity = cartQuantity;
    this.categoriesButton = categoriesButton;
    this.products = products;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the bar's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_store_bottom_bar, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting. If cart_button exists but cart_icon does not,
      // control breaks with id equal to R.id.cart_icon, and the message names cart_icon even if
      // cart_quantity is also absent.
      id = R.id.cart_button;
      RelativeLayout cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_quantity;
      TextView cartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cartQuantity == null) {
        break missingId;
      }

      id = R.id.categories_button;
      TextView categoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesButton == null) {
        break missingId;
      }

      id = R.id.products;
      TextView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bar's root is a ConstraintLayout.
      return new ViewStoreBottomBarBinding((ConstraintLayout) rootView, cartButton, cartIcon,
          cartQuantity, categoriesButton, products);
    }
    // The numeric id becomes a readable package:type/entry name; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
