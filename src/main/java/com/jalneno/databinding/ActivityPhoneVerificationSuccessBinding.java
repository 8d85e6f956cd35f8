/*
 * Wraps the activity_phone_verification_success layout in typed fields for its button, image,
 * texts, guideline and divider. The inflate overloads build the tree and pass its root to bind.
 * bind looks up each required child by ID in turn, wraps the divider in its own binding, and
 * throws at the first one that is missing. The root must be a ConstraintLayout; it backs both
 * getRoot and relativePhoneVerificationCodeContainer.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ActivityPhoneVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageVerificationSuccess;

  /**
   * Filled with the root view itself rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout relativePhoneVerificationCodeContainer;

  @NonNull
  public final TextView textVerificationReady;

  @NonNull
  public final TextView textVerificationSuccess;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for the divider, looked up under the titleDivider ID rather than title_divider,
   * so the layout must use that exact name.
   */
  @NonNull
  public final ViewDividerBinding titleDivider;

  private ActivityPhoneVerificationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageVerificationSuccess,
      @NonNull ConstraintLayout relativePhoneVerificationCodeContainer,
      @NonNull TextView textVerificationReady, @NonNull TextView textVerificationSuccess,
      @NonNull TextView title, @NonNull ViewDividerBinding titleDivider) {
    // Reached only from bind after each lookup succeeded, so every field is non-null.
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.imageVerificationSuccess = imageVerificationSuccess;
    this.relativePhoneVerificationCodeContainer = relativePhoneVerificationCodeContainer;
    this.textVerificationReady = textVerificationReady;
    this.textVerificationSuccess = textVerificationSuccess;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.activity_phone_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationSuccessBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    // The first missing child stops the search with id naming it. For example, if floating_button
    // and guideline_top are found but image_verification_success is not, id still holds
    // R.id.image_verification_success when the break runs, and the message names that entry.
    missingId: {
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

      id = R.id.image_verification_success;
      ImageView imageVerificationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageVerificationSuccess == null) {
        break missingId;
      }

      // Cast without a lookup, so id keeps its previous value; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout relativePhoneVerificationCodeContainer = (ConstraintLayout) rootView;

      id = R.id.text_verification_ready;
      TextView textVerificationReady = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationReady == null) {
        break missingId;
      }

      id = R.id.text_verification_success;
      TextView textVerificationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationSuccess == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      // The found view is handed to ViewDividerBinding.bind, and the field keeps that binding
      // rather than the raw view.
      ViewDividerBinding binding_titleDivider = ViewDividerBinding.bind(titleDivider);

      return new ActivityPhoneVerificationSuccessBinding((ConstraintLayout) rootView, floatingButton,
          guidelineTop, imageVerificationSuccess, relativePhoneVerificationCodeContainer,
          textVerificationReady, textVerificationSuccess, title, binding_titleDivider);
    }
    // Converts the numeric ID to its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
