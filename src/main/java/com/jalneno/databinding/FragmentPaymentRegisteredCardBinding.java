/*
 * Gives typed, direct access to the views of the fragment_payment_registered_card layout,
 * including Material TextInputLayout and TextInputEditText fields for the CVV. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind finds every required
 * child by ID, stops at the first missing one, and otherwise builds the object through the private
 * constructor. All fields are final and set once, the nested loading view is held as a
 * ViewCircularProgressBarBinding, and getRoot returns the ConstraintLayout root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.R;

public final class FragmentPaymentRegisteredCardBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. bind fills it by casting its argument to ConstraintLayout, so the
   * view passed in must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ImageView cardFlagLogo;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final TextView cardNumber;

  /**
   * A child found by R.id.constraintLayout, separate from the root although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * cvvContainer and cvvInput are found by separate IDs, so both must be present in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextInputLayout cvvContainer;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final TextView cvvTitle;

  /**
   * Typed as plain View, so bind accepts whatever widget class carries R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView installmentInput;

  @NonNull
  public final TextView installmentTitle;

  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  /**
   * guidelineTop and verticalGuide are two distinct Guideline views, each with its own ID.
   */
  @NonNull
  public final Guideline verticalGuide;

  /**
   * Private, so every instance comes from bind, and each argument has already passed a null check.
   */
  private FragmentPaymentRegisteredCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardContainer, @NonNull ImageView cardFlagLogo,
      @NonNull TextView cardHolderName, @NonNull TextView cardNumber,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout cvvContainer,
      @NonNull TextInputEditText cvvInput, @NonNull TextView cvvTitle, @NonNull View divider,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull TextView installmentInput, @NonNull TextView installmentTitle,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardFlagLogo = cardFlagLogo;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.constraintLayout = constraintLayout;
    this.cvvContainer = cvvContainer;
    this.cvvInput = cvvInput;
    this.cvvTitle = cvvTitle;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.installmentInput = installmentInput;
    this.installmentTitle = installmentTitle;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.verticalGuide = verticalGuide;
  }

  /**
   * Returns ConstraintLayout instead of View, so no cast is needed for layout-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent the root gets no parent-derived
   * layout params and is left for the caller to attach.
   */
  @NonNull
  public static FragmentPaymentRegisteredCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRegisteredCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. parent only shapes the layout params, and the addView
    // below handles attaching when asked.
    View root = inflater.inflate(R.layout.fragment_payment_registered_card, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the seventeen lookups in a fixed order, setting id before each, so a null result breaks
   * out of the labeled block with id naming the view that failed. Only the first gap is reported:
   * if card_container and vertical_guide were both absent, the checks end at card_container and
   * vertical_guide is never looked up.
   */
  @NonNull
  public static FragmentPaymentRegisteredCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cvv_container;
      TextInputLayout cvvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvvContainer == null) {
        break missingId;
      }

      id = R.id.cvv_input;
      TextInputEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.cvv_title;
      TextView cvvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvvTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.installment_input;
      TextView installmentInput = ViewBindings.findChildViewById(rootView, id);
      if (installmentInput == null) {
        break missingId;
      }

      id = R.id.installment_title;
      TextView installmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View and passed to ViewCircularProgressBarBinding.bind. Only the
      // returned binding is kept for the field.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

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

      id = R.id.vertical_guide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found views. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even with every ID present.
      return new FragmentPaymentRegisteredCardBinding((ConstraintLayout) rootView, cardContainer,
          cardFlagLogo, cardHolderName, cardNumber, constraintLayout, cvvContainer, cvvInput,
          cvvTitle, divider, floatingButton, guidelineTop, installmentInput, installmentTitle,
          binding_loading, pageTitle, pageTitleContainer, verticalGuide);
    }
    // The message gives the full resource name, for example "com.jalneno:id/cvv_input". An
    // unknown ID makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
