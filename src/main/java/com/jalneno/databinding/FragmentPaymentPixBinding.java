/*
 * Gives typed, direct access to the views of the fragment_payment_pix layout. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind looks up every
 * required child by ID, stops at the first one that is absent, and otherwise passes them all to
 * the private constructor. The result is an object whose final fields are all set, with the nested
 * loading view wrapped in its own ViewCircularProgressBarBinding and the root returned by getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentPaymentPixBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it receives, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout ameContainer;

  /**
   * A child found by R.id.constraintLayout, distinct from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Group eventGroup;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView installmentInput;

  @NonNull
  public final TextView installmentTitle;

  /**
   * Holds the binding built for the nested loading view rather than the view itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final ImageView pixLogo;

  @NonNull
  public final TextView pixName;

  @NonNull
  public final Group storeGroup;

  @NonNull
  public final TextView valueInput;

  @NonNull
  public final TextView valueTitle;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed a
   * null check there.
   */
  private FragmentPaymentPixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ameContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group eventGroup, @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull TextView installmentInput, @NonNull TextView installmentTitle,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull ImageView pixLogo,
      @NonNull TextView pixName, @NonNull Group storeGroup, @NonNull TextView valueInput,
      @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.ameContainer = ameContainer;
    this.constraintLayout = constraintLayout;
    this.eventGroup = eventGroup;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.installmentInput = installmentInput;
    this.installmentTitle = installmentTitle;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.pixLogo = pixLogo;
    this.pixName = pixName;
    this.storeGroup = storeGroup;
    this.valueInput = valueInput;
    this.valueTitle = valueTitle;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to supply layout params and nothing
   * is attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only to build fitting layout
    // params. Attaching, if asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_payment_pix, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order inside the labeled block. Any null jumps past the return
   * to the error path, with id still holding the ID that failed. Only the first absence is
   * reported: if both ame_container and value_title were missing, the lookup stops at
   * ame_container and value_title is never tried.
   */
  @NonNull
  public static FragmentPaymentPixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ame_container;
      RelativeLayout ameContainer = ViewBindings.findChildViewById(rootView, id);
      if (ameContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.event_group;
      Group eventGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventGroup == null) {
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
      // The loading view is fetched as a plain View and then passed to
      // ViewCircularProgressBarBinding.bind. Only the binding it returns is kept.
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

      id = R.id.store_group;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.value_input;
      TextView valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every ID was found.
      return new FragmentPaymentPixBinding((ConstraintLayout) rootView, ameContainer,
          constraintLayout, eventGroup, floatingButton, guidelineTop, installmentInput,
          installmentTitle, binding_loading, pageTitle, pageTitleContainer, pixLogo, pixName,
          storeGroup, valueInput, valueTitle);
    }
    // The error names the missing view's resource, for example "com.jalneno:id/pix_logo".
    // getResourceName throws Resources.NotFoundException if the ID is not in this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
