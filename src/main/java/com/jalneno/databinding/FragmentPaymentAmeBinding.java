/*
 * Connects the fragment_payment_ame layout to typed fields, so callers reach its views without
 * looking them up by id. Both inflate overloads end in bind. bind looks up nine views under the
 * root in a fixed order, wraps the loading view in its own ViewCircularProgressBarBinding, and
 * hands them all to the private constructor. A missing view stops construction with a
 * NullPointerException that names the view's resource id, so a binding that is returned has no
 * null field.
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

public final class FragmentPaymentAmeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to ConstraintLayout only after
   * every lookup has passed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout ameContainer;

  @NonNull
  public final ImageView ameLogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds a binding for the included loading view rather than the view itself; the view is reached
   * through this binding's own getRoot.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView orderValueTitle;

  @NonNull
  public final TextView pageTitle;

  /**
   * Private, so the only way to get an instance is bind. It stores the arguments as given and
   * checks nothing, because bind has already found each one.
   */
  private FragmentPaymentAmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ameContainer, @NonNull ImageView ameLogo,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull ViewCircularProgressBarBinding loading,
      @NonNull TextView orderValue, @NonNull TextView orderValueTitle,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.ameContainer = ameContainer;
    this.ameLogo = ameLogo;
    this.constraintLayout = constraintLayout;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.loading = loading;
    this.orderValue = orderValue;
    this.orderValueTitle = orderValueTitle;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the layout file are not applied,
   * and the view is left unattached.
   */
  @NonNull
  public static FragmentPaymentAmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentAmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for it. Passing false stops the
    // inflater from attaching the view, and attaching happens below as one explicit step.
    View root = inflater.inflate(R.layout.fragment_payment_ame, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything, so the given view must already contain every required child. The
   * lookups read the hierarchy and do not change it.
   */
  @NonNull
  public static FragmentPaymentAmeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ame_container;
      // The lookup order decides which id is reported. If both ame_container and ame_logo are
      // absent, only ame_container appears in the message.
      RelativeLayout ameContainer = ViewBindings.findChildViewById(rootView, id);
      if (ameContainer == null) {
        break missingId;
      }

      id = R.id.ame_logo;
      ImageView ameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ameLogo == null) {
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
      // The loading view is wrapped right after its lookup succeeds, before order_value is
      // checked.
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

      return new FragmentPaymentAmeBinding((ConstraintLayout) rootView, ameContainer, ameLogo,
          constraintLayout, floatingButton, guidelineTop, binding_loading, orderValue,
          orderValueTitle, pageTitle);
    }
    // At this point id still holds the id that failed. For R.id.order_value, for example, the
    // message carries a resource name of the form package:id/order_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
