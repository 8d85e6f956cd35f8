/*
 * Ties the signup success screen's layout to typed fields. Either inflate overload inflates the
 * layout detached and passes its root to bind. bind looks up each required child by id, wraps the
 * divider in its own binding, and hands everything to the private constructor. The root
 * ConstraintLayout fills both rootView and relativeLoginSuccessContainer. A missing child makes
 * bind throw, so a partial binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Every reference is final and set once from bind, so a binding stays tied to the single view tree
 * it was built from.
 */
public final class ActivitySignupSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final ImageView imageLoginSuccessSuccess;

  @NonNull
  public final TextView orderNumber;

  /**
   * Refers to the root itself rather than a separate child, because bind fills it by casting
   * rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLoginSuccessContainer;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessHeaderContainer;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessTextContainer;

  @NonNull
  public final TextView textLoginSuccessContinueWithoutVerify;

  @NonNull
  public final TextView textView2;

  /**
   * Nested binding over the divider view, so its inner views are reached through that binding's
   * type.
   */
  @NonNull
  public final ViewDividerBinding viewLoginSuccessTextDivider;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivitySignupSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button floatingButton, @NonNull ImageView imageLoginSuccessSuccess,
      @NonNull TextView orderNumber, @NonNull ConstraintLayout relativeLoginSuccessContainer,
      @NonNull ConstraintLayout relativeLoginSuccessHeaderContainer,
      @NonNull ConstraintLayout relativeLoginSuccessTextContainer,
      @NonNull TextView textLoginSuccessContinueWithoutVerify, @NonNull TextView textView2,
      @NonNull ViewDividerBinding viewLoginSuccessTextDivider) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.imageLoginSuccessSuccess = imageLoginSuccessSuccess;
    this.orderNumber = orderNumber;
    this.relativeLoginSuccessContainer = relativeLoginSuccessContainer;
    this.relativeLoginSuccessHeaderContainer = relativeLoginSuccessHeaderContainer;
    this.relativeLoginSuccessTextContainer = relativeLoginSuccessTextContainer;
    this.textLoginSuccessContinueWithoutVerify = textLoginSuccessContinueWithoutVerify;
    this.textView2 = textView2;
    this.viewLoginSuccessTextDivider = viewLoginSuccessTextDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually, so root is this layout's
    // ConstraintLayout, as bind's cast expects. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_signup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required child that is missing and reports only that child's id. rootView
   * must be a ConstraintLayout, or the cast further down fails.
   */
  @NonNull
  public static ActivitySignupSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.floating_button;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.image_login_success_success;
      ImageView imageLoginSuccessSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginSuccessSuccess == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // Needs no lookup, so id keeps order_number's id. Nothing can break out at this step, so
      // that stale value is never reported from here.
      ConstraintLayout relativeLoginSuccessContainer = (ConstraintLayout) rootView;

      id = R.id.relative_login_success_header_container;
      ConstraintLayout relativeLoginSuccessHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLoginSuccessHeaderContainer == null) {
        break missingId;
      }

      id = R.id.relative_login_success_text_container;
      ConstraintLayout relativeLoginSuccessTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLoginSuccessTextContainer == null) {
        break missingId;
      }

      id = R.id.text_login_success_continue_without_verify;
      TextView textLoginSuccessContinueWithoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (textLoginSuccessContinueWithoutVerify == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_login_success_text_divider;
      View viewLoginSuccessTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginSuccessTextDivider == null) {
        break missingId;
      }
      // Wraps the divider only after its null check, so ViewDividerBinding.bind always receives a
      // real view.
      ViewDividerBinding binding_viewLoginSuccessTextDivider = ViewDividerBinding.bind(viewLoginSuccessTextDivider);

      return new ActivitySignupSuccessBinding((ConstraintLayout) rootView, floatingButton,
          imageLoginSuccessSuccess, orderNumber, relativeLoginSuccessContainer,
          relativeLoginSuccessHeaderContainer, relativeLoginSuccessTextContainer,
          textLoginSuccessContinueWithoutVerify, textView2, binding_viewLoginSuccessTextDivider);
    }
    // Reached only through a break. getResourceName converts the failing id to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
