/*
 * Holds typed references to the views of the product detail layout, so code can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and wraps the included progress bar in its
 * own binding. Each field is final and set once by the private constructor, so a binding exists
 * only if all fourteen child views were found.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalneno.R;

/**
 * Represents the product details screen layout.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCartButton;

  @NonNull
  public final TextView buyButton;

  /**
   * Binding for the included progress-bar layout rather than a single view; reach that layout's
   * own views through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Both groups are ConstraintLayout helpers, so changing a group's visibility changes every view
   * it references at once.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final Group infoGroupTwo;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final TextView priceFrom;

  @NonNull
  public final ViewPager2 productBannerPager;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ImageView shareButton;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCartButton, @NonNull TextView buyButton,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull Group infoGroup, @NonNull Group infoGroupTwo,
      @NonNull ConstraintLayout informationContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView optionsRecycler, @NonNull TextView priceFrom,
      @NonNull ViewPager2 productBannerPager, @NonNull TextView productDescription,
      @NonNull TextView productPrice, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.addCartButton = addCartButton;
    this.buyButton = buyButton;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.infoGroup = infoGroup;
    this.infoGroupTwo = infoGroupTwo;
    this.informationContainer = informationContainer;
    this.nestedScrollView = nestedScrollView;
    this.optionsRecycler = optionsRecycler;
    this.priceFrom = priceFrom;
    this.productBannerPager = productBannerPager;
    this.productDescription = productDescription;
    this.productPrice = productPrice;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the new root; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_cart_button;
      // Lookups run in this order, so when several views are absent only the first is named in the
      // exception, such as add_cart_button ahead of share_button.
      TextView addCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The include's root is wrapped in its nested binding here, before any later view is
      // checked.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.info_group_two;
      Group infoGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (infoGroupTwo == null) {
        break missingId;
      }

      id = R.id.information_container;
      ConstraintLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.options_recycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.price_from;
      TextView priceFrom = ViewBindings.findChildViewById(rootView, id);
      if (priceFrom == null) {
        break missingId;
      }

      id = R.id.product_banner_pager;
      ViewPager2 productBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (productBannerPager == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, addCartButton, buyButton,
          binding_circularProgressBar, guidelineTop, infoGroup, infoGroupTwo, informationContainer,
          nestedScrollView, optionsRecycler, priceFrom, productBannerPager, productDescription,
          productPrice, shareButton);
    }
    // Turns the id left by the failed lookup into its resource name in package:type/entry form, so
    // a missing buy button gives a message ending in id/buy_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
