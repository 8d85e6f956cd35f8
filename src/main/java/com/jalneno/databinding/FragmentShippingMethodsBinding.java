/*
 * Builds a typed holder for the shipping-methods screen layout, with direct fields for its
 * progress overlay, title area, container and list. Either inflate overload creates the layout and
 * passes the new root to bind. bind looks up each required child by id and builds the holder only
 * when every one is found. The first absent id stops the lookups and is thrown as an exception
 * naming that resource, so a holder never exists with a missing view.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentShippingMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final ConstraintLayout shippingMethodsContainer;

  @NonNull
  public final RecyclerView shippingRecycler;

  private FragmentShippingMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer,
      @NonNull ConstraintLayout shippingMethodsContainer,
      @NonNull RecyclerView shippingRecycler) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.shippingMethodsContainer = shippingMethodsContainer;
    this.shippingRecycler = shippingRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and does not attach it, so the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params and nothing is attached here.
    // Attaching happens below, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shipping_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingMethodsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Hands the found include root to the included layout's own bind, so that layout's children
      // are bound by its binding rather than here.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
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

      id = R.id.shippingMethodsContainer;
      ConstraintLayout shippingMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodsContainer == null) {
        break missingId;
      }

      id = R.id.shipping_recycler;
      RecyclerView shippingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shippingRecycler == null) {
        break missingId;
      }

      return new FragmentShippingMethodsBinding((ConstraintLayout) rootView,
          binding_circularProgressBar, guidelineTop, pageTitle, pageTitleContainer,
          shippingMethodsContainer, shippingRecycler);
    }
    // Turns the id from the last failed lookup into its full resource name. For example, if only
    // the list is absent, every earlier lookup passes, id holds shipping_recycler, and the name
    // reads like com.jalneno:id/shipping_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
