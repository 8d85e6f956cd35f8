/*
 * Holds typed references to the views of the fragment_payment_under_analysis layout, whose root is
 * a NestedScrollView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id, wraps the loading child in a ViewCircularProgressBarBinding,
 * and hands everything to the private constructor. bind can also be called on its own for a tree
 * that already exists. When any required child is absent, bind throws a NullPointerException
 * naming the first missing id, so every returned binding has all of its fields set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Every reference is final and set once, and the constructor is private, so instances come only
 * from bind, either directly or through inflate.
 */
public final class FragmentPaymentUnderAnalysisBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the view it was given to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button accelerateApproveButton;

  @NonNull
  public final ConstraintLayout accelerateApproveContainer;

  @NonNull
  public final TextView accelerateApproveDescription;

  @NonNull
  public final TextView accelerateApproveTitle;

  @NonNull
  public final TextView analysisDescription;

  @NonNull
  public final TextView billExample;

  @NonNull
  public final TextView billExampleTitle;

  @NonNull
  public final TextView checkYourInvoice;

  @NonNull
  public final TextView checkYourInvoiceTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Button identityVerificationButton;

  @NonNull
  public final ConstraintLayout identityVerificationContainer;

  @NonNull
  public final TextView identityVerificationDescription;

  @NonNull
  public final TextView identityVerificationTitle;

  @NonNull
  public final ImageView imageLoginSuccessSuccess;

  /**
   * Holds the nested binding built over the child with id loading, not that child view itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessHeaderContainer;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessTextContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Stores the references exactly as passed, with no checks of its own; the non-null marks on the
   * fields hold because bind calls this only after every lookup has returned a view.
   */
  private FragmentPaymentUnderAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull Button accelerateApproveButton, @NonNull ConstraintLayout accelerateApproveContainer,
      @NonNull TextView accelerateApproveDescription, @NonNull TextView accelerateApproveTitle,
      @NonNull TextView analysisDescription, @NonNull TextView billExample,
      @NonNull TextView billExampleTitle, @NonNull TextView checkYourInvoice,
      @NonNull TextView checkYourInvoiceTitle, @NonNull View divider,
      @NonNull Button floatingButton, @NonNull Button identityVerificationButton,
      @NonNull ConstraintLayout identityVerificationContainer,
      @NonNull TextView identityVerificationDescription,
      @NonNull TextView identityVerificationTitle, @NonNull ImageView imageLoginSuccessSuccess,
      @NonNull ViewCircularProgressBarBinding loading,
      @NonNull ConstraintLayout relativeLoginSuccessHeaderContainer,
      @NonNull ConstraintLayout relativeLoginSuccessTextContainer, @NonNull TextView textView2,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.accelerateApproveButton = accelerateApproveButton;
    this.accelerateApproveContainer = accelerateApproveContainer;
    this.accelerateApproveDescription = accelerateApproveDescription;
    this.accelerateApproveTitle = accelerateApproveTitle;
    this.analysisDescription = analysisDescription;
    this.billExample = billExample;
    this.billExampleTitle = billExampleTitle;
    this.checkYourInvoice = checkYourInvoice;
    this.checkYourInvoiceTitle = checkYourInvoiceTitle;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.identityVerificationButton = identityVerificationButton;
    this.identityVerificationContainer = identityVerificationContainer;
    this.identityVerificationDescription = identityVerificationDescription;
    this.identityVerificationTitle = identityVerificationTitle;
    this.imageLoginSuccessSuccess = imageLoginSuccessSuccess;
    this.loading = loading;
    this.relativeLoginSuccessHeaderContainer = relativeLoginSuccessHeaderContainer;
    this.relativeLoginSuccessTextContainer = relativeLoginSuccessTextContainer;
    this.textView2 = textView2;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance held since construction on every call.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentUnderAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent-supplied
    // layout params and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentUnderAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attachment is always
    // false here because with true, LayoutInflater would return the parent, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_payment_under_analysis, parent, false);
    // Setting attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null when no match is found, which is the condition each check below
   * tests. Lookups run in a fixed order and stop at the first absent child, so when several are
   * missing only the earliest one in this order is reported.
   */
  @NonNull
  public static FragmentPaymentUnderAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.accelerate_approve_button;
      Button accelerateApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (accelerateApproveButton == null) {
        break missingId;
      }

      id = R.id.accelerate_approve_container;
      ConstraintLayout accelerateApproveContainer = ViewBindings.findChildViewById(rootView, id);
      if (accelerateApproveContainer == null) {
        break missingId;
      }

      id = R.id.accelerate_approve_description;
      TextView accelerateApproveDescription = ViewBindings.findChildViewById(rootView, id);
      if (accelerateApproveDescription == null) {
        break missingId;
      }

      id = R.id.accelerate_approve_title;
      TextView accelerateApproveTitle = ViewBindings.findChildViewById(rootView, id);
      if (accelerateApproveTitle == null) {
        break missingId;
      }

      id = R.id.analysis_description;
      TextView analysisDescription = ViewBindings.findChildViewById(rootView, id);
      if (analysisDescription == null) {
        break missingId;
      }

      // Example: if the layout lacks bill_example, the five lookups above succeed, id becomes
      // R.id.bill_example, the check breaks out of the block, and the error names that id.
      id = R.id.bill_example;
      TextView billExample = ViewBindings.findChildViewById(rootView, id);
      if (billExample == null) {
        break missingId;
      }

      id = R.id.bill_example_title;
      TextView billExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (billExampleTitle == null) {
        break missingId;
      }

      id = R.id.check_your_invoice;
      TextView checkYourInvoice = ViewBindings.findChildViewById(rootView, id);
      if (checkYourInvoice == null) {
        break missingId;
      }

      id = R.id.check_your_invoice_title;
      TextView checkYourInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkYourInvoiceTitle == null) {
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

      id = R.id.identity_verification_button;
      Button identityVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (identityVerificationButton == null) {
        break missingId;
      }

      id = R.id.identity_verification_container;
      ConstraintLayout identityVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityVerificationContainer == null) {
        break missingId;
      }

      id = R.id.identity_verification_description;
      TextView identityVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (identityVerificationDescription == null) {
        break missingId;
      }

      id = R.id.identity_verification_title;
      TextView identityVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityVerificationTitle == null) {
        break missingId;
      }

      id = R.id.image_login_success_success;
      ImageView imageLoginSuccessSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginSuccessSuccess == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View because it is not kept directly: it is wrapped by the nested bind
      // call below, and that binding is what the constructor receives.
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

      // Reached only when every lookup succeeded. The root is cast here, after the child checks,
      // so a root of another type surfaces as a ClassCastException only once all children were
      // found.
      return new FragmentPaymentUnderAnalysisBinding((NestedScrollView) rootView,
          accelerateApproveButton, accelerateApproveContainer, accelerateApproveDescription,
          accelerateApproveTitle, analysisDescription, billExample, billExampleTitle,
          checkYourInvoice, checkYourInvoiceTitle, divider, floatingButton,
          identityVerificationButton, identityVerificationContainer,
          identityVerificationDescription, identityVerificationTitle, imageLoginSuccessSuccess,
          binding_loading, relativeLoginSuccessHeaderContainer, relativeLoginSuccessTextContainer,
          textView2, topGuideline);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind need not declare it, and a layout missing a
    // required child fails here at binding time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
