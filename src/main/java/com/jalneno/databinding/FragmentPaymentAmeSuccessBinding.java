/*
 * Connects the fragment_payment_ame_success layout, whose root is a NestedScrollView, to typed
 * fields. The inflate overloads create the view tree and pass it to bind. bind checks ten ids in
 * sequence, wraps loading in a ViewCircularProgressBarBinding, and builds the binding through the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first id that failed. An object that is returned therefore holds a non-null reference in every
 * field.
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

public final class FragmentPaymentAmeSuccessBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot. bind casts it to NestedScrollView only after all ten
   * lookups pass, so a different root type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout ameContainer;

  @NonNull
  public final ImageView ameLogo;

  @NonNull
  public final TextView billetChargeDescription;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a plain View, so callers get only View methods through this field, whatever class the
   * layout declares.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Binding of the included loading layout; its getRoot gives the view that was found under
   * R.id.loading.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  /**
   * Private, so instances come only from bind. It assigns each argument once into a final field
   * and performs no checks.
   */
  private FragmentPaymentAmeSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout ameContainer, @NonNull ImageView ameLogo,
      @NonNull TextView billetChargeDescription, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer) {
    this.rootView = rootView;
    this.ameContainer = ameContainer;
    this.ameLogo = ameLogo;
    this.billetChargeDescription = billetChargeDescription;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static FragmentPaymentAmeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentAmeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment is left to the explicit addView
    // below, so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_payment_ame_success, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view. Each lookup searches beneath rootView, and the first null
   * ends the block.
   */
  @NonNull
  public static FragmentPaymentAmeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ame_container;
      RelativeLayout ameContainer = ViewBindings.findChildViewById(rootView, id);
      if (ameContainer == null) {
        break missingId;
      }

      id = R.id.ame_logo;
      ImageView ameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ameLogo == null) {
        break missingId;
      }

      // This id is checked third, so if both it and constraintLayout are missing, the exception
      // names billet_charge_description.
      id = R.id.billet_charge_description;
      TextView billetChargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (billetChargeDescription == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapped immediately after its own null check, so the nested binding is built before the
      // page_title lookup runs.
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The last check. If everything before it was found and this one is missing, the message
      // names pageTitleContainer.
      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      return new FragmentPaymentAmeSuccessBinding((NestedScrollView) rootView, ameContainer, ameLogo,
          billetChargeDescription, constraintLayout, divider, floatingButton, guidelineTop,
          binding_loading, pageTitle, pageTitleContainer);
    }
    // id holds the value assigned just before the failing lookup. For a missing divider, the text
    // becomes "Missing required view with ID: " followed by a resource name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
