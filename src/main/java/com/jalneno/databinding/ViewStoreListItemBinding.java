/*
 * Binds the store list item layout: a ConstraintLayout root with two ImageViews, a RecyclerView
 * for products, a RelativeLayout and a store title TextView. inflate builds and optionally
 * attaches the tree, then bind resolves all five ids in declaration order and stores the views in
 * public final fields. A missing view makes bind throw a NullPointerException naming the first
 * absent id, so no binding exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewStoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agencyLogo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView productListRecycler;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView storeTitle;

  private ViewStoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agencyLogo, @NonNull ImageView imageView2,
      @NonNull RecyclerView productListRecycler, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.agencyLogo = agencyLogo;
    this.imageView2 = imageView2;
    this.productListRecycler = productListRecycler;
    this.relativeLayout9 = relativeLayout9;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the view handed to bind; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.view_store_list_item, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the failing id to the message below.
    missingId: {
      id = R.id.agency_logo;
      // The search covers the root's descendants by id. A view with this id that is not an
      // ImageView makes the assignment throw ClassCastException rather than return null.
      ImageView agencyLogo = ViewBindings.findChildViewById(rootView, id);
      if (agencyLogo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.product_list_recycler;
      // The RecyclerView is only located; nothing here sets its adapter or layout manager.
      RecyclerView productListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productListRecycler == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ViewStoreListItemBinding((ConstraintLayout) rootView, agencyLogo, imageView2,
          productListRecycler, relativeLayout9, storeTitle);
    }
    // For example, if relativeLayout9 is absent, id equals R.id.relativeLayout9 here and
    // store_title was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
