/*
 * Binds a cart product row: a ConstraintLayout root holding a vertical Guideline, a product image,
 * name, price and price label texts, and an options text. It also holds a quantity RelativeLayout
 * with add and remove images and a value text, plus a remove icon. bind resolves eleven children
 * by id in field order and aliases the root as relativeEventListItemContainer. Any absent child
 * ends the pass with a NullPointerException naming that child's id. Both inflate overloads create
 * the tree and route it through bind, so a binding exists only once every field is set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewCartProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline serves only as an anchor for constraints, yet bind still requires it, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextView options;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productItemQuantity;

  @NonNull
  public final ImageView productItemQuantityQuantityAdd;

  @NonNull
  public final ImageView productItemQuantityRemove;

  @NonNull
  public final TextView productItemQuantityValue;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceTitle;

  /**
   * Filled from the root itself in bind, so it and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  @NonNull
  public final ImageView removeIcon;

  private ViewCartProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull TextView options,
      @NonNull ImageView productImage, @NonNull RelativeLayout productItemQuantity,
      @NonNull ImageView productItemQuantityQuantityAdd,
      @NonNull ImageView productItemQuantityRemove, @NonNull TextView productItemQuantityValue,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productPriceTitle,
      @NonNull ConstraintLayout relativeEventListItemContainer, @NonNull ImageView removeIcon) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.options = options;
    this.productImage = productImage;
    this.productItemQuantity = productItemQuantity;
    this.productItemQuantityQuantityAdd = productItemQuantityQuantityAdd;
    this.productItemQuantityRemove = productItemQuantityRemove;
    this.productItemQuantityValue = productItemQuantityValue;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceTitle = productPriceTitle;
    this.relativeEventListItemContainer = relativeEventListItemContainer;
    this.removeIcon = removeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: no parent for layout params, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself, which bind requires;
    // attaching, if wanted, happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_cart_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order, and the first null wins. With productImage and removeIcon both
      // absent, the pass stops at product_image, id names it, and the eight lookups after it never
      // run.
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_item_quantity;
      RelativeLayout productItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productItemQuantity == null) {
        break missingId;
      }

      // The quantity controls are searched from the root like all other children, not from
      // productItemQuantity, so they are found anywhere under the root.
      id = R.id.product_item_quantity_quantity_add;
      ImageView productItemQuantityQuantityAdd = ViewBindings.findChildViewById(rootView, id);
      if (productItemQuantityQuantityAdd == null) {
        break missingId;
      }

      id = R.id.product_item_quantity_remove;
      ImageView productItemQuantityRemove = ViewBindings.findChildViewById(rootView, id);
      if (productItemQuantityRemove == null) {
        break missingId;
      }

      id = R.id.product_item_quantity_value;
      TextView productItemQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (productItemQuantityValue == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_title;
      TextView productPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTitle == null) {
        break missingId;
      }

      // Taking the root needs no lookup, so id stays at product_price_title until remove_icon
      // replaces it.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      return new ViewCartProductItemBinding((ConstraintLayout) rootView, guidelineVertical, options,
          productImage, productItemQuantity, productItemQuantityQuantityAdd,
          productItemQuantityRemove, productItemQuantityValue, productName, productPrice,
          productPriceTitle, relativeEventListItemContainer, removeIcon);
    }
    // getResourceName returns the full package, type and entry name of the missing id, resolved
    // through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
