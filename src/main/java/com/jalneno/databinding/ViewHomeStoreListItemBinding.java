/*
 * Binds a store list-item layout whose ConstraintLayout root holds two images, a RelativeLayout
 * and two text views. Both inflate overloads end in bind, which checks the five children one after
 * another by ID, in the order of the fields. It returns a binding with all of them or throws on
 * the first one absent. The binding keeps view references only and holds no other state.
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

public final class ViewHomeStoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agencyLogo;

  /**
   * Typed as RelativeLayout, so the cast in bind fails with ClassCastException if the view with
   * this ID is a different type.
   */
  @NonNull
  public final RelativeLayout agencyLogoContainer;

  @NonNull
  public final TextView priceFrom;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  private ViewHomeStoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agencyLogo, @NonNull RelativeLayout agencyLogoContainer,
      @NonNull TextView priceFrom, @NonNull ImageView productImage,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.agencyLogo = agencyLogo;
    this.agencyLogoContainer = agencyLogoContainer;
    this.priceFrom = priceFrom;
    this.productImage = productImage;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to build params from and
    // are not applied; the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeStoreListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agency_logo;
      ImageView agencyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (agencyLogo == null) {
        break missingId;
      }

      id = R.id.agency_logo_container;
      RelativeLayout agencyLogoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (agencyLogoContainer == null) {
        break missingId;
      }

      id = R.id.price_from;
      TextView priceFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceFrom == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field passed here is non-null.
      return new ViewHomeStoreListItemBinding((ConstraintLayout) rootView, agencyLogo,
          agencyLogoContainer, priceFrom, productImage, productPrice);
    }
    // id is the ID whose lookup failed, e.g. R.id.price_from when the logo and its container exist
    // but the price label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
