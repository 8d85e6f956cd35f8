/*
 * Binds the view_store_order_product_list_item layout, exposing its guideline, image and text
 * views and its root container as final fields. inflate creates the view tree and hands it to
 * bind. bind resolves six child ids in a fixed order, stops at the first one not found, and only
 * then wraps the root. The root ConstraintLayout is stored twice, as rootView and as
 * relativeEventListItemContainer, so both fields refer to the same object.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewStoreOrderProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextView options;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceTitle;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  private ViewStoreOrderProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull TextView options,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productPriceTitle,
      @NonNull ConstraintLayout relativeEventListItemContainer) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.options = options;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceTitle = productPriceTitle;
    this.relativeEventListItemContainer = relativeEventListItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreOrderProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreOrderProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are created for it;
    // with attachToParent false the root stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.view_store_order_product_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here raises NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreOrderProductListItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and control breaks out of the
    // labeled block, the error names exactly the view that was missing.
    int id;
    missingId: {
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

      // The root itself is the container, so no lookup is made; this cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs only after all six
      // children were found.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

      return new ViewStoreOrderProductListItemBinding((ConstraintLayout) rootView,
          guidelineVertical, options, productImage, productName, productPrice, productPriceTitle,
          relativeEventListItemContainer);
    }
    // getResourceName gives a package:type/entry string, for example one ending in
    // id/product_price if the price text view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
