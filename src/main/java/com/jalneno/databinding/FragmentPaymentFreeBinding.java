/*
 * Gives typed access to the child views of the free-payment layout. Either inflate overload builds
 * the view tree and hands it to bind, which looks up every required child by id and passes them to
 * the private constructor. bind can also be called directly on a tree that already exists. If any
 * child is absent it throws an exception naming that id, so a returned instance has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentPaymentFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout billetContainer;

  @NonNull
  public final ImageView cardFlagLogo;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds a nested binding for an included progress layout rather than a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView pageTitle;

  private FragmentPaymentFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout billetContainer, @NonNull ImageView cardFlagLogo,
      @NonNull TextView cardHolderName, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.billetContainer = billetContainer;
    this.cardFlagLogo = cardFlagLogo;
    this.cardHolderName = cardHolderName;
    this.constraintLayout = constraintLayout;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.loading = loading;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout parameters come from it, but attach is always false;
    // attaching is done by hand below, so bind receives the new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_payment_free, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, which
    // skips the return; the method returns from inside only when all eight lookups succeed.
    missingId: {
      id = R.id.billet_container;
      RelativeLayout billetContainer = ViewBindings.findChildViewById(rootView, id);
      if (billetContainer == null) {
        break missingId;
      }

      id = R.id.card_flag_logo;
      ImageView cardFlagLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardFlagLogo == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Binds the included layout's own children; any failure in that nested bind is raised there,
      // not by the missing-id path below.
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new FragmentPaymentFreeBinding((ConstraintLayout) rootView, billetContainer,
          cardFlagLogo, cardHolderName, constraintLayout, floatingButton, guidelineTop,
          binding_loading, pageTitle);
    }
    // Turns the numeric id into its resource name, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
