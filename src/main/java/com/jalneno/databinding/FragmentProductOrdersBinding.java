/*
 * Binds the product orders layout, which holds a pull-to-refresh order list, a progress bar, a
 * login prompt and an empty-list message. The inflate overloads build the view tree and pass its
 * root to bind. bind finds nine required children by id in a fixed order and wraps the included
 * progress bar in its own binding. If any child is absent, no binding is made and a
 * NullPointerException names the first missing id.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Represents the product orders screen layout.
 */
public final class FragmentProductOrdersBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included progress-bar layout; its own child views are reached through
   * it.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  /**
   * The three login_needed views form one prompt and the three no_products views form an
   * empty-list message; each of the six is its own field, with no group tying them together here.
   */
  @NonNull
  public final Button loginNeededButton;

  @NonNull
  public final ImageView loginNeededImage;

  @NonNull
  public final TextView loginNeededText;

  @NonNull
  public final TextView noProductsDescription;

  @NonNull
  public final ImageView noProductsImage;

  @NonNull
  public final TextView noProductsTitle;

  @NonNull
  public final RecyclerView orderListRecycler;

  /**
   * Pull-to-refresh container, found by its own id independently of orderListRecycler.
   */
  @NonNull
  public final SwipeRefreshLayout refreshOrderList;

  private FragmentProductOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Button loginNeededButton, @NonNull ImageView loginNeededImage,
      @NonNull TextView loginNeededText, @NonNull TextView noProductsDescription,
      @NonNull ImageView noProductsImage, @NonNull TextView noProductsTitle,
      @NonNull RecyclerView orderListRecycler, @NonNull SwipeRefreshLayout refreshOrderList) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.loginNeededButton = loginNeededButton;
    this.loginNeededImage = loginNeededImage;
    this.loginNeededText = loginNeededText;
    this.noProductsDescription = noProductsDescription;
    this.noProductsImage = noProductsImage;
    this.noProductsTitle = noProductsTitle;
    this.orderListRecycler = orderListRecycler;
    this.refreshOrderList = refreshOrderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the new root rather than parent; the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_product_orders, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The progress bar is checked first, so if both it and the login button were absent the
      // message would name circular_progress_bar.
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so the nested binding is created even when a later
      // view turns out missing and this method throws.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.login_needed_button;
      Button loginNeededButton = ViewBindings.findChildViewById(rootView, id);
      if (loginNeededButton == null) {
        break missingId;
      }

      id = R.id.login_needed_image;
      ImageView loginNeededImage = ViewBindings.findChildViewById(rootView, id);
      if (loginNeededImage == null) {
        break missingId;
      }

      id = R.id.login_needed_text;
      TextView loginNeededText = ViewBindings.findChildViewById(rootView, id);
      if (loginNeededText == null) {
        break missingId;
      }

      id = R.id.no_products_description;
      TextView noProductsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noProductsDescription == null) {
        break missingId;
      }

      id = R.id.no_products_image;
      ImageView noProductsImage = ViewBindings.findChildViewById(rootView, id);
      if (noProductsImage == null) {
        break missingId;
      }

      id = R.id.no_products_title;
      TextView noProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noProductsTitle == null) {
        break missingId;
      }

      id = R.id.order_list_recycler;
      RecyclerView orderListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_order_list;
      SwipeRefreshLayout refreshOrderList = ViewBindings.findChildViewById(rootView, id);
      if (refreshOrderList == null) {
        break missingId;
      }

      return new FragmentProductOrdersBinding((ConstraintLayout) rootView,
          binding_circularProgressBar, loginNeededButton, loginNeededImage, loginNeededText,
          noProductsDescription, noProductsImage, noProductsTitle, orderListRecycler,
          refreshOrderList);
    }
    // Reached only through a break; getResourceName turns the id from the failed step into a
    // package:type/entry name, such as one ending in id/refresh_order_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
