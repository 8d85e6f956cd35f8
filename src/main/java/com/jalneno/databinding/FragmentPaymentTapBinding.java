/*
 * Binds the views of the fragment_payment_tap layout to typed, final fields. Both inflate
 * overloads inflate the layout and end in bind, and callers may also pass an existing root to bind
 * directly. The bind method looks up each required child by id and wraps the view under loading in
 * a ViewCircularProgressBarBinding. It constructs an instance only when all lookups succeed. The
 * root is a ConstraintLayout, returned by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Every public field is final and non-null once an instance exists, because bind throws instead of
 * constructing a binding with a view missing.
 */
public final class FragmentPaymentTapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group draws nothing itself, but setting its visibility changes the
   * visibility of the views it references. It is still required, so bind throws if the layout
   * lacks it.
   */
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
   * Holds the nested binding for the included layout, not the include's root view.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final AppCompatTextView orientationOneDescription;

  @NonNull
  public final AppCompatImageView orientationOneIcon;

  @NonNull
  public final AppCompatTextView orientationTitle;

  @NonNull
  public final AppCompatTextView orientationTitleDescription;

  @NonNull
  public final AppCompatTextView orientationTwoDescription;

  @NonNull
  public final AppCompatImageView orientationTwoIcon;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final Group storeGroup;

  @NonNull
  public final RelativeLayout tapContainer;

  @NonNull
  public final ImageView tapLogo;

  @NonNull
  public final TextView tapName;

  @NonNull
  public final TextView valueInput;

  @NonNull
  public final TextView valueTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores references without checking
   * them and trusts bind's argument order.
   */
  private FragmentPaymentTapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group eventGroup,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull TextView installmentInput, @NonNull TextView installmentTitle,
      @NonNull ViewCircularProgressBarBinding loading,
      @NonNull AppCompatTextView orientationOneDescription,
      @NonNull AppCompatImageView orientationOneIcon,
      @NonNull AppCompatTextView orientationTitle,
      @NonNull AppCompatTextView orientationTitleDescription,
      @NonNull AppCompatTextView orientationTwoDescription,
      @NonNull AppCompatImageView orientationTwoIcon, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull Group storeGroup,
      @NonNull RelativeLayout tapContainer, @NonNull ImageView tapLogo, @NonNull TextView tapName,
      @NonNull TextView valueInput, @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.constraintLayout = constraintLayout;
    this.eventGroup = eventGroup;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.installmentInput = installmentInput;
    this.installmentTitle = installmentTitle;
    this.loading = loading;
    this.orientationOneDescription = orientationOneDescription;
    this.orientationOneIcon = orientationOneIcon;
    this.orientationTitle = orientationTitle;
    this.orientationTitleDescription = orientationTitleDescription;
    this.orientationTwoDescription = orientationTwoDescription;
    this.orientationTwoIcon = orientationTwoIcon;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.storeGroup = storeGroup;
    this.tapContainer = tapContainer;
    this.tapLogo = tapLogo;
    this.tapName = tapName;
    this.valueInput = valueInput;
    this.valueTitle = valueTitle;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which the three-argument inflate may
   * already have attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentPaymentTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for layout params and always passes attach as false, then
   * adds the root by hand. This way the method returns the layout root rather than the parent.
   * With attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPaymentTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_tap, parent, false);
    // Attaching happens before bind, so if bind throws, the root remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids under rootView in a fixed order and stops at the first missing one.
   * That order decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentPaymentTapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each break missingId skips to the error code below with id holding the failed id. Only the
    // return inside the block leaves without throwing.
    missingId: {
      id = R.id.appCompatImageView;
      // A null result means no view under rootView has this id. A view of another class under the
      // id fails with a ClassCastException at this assignment instead.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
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
      // Found as a plain View, because it is only the root to be passed to
      // ViewCircularProgressBarBinding.bind, which binds the included layout's children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so this nested bind has already happened even if a
      // later view is missing.
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

      id = R.id.orientation_one_description;
      AppCompatTextView orientationOneDescription = ViewBindings.findChildViewById(rootView, id);
      if (orientationOneDescription == null) {
        break missingId;
      }

      id = R.id.orientation_one_icon;
      AppCompatImageView orientationOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (orientationOneIcon == null) {
        break missingId;
      }

      id = R.id.orientation_title;
      AppCompatTextView orientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (orientationTitle == null) {
        break missingId;
      }

      id = R.id.orientation_title_description;
      AppCompatTextView orientationTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (orientationTitleDescription == null) {
        break missingId;
      }

      id = R.id.orientation_two_description;
      AppCompatTextView orientationTwoDescription = ViewBindings.findChildViewById(rootView, id);
      if (orientationTwoDescription == null) {
        break missingId;
      }

      id = R.id.orientation_two_icon;
      AppCompatImageView orientationTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (orientationTwoIcon == null) {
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

      id = R.id.store_group;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.tap_container;
      RelativeLayout tapContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapContainer == null) {
        break missingId;
      }

      id = R.id.tap_logo;
      ImageView tapLogo = ViewBindings.findChildViewById(rootView, id);
      if (tapLogo == null) {
        break missingId;
      }

      id = R.id.tap_name;
      TextView tapName = ViewBindings.findChildViewById(rootView, id);
      if (tapName == null) {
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

      // Reached only when every id was found. The cast requires the root to be a ConstraintLayout,
      // and the arguments must keep the constructor's parameter order, because same-typed views
      // swapped here would compile but bind to the wrong fields.
      return new FragmentPaymentTapBinding((ConstraintLayout) rootView, appCompatImageView,
          constraintLayout, eventGroup, floatingButton, guidelineTop, installmentInput,
          installmentTitle, binding_loading, orientationOneDescription, orientationOneIcon,
          orientationTitle, orientationTitleDescription, orientationTwoDescription, orientationTwoIcon,
          pageTitle, pageTitleContainer, storeGroup, tapContainer, tapLogo, tapName, valueInput,
          valueTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing tap_logo leaves id at R.id.tap_logo, so the name ends in id/tap_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the exception reaches the caller of bind or inflate with the resource
    // name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
