/*
 * Gives typed, direct access to the seven child views of the fragment_payment_rejected layout,
 * whose root is a NestedScrollView. The inflate overloads build the tree and pass its root to
 * bind. bind finds each child by ID in a fixed order and creates the object through the private
 * constructor only when none is missing. The nested loading view is held as a
 * ViewCircularProgressBarBinding, and getRoot returns the scroll view.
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

public final class FragmentPaymentRejectedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView checkYourInvoiceTitle;

  @NonNull
  public final ImageView imageLoginSuccessSuccess;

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
   * Private, so instances come only from bind, after each argument has passed a null check.
   */
  private FragmentPaymentRejectedBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView checkYourInvoiceTitle, @NonNull ImageView imageLoginSuccessSuccess,
      @NonNull ViewCircularProgressBarBinding loading,
      @NonNull ConstraintLayout relativeLoginSuccessHeaderContainer,
      @NonNull ConstraintLayout relativeLoginSuccessTextContainer, @NonNull TextView textView2,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.checkYourInvoiceTitle = checkYourInvoiceTitle;
    this.imageLoginSuccessSuccess = imageLoginSuccessSuccess;
    this.loading = loading;
    this.relativeLoginSuccessHeaderContainer = relativeLoginSuccessHeaderContainer;
    this.relativeLoginSuccessTextContainer = relativeLoginSuccessTextContainer;
    this.textView2 = textView2;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns NestedScrollView rather than View, so scroll-specific calls need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there are no parent-derived layout params, and the
   * caller attaches the root itself.
   */
  @NonNull
  public static FragmentPaymentRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here. parent only shapes the layout params, and the addView below attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every lookup, so a null result breaks out of the labeled block with id naming
   * the failed view. The checks stop at the first gap: if check_your_invoice_title and
   * top_guideline were both absent, only check_your_invoice_title is reported.
   */
  @NonNull
  public static FragmentPaymentRejectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.check_your_invoice_title;
      TextView checkYourInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkYourInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.image_login_success_success;
      ImageView imageLoginSuccessSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginSuccessSuccess == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View and passed to ViewCircularProgressBarBinding.bind. The field keeps
      // the returned binding.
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

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when all
      // seven IDs were found.
      return new FragmentPaymentRejectedBinding((NestedScrollView) rootView, checkYourInvoiceTitle,
          imageLoginSuccessSuccess, binding_loading, relativeLoginSuccessHeaderContainer,
          relativeLoginSuccessTextContainer, textView2, topGuideline);
    }
    // getResourceName turns the failed ID into its full package:id/name form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
