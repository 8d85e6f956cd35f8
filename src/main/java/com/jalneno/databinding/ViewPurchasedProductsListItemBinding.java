/*
 * Binds one purchased-product row. The layout is either inflated here or passed in, then bind
 * finds the divider, the vertical guideline, the product image, the name and the quantity under
 * the root and keeps them with the root in final fields. The lookups run in a fixed order and stop
 * at the first missing ID, which is reported by resource name in a NullPointerException. The root
 * can be reached both through getRoot and through the linearLayout field, since both hold the same
 * ConstraintLayout.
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

public final class ViewPurchasedProductsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Required just like the visible views: if the layout has no view with this ID, bind fails.
   */
  @NonNull
  public final Guideline guidelineVertical;

  /**
   * This is the root ConstraintLayout itself, taken by a cast in bind, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  private ViewPurchasedProductsListItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull View divider,
                                               @NonNull Guideline guidelineVertical,
                                               @NonNull ConstraintLayout linearLayout,
                                               @NonNull ImageView productImage,
                                               @NonNull TextView productName,
                                               @NonNull TextView productQuantity) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineVertical = guidelineVertical;
    this.linearLayout = linearLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedProductsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be built. The row is never attached at this
    // step.
    View root = inflater.inflate(R.layout.view_purchased_products_list_item, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedProductsListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Example: if the divider and guideline exist but product_image does not, id equals
    // product_image when control leaves the block, and name and quantity are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // The cast comes after the divider and guideline lookups. So a non-ConstraintLayout root
      // that is also missing the divider fails with the missing-view exception first, not with
      // ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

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

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView is cast again and is the same
      // object as linearLayout.
      return new ViewPurchasedProductsListItemBinding((ConstraintLayout) rootView, divider,
          guidelineVertical, linearLayout, productImage, productName, productQuantity);
    }
    // Turns the numeric ID that failed into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
