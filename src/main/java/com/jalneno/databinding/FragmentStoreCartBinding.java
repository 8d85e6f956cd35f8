/*
 * Wraps the store cart screen layout, rooted in a NestedScrollView, in an object whose fields
 * reach its title, product list, price text views, coupon entry, tax tooltip, action button and
 * progress overlay. Inflating creates the layout and forwards the root to bind. bind finds
 * fourteen required children in a fixed order and turns the included progress layout into its own
 * binding on the way. The holder is built only when all fourteen are found; otherwise the first
 * absent id is resolved to its name and thrown, so every field of a built holder is non-null.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentStoreCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView discountValue;

  /**
   * Found by id and assigned as a Button. If the layout element's type is not assignable to
   * Button, the assignment in bind fails with a ClassCastException instead of skipping the view.
   */
  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView insertCoupon;

  @NonNull
  public final ImageView minimumTaxTooltip;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final TextView productsValue;

  @NonNull
  public final TextView taxesValue;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final ConstraintLayout valuesContainer;

  private FragmentStoreCartBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView discountValue, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull TextView insertCoupon,
      @NonNull ImageView minimumTaxTooltip, @NonNull ConstraintLayout ordersDetailsContainer,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull RecyclerView productsRecycler, @NonNull TextView productsValue,
      @NonNull TextView taxesValue, @NonNull TextView totalValue,
      @NonNull ConstraintLayout valuesContainer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.discountValue = discountValue;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.insertCoupon = insertCoupon;
    this.minimumTaxTooltip = minimumTaxTooltip;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.productsRecycler = productsRecycler;
    this.productsValue = productsValue;
    this.taxesValue = taxesValue;
    this.totalValue = totalValue;
    this.valuesContainer = valuesContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attaching is requested. parent, when
    // given, only supplies layout params here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_store_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCartBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      // Checks begin with the include. Because each failure leaves at once, a missing include is
      // reported ahead of any missing text view.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.floating_button;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.insert_coupon;
      TextView insertCoupon = ViewBindings.findChildViewById(rootView, id);
      if (insertCoupon == null) {
        break missingId;
      }

      id = R.id.minimum_tax_tooltip;
      ImageView minimumTaxTooltip = ViewBindings.findChildViewById(rootView, id);
      if (minimumTaxTooltip == null) {
        break missingId;
      }

      id = R.id.ordersDetailsContainer;
      ConstraintLayout ordersDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersDetailsContainer == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      // Because the check order is fixed, a layout missing both products_recycler and total_value
      // reports products_recycler, and total_value is never looked up.
      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.products_value;
      TextView productsValue = ViewBindings.findChildViewById(rootView, id);
      if (productsValue == null) {
        break missingId;
      }

      id = R.id.taxes_value;
      TextView taxesValue = ViewBindings.findChildViewById(rootView, id);
      if (taxesValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.values_container;
      ConstraintLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // All fourteen lookups have passed. The root cast limits this binding to layouts whose root
      // is a NestedScrollView.
      return new FragmentStoreCartBinding((NestedScrollView) rootView, binding_circularProgressBar,
          discountValue, floatingButton, guidelineTop, insertCoupon, minimumTaxTooltip,
          ordersDetailsContainer, pageTitle, pageTitleContainer, productsRecycler, productsValue,
          taxesValue, totalValue, valuesContainer);
    }
    // getResourceName resolves the last assigned id to a package:type/entry string. For example,
    // it gives com.jalneno:id/values_container when only that final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
