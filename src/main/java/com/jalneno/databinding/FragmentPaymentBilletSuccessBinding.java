/*
 * Connects the fragment_payment_billet_success layout to typed fields under a NestedScrollView
 * root. inflate produces the view tree, and bind resolves eleven ids in turn. Along the way bind
 * wraps two included layouts in their own bindings: loading in ViewCircularProgressBarBinding and
 * store_billet in ViewBilletListItemBinding. The first lookup that returns null ends the process
 * with a NullPointerException naming that id, so a returned binding never has null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentPaymentBilletSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to NestedScrollView only after every lookup succeeds, so a
   * root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView billetChargeDescription;

  /**
   * bind sets no adapter or layout manager on this list. Callers must supply both before it can
   * show any rows.
   */
  @NonNull
  public final RecyclerView billetListRecycler;

  /**
   * Typed as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final ImageView imageLoginSuccessSuccess;

  /**
   * Binding for the included loading layout; the view found under R.id.loading is its getRoot.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessHeaderContainer;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessTextContainer;

  /**
   * A single ViewBilletListItemBinding bound directly on the store_billet view. It is separate
   * from any rows that billetListRecycler creates.
   */
  @NonNull
  public final ViewBilletListItemBinding storeBillet;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so the only source of instances is bind. Two of its arguments are nested bindings
   * rather than views.
   */
  private FragmentPaymentBilletSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView billetChargeDescription, @NonNull RecyclerView billetListRecycler,
      @NonNull View divider, @NonNull Button floatingButton,
      @NonNull ImageView imageLoginSuccessSuccess, @NonNull ViewCircularProgressBarBinding loading,
      @NonNull ConstraintLayout relativeLoginSuccessHeaderContainer,
      @NonNull ConstraintLayout relativeLoginSuccessTextContainer,
      @NonNull ViewBilletListItemBinding storeBillet, @NonNull TextView textView2,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.billetChargeDescription = billetChargeDescription;
    this.billetListRecycler = billetListRecycler;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.imageLoginSuccessSuccess = imageLoginSuccessSuccess;
    this.loading = loading;
    this.relativeLoginSuccessHeaderContainer = relativeLoginSuccessHeaderContainer;
    this.relativeLoginSuccessTextContainer = relativeLoginSuccessTextContainer;
    this.storeBillet = storeBillet;
    this.textView2 = textView2;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached for the caller to place.
   */
  @NonNull
  public static FragmentPaymentBilletSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBilletSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here is used only for layout params, because attachment is handled by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_payment_billet_success, parent, false);
    // Assumes a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view and creates nothing new except the two nested bindings.
   */
  @NonNull
  public static FragmentPaymentBilletSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.billet_charge_description;
      TextView billetChargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (billetChargeDescription == null) {
        break missingId;
      }

      id = R.id.billet_list_recycler;
      RecyclerView billetListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billetListRecycler == null) {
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

      id = R.id.image_login_success_success;
      ImageView imageLoginSuccessSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginSuccessSuccess == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapped as soon as the loading lookup succeeds, before the two ConstraintLayout containers
      // are checked.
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

      // The view is first found as a plain View, then passed to ViewBilletListItemBinding.bind,
      // which resolves its inner views.
      id = R.id.store_billet;
      View storeBillet = ViewBindings.findChildViewById(rootView, id);
      if (storeBillet == null) {
        break missingId;
      }
      ViewBilletListItemBinding binding_storeBillet = ViewBilletListItemBinding.bind(storeBillet);

      // Checked only after store_billet has been wrapped, so a missing textView2 is reported after
      // the nested binding has already been built.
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

      return new FragmentPaymentBilletSuccessBinding((NestedScrollView) rootView,
          billetChargeDescription, billetListRecycler, divider, floatingButton,
          imageLoginSuccessSuccess, binding_loading, relativeLoginSuccessHeaderContainer,
          relativeLoginSuccessTextContainer, binding_storeBillet, textView2, topGuideline);
    }
    // id holds the last value assigned. If top_guideline is the one missing, the message ends with
    // a resource name ending in id/top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
