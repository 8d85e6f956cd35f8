/*
 * Gives typed access to the child views of the Google Pay payment layout, including the order
 * value labels and a pay button. inflate creates the view tree and passes it to bind, which finds
 * ten children by id, wraps the included progress layout in its own binding, and calls the private
 * constructor. bind may also be used on a tree that was inflated elsewhere. A single missing child
 * aborts the whole bind with an exception naming it, so callers never see a partly filled
 * instance.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FragmentPaymentGooglePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ImageView cardFlagLogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout gPayContainer;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A nested binding, not a view: the included progress layout is bound as its own object when the
   * parent binding is built.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView orderValueTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Button payButton;

  private FragmentPaymentGooglePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull ImageView cardFlagLogo,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout gPayContainer,
      @NonNull Guideline guidelineTop, @NonNull ViewCircularProgressBarBinding loading,
      @NonNull TextView orderValue, @NonNull TextView orderValueTitle, @NonNull TextView pageTitle,
      @NonNull Button payButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cardFlagLogo = cardFlagLogo;
    this.constraintLayout = constraintLayout;
    this.gPayContainer = gPayContainer;
    this.guidelineTop = guidelineTop;
    this.loading = loading;
    this.orderValue = orderValue;
    this.orderValueTitle = orderValueTitle;
    this.pageTitle = pageTitle;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to place the root, for example as the view
    // a fragment returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is inflated detached so that bind gets the layout
    // root, then added by hand if requested.
    View root = inflater.inflate(R.layout.fragment_payment_google_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentGooglePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The checks run in field order and stop at the first miss. For example, if only order_value
    // is absent, the first six lookups succeed, id is set to R.id.order_value, the null check
    // breaks out, and that id is reported even if later views would also be missing.
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_flag_logo;
      ImageView cardFlagLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardFlagLogo == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.g_pay_container;
      RelativeLayout gPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (gPayContainer == null) {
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
      // Runs before the remaining lookups, so a fault inside the included layout is raised by the
      // nested bind before order_value and the later views are checked.
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

      id = R.id.order_value;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.order_value_title;
      TextView orderValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderValueTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; another view type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPaymentGooglePayBinding((ConstraintLayout) rootView, buttonContainer,
          cardFlagLogo, constraintLayout, gPayContainer, guidelineTop, binding_loading, orderValue,
          orderValueTitle, pageTitle, payButton);
    }
    // Reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name in the message, so the log shows
    // which view the layout did not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
