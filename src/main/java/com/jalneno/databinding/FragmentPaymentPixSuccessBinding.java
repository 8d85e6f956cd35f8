/*
 * Gives typed, direct access to the views of the fragment_payment_pix_success layout, whose root
 * is a NestedScrollView. Both inflate overloads create the view tree from that layout and pass its
 * root to bind. bind finds each required child by ID in a fixed order and builds the object
 * through the private constructor only when none is missing. Fields are final and set once, the
 * nested loading view is held as a ViewCircularProgressBarBinding, and getRoot hands back the
 * scroll view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentPaymentPixSuccessBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout. bind casts the view it receives to NestedScrollView
   * to fill this, so a different root type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Both constraintLayout and constraintOne are children inside the scroll view, each found by its
   * own ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintOne;

  @NonNull
  public final Button copyCodeButton;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView expireTimeTitle;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The binding for the nested loading view, not the view object itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView orderGeneratedText;

  @NonNull
  public final ImageView orderQrCode;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView orderValueTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RelativeLayout pixContainer;

  @NonNull
  public final ImageView pixLogo;

  @NonNull
  public final TextView pixName;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentPaymentPixSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintOne,
      @NonNull Button copyCodeButton, @NonNull TextView expireTime,
      @NonNull TextView expireTimeTitle, @NonNull Guideline guidelineTop,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView orderGeneratedText,
      @NonNull ImageView orderQrCode, @NonNull TextView orderValue,
      @NonNull TextView orderValueTitle, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull RelativeLayout pixContainer,
      @NonNull ImageView pixLogo, @NonNull TextView pixName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintOne = constraintOne;
    this.copyCodeButton = copyCodeButton;
    this.expireTime = expireTime;
    this.expireTimeTitle = expireTimeTitle;
    this.guidelineTop = guidelineTop;
    this.loading = loading;
    this.orderGeneratedText = orderGeneratedText;
    this.orderQrCode = orderQrCode;
    this.orderValue = orderValue;
    this.orderValueTitle = orderValueTitle;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.pixContainer = pixContainer;
    this.pixLogo = pixLogo;
    this.pixName = pixName;
  }

  /**
   * Returns NestedScrollView instead of View, letting callers reach scroll-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no parent-derived layout params and
   * must be added to a hierarchy by the caller.
   */
  @NonNull
  public static FragmentPaymentPixSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPixSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach here. parent is used only to produce fitting layout
    // params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_payment_pix_success, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a null result breaks out of the labeled block,
   * id names the view that failed. The checks stop at the first absence: with both constraint_one
   * and pix_name missing, only constraint_one is reported, because the lookup of pix_name is never
   * reached.
   */
  @NonNull
  public static FragmentPaymentPixSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_one;
      ConstraintLayout constraintOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintOne == null) {
        break missingId;
      }

      id = R.id.copy_code_button;
      Button copyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeButton == null) {
        break missingId;
      }

      id = R.id.expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.expire_time_title;
      TextView expireTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTitle == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is found as a plain View, then handed to
      // ViewCircularProgressBarBinding.bind. The binding it returns is what the field stores.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

      id = R.id.order_generated_text;
      TextView orderGeneratedText = ViewBindings.findChildViewById(rootView, id);
      if (orderGeneratedText == null) {
        break missingId;
      }

      id = R.id.order_qr_code;
      ImageView orderQrCode = ViewBindings.findChildViewById(rootView, id);
      if (orderQrCode == null) {
        break missingId;
      }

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

      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      id = R.id.pix_container;
      RelativeLayout pixContainer = ViewBindings.findChildViewById(rootView, id);
      if (pixContainer == null) {
        break missingId;
      }

      id = R.id.pix_logo;
      ImageView pixLogo = ViewBindings.findChildViewById(rootView, id);
      if (pixLogo == null) {
        break missingId;
      }

      id = R.id.pix_name;
      TextView pixName = ViewBindings.findChildViewById(rootView, id);
      if (pixName == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have returned views. The cast to NestedScrollView
      // throws ClassCastException if rootView has another type, even though every ID matched.
      return new FragmentPaymentPixSuccessBinding((NestedScrollView) rootView, constraintLayout,
          constraintOne, copyCodeButton, expireTime, expireTimeTitle, guidelineTop,
          binding_loading, orderGeneratedText, orderQrCode, orderValue, orderValueTitle, pageTitle,
          pageTitleContainer, pixContainer, pixLogo, pixName);
    }
    // getResourceName gives the full name, for example "com.jalneno:id/order_qr_code". It
    // throws Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
