/*
 * Binds the fragment_payment_order_verify layout. inflate turns the resource into views and passes
 * the root to bind. bind finds seven required children by id, wraps the one at loading in a
 * ViewCircularProgressBarBinding, and passes them to the private constructor. A null lookup makes
 * bind throw a NullPointerException naming that id, so no instance holds a missing view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Fields are final and set only by the constructor; the root passed to bind must be a
 * NestedScrollView, or the cast in bind fails.
 */
public final class FragmentPaymentOrderVerifyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageLoginSuccessSuccess;

  /**
   * Holds a nested binding built from the child with id loading, so that child's own views are
   * reached through it.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessHeaderContainer;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessTextContainer;

  @NonNull
  public final TextView screenDescription;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Guideline topGuideline;

  private FragmentPaymentOrderVerifyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageLoginSuccessSuccess,
      @NonNull ViewCircularProgressBarBinding loading,
      @NonNull ConstraintLayout relativeLoginSuccessHeaderContainer,
      @NonNull ConstraintLayout relativeLoginSuccessTextContainer,
      @NonNull TextView screenDescription, @NonNull TextView textView2,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.imageLoginSuccessSuccess = imageLoginSuccessSuccess;
    this.loading = loading;
    this.relativeLoginSuccessHeaderContainer = relativeLoginSuccessHeaderContainer;
    this.relativeLoginSuccessTextContainer = relativeLoginSuccessTextContainer;
    this.screenDescription = screenDescription;
    this.textView2 = textView2;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOrderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; a parent, when given,
    // only supplies its layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_payment_order_verify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; bind runs after this, so a failed
      // lookup leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOrderVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the id under test when a break leaves the block. For example, if textView2 is
    // absent, the first five lookups pass, id becomes R.id.textView2, and the thrown message names
    // that resource.
    missingId: {
      id = R.id.image_login_success_success;
      ImageView imageLoginSuccessSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginSuccessSuccess == null) {
        break missingId;
      }

      id = R.id.loading;
      // Taken as a plain View and wrapped only after the null check, so
      // ViewCircularProgressBarBinding.bind never receives null.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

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

      id = R.id.screen_description;
      TextView screenDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenDescription == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; rootView's type is checked only by this cast.
      return new FragmentPaymentOrderVerifyBinding((NestedScrollView) rootView,
          imageLoginSuccessSuccess, binding_loading, relativeLoginSuccessHeaderContainer,
          relativeLoginSuccessTextContainer, screenDescription, textView2, topGuideline);
    }
    // getResourceName turns the recorded id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
