/*
 * Holds typed references to the views of the fragment_payment_new_card layout, so callers reach
 * them without repeated id lookups. The two inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind looks up every required child by id, wraps the progress-bar
 * child in its own binding, and hands everything to the private constructor. If a lookup comes
 * back null, bind stops and throws a NullPointerException naming that id's resource, so an
 * instance exists only when every listed view was found.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the views
 * found at bind time; a freshly inflated layout needs a new instance from inflate or bind.
 */
public final class FragmentPaymentNewCardBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; bind casts whatever view it
   * is given to NestedScrollView, so the layout root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a raw view: bind wraps the child found under
   * circular_progress_bar with ViewCircularProgressBarBinding.bind, and that child's own views are
   * reached through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextInputLayout cvvFieldContainer;

  @NonNull
  public final TextInputEditText cvvFieldInput;

  @NonNull
  public final TextView cvvFieldTitle;

  @NonNull
  public final Spinner flagField;

  @NonNull
  public final TextView flagFieldTitle;

  @NonNull
  public final Button floatingButton;

  /**
   * A layout guideline with no visible content; bind still requires it, and its absence fails
   * binding just as a missing input field would.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout holderCpfFieldContainer;

  @NonNull
  public final TextInputEditText holderCpfFieldInput;

  @NonNull
  public final TextView holderCpfFieldTitle;

  @NonNull
  public final TextInputLayout holderNameFieldContainer;

  @NonNull
  public final TextInputEditText holderNameFieldInput;

  @NonNull
  public final TextView holderNameFieldTitle;

  @NonNull
  public final TextInputLayout installmentFieldContainer;

  @NonNull
  public final TextInputEditText installmentFieldInput;

  @NonNull
  public final TextView installmentFieldTitle;

  /**
   * isNotOwner and isOwner are looked up by id on their own; whether they sit inside radioGroup is
   * set by the layout, and nothing here links them to it.
   */
  @NonNull
  public final RadioButton isNotOwner;

  @NonNull
  public final RadioButton isOwner;

  @NonNull
  public final TextInputLayout numberFieldContainer;

  @NonNull
  public final TextInputEditText numberFieldInput;

  @NonNull
  public final TextView numberFieldTitle;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView pageInsideTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RelativeLayout payWithTapContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CheckBox saveCardCheckbox;

  @NonNull
  public final ImageView tapCardIcon;

  @NonNull
  public final RelativeLayout tapCardIconContainer;

  @NonNull
  public final RelativeLayout tapCardTitleContainer;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final ConstraintLayout validityCvv;

  @NonNull
  public final TextInputLayout validityFieldContainer;

  @NonNull
  public final TextInputEditText validityFieldInput;

  @NonNull
  public final TextView validityFieldTitle;

  @NonNull
  public final ConstraintLayout valuesContainer;

  /**
   * Private, so instances come only from bind, which passes non-null views; the constructor itself
   * does no checks and just stores each argument in the field of the same name.
   */
  private FragmentPaymentNewCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextInputLayout cvvFieldContainer, @NonNull TextInputEditText cvvFieldInput,
      @NonNull TextView cvvFieldTitle, @NonNull Spinner flagField,
      @NonNull TextView flagFieldTitle, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull TextInputLayout holderCpfFieldContainer,
      @NonNull TextInputEditText holderCpfFieldInput, @NonNull TextView holderCpfFieldTitle,
      @NonNull TextInputLayout holderNameFieldContainer,
      @NonNull TextInputEditText holderNameFieldInput, @NonNull TextView holderNameFieldTitle,
      @NonNull TextInputLayout installmentFieldContainer,
      @NonNull TextInputEditText installmentFieldInput, @NonNull TextView installmentFieldTitle,
      @NonNull RadioButton isNotOwner, @NonNull RadioButton isOwner,
      @NonNull TextInputLayout numberFieldContainer, @NonNull TextInputEditText numberFieldInput,
      @NonNull TextView numberFieldTitle, @NonNull ConstraintLayout ordersDetailsContainer,
      @NonNull TextView pageInsideTitle, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull RelativeLayout payWithTapContainer,
      @NonNull RadioGroup radioGroup, @NonNull CheckBox saveCardCheckbox,
      @NonNull ImageView tapCardIcon, @NonNull RelativeLayout tapCardIconContainer,
      @NonNull RelativeLayout tapCardTitleContainer, @NonNull TextView totalValue,
      @NonNull ConstraintLayout validityCvv, @NonNull TextInputLayout validityFieldContainer,
      @NonNull TextInputEditText validityFieldInput, @NonNull TextView validityFieldTitle,
      @NonNull ConstraintLayout valuesContainer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.cvvFieldContainer = cvvFieldContainer;
    this.cvvFieldInput = cvvFieldInput;
    this.cvvFieldTitle = cvvFieldTitle;
    this.flagField = flagField;
    this.flagFieldTitle = flagFieldTitle;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.holderCpfFieldContainer = holderCpfFieldContainer;
    this.holderCpfFieldInput = holderCpfFieldInput;
    this.holderCpfFieldTitle = holderCpfFieldTitle;
    this.holderNameFieldContainer = holderNameFieldContainer;
    this.holderNameFieldInput = holderNameFieldInput;
    this.holderNameFieldTitle = holderNameFieldTitle;
    this.installmentFieldContainer = installmentFieldContainer;
    this.installmentFieldInput = installmentFieldInput;
    this.installmentFieldTitle = installmentFieldTitle;
    this.isNotOwner = isNotOwner;
    this.isOwner = isOwner;
    this.numberFieldContainer = numberFieldContainer;
    this.numberFieldInput = numberFieldInput;
    this.numberFieldTitle = numberFieldTitle;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.pageInsideTitle = pageInsideTitle;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.payWithTapContainer = payWithTapContainer;
    this.radioGroup = radioGroup;
    this.saveCardCheckbox = saveCardCheckbox;
    this.tapCardIcon = tapCardIcon;
    this.tapCardIconContainer = tapCardIconContainer;
    this.tapCardTitleContainer = tapCardTitleContainer;
    this.totalValue = totalValue;
    this.validityCvv = validityCvv;
    this.validityFieldContainer = validityFieldContainer;
    this.validityFieldInput = validityFieldInput;
    this.validityFieldTitle = validityFieldTitle;
    this.valuesContainer = valuesContainer;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * a parent and stays detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_payment_new_card, parent, false);
    // Attachment is done here with addView instead, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order, from circular_progress_bar through
   * values_container, and returns only when all were found. rootView need not come from inflate,
   * but it must be a NestedScrollView, or the cast at the end throws ClassCastException.
   * ViewBindings.findChildViewById searches rootView's descendants for the id.
   */
  @NonNull
  public static FragmentPaymentNewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being tested when break missingId leaves this block, so the code after it
    // can report which lookup failed. For example, if cvv_field_input is absent, the first two
    // lookups succeed, id becomes R.id.cvv_field_input, its null check breaks out, and the message
    // names that resource.
    missingId: {
      id = R.id.circular_progress_bar;
      // Fetched as a plain View because it is wrapped in a binding rather than exposed directly;
      // the wrapper is built only after the null check, so ViewCircularProgressBarBinding.bind
      // never receives null.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what reaches the constructor and the
      // circularProgressBar field.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.cvv_field_container;
      // findChildViewById is generic, so the result is assigned without a visible cast. A view
      // with this id but another class fails here with ClassCastException, not with the
      // missing-view message.
      TextInputLayout cvvFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvvFieldContainer == null) {
        break missingId;
      }

      id = R.id.cvv_field_input;
      TextInputEditText cvvFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvFieldInput == null) {
        break missingId;
      }

      id = R.id.cvv_field_title;
      TextView cvvFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvvFieldTitle == null) {
        break missingId;
      }

      id = R.id.flag_field;
      Spinner flagField = ViewBindings.findChildViewById(rootView, id);
      if (flagField == null) {
        break missingId;
      }

      id = R.id.flag_field_title;
      TextView flagFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (flagFieldTitle == null) {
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

      id = R.id.holder_cpf_field_container;
      TextInputLayout holderCpfFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (holderCpfFieldContainer == null) {
        break missingId;
      }

      id = R.id.holder_cpf_field_input;
      TextInputEditText holderCpfFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (holderCpfFieldInput == null) {
        break missingId;
      }

      id = R.id.holder_cpf_field_title;
      TextView holderCpfFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderCpfFieldTitle == null) {
        break missingId;
      }

      id = R.id.holder_name_field_container;
      TextInputLayout holderNameFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (holderNameFieldContainer == null) {
        break missingId;
      }

      id = R.id.holder_name_field_input;
      TextInputEditText holderNameFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (holderNameFieldInput == null) {
        break missingId;
      }

      id = R.id.holder_name_field_title;
      TextView holderNameFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderNameFieldTitle == null) {
        break missingId;
      }

      id = R.id.installment_field_container;
      TextInputLayout installmentFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentFieldContainer == null) {
        break missingId;
      }

      id = R.id.installment_field_input;
      TextInputEditText installmentFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (installmentFieldInput == null) {
        break missingId;
      }

      id = R.id.installment_field_title;
      TextView installmentFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentFieldTitle == null) {
        break missingId;
      }

      id = R.id.is_not_owner;
      RadioButton isNotOwner = ViewBindings.findChildViewById(rootView, id);
      if (isNotOwner == null) {
        break missingId;
      }

      id = R.id.is_owner;
      RadioButton isOwner = ViewBindings.findChildViewById(rootView, id);
      if (isOwner == null) {
        break missingId;
      }

      id = R.id.number_field_container;
      TextInputLayout numberFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldContainer == null) {
        break missingId;
      }

      id = R.id.number_field_input;
      TextInputEditText numberFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldInput == null) {
        break missingId;
      }

      id = R.id.number_field_title;
      TextView numberFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldTitle == null) {
        break missingId;
      }

      // This resource name is already camelCase, unlike most ids in the layout, which are
      // snake_case; the field name comes out the same as the id either way, as it also does for
      // pageTitleContainer.
      id = R.id.ordersDetailsContainer;
      ConstraintLayout ordersDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersDetailsContainer == null) {
        break missingId;
      }

      id = R.id.page_inside_title;
      TextView pageInsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageInsideTitle == null) {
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

      id = R.id.pay_with_tap_container;
      RelativeLayout payWithTapContainer = ViewBindings.findChildViewById(rootView, id);
      if (payWithTapContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save_card_checkbox;
      CheckBox saveCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckbox == null) {
        break missingId;
      }

      id = R.id.tap_card_icon;
      ImageView tapCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tapCardIcon == null) {
        break missingId;
      }

      id = R.id.tap_card_icon_container;
      RelativeLayout tapCardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapCardIconContainer == null) {
        break missingId;
      }

      id = R.id.tap_card_title_container;
      RelativeLayout tapCardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapCardTitleContainer == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.validity_cvv;
      ConstraintLayout validityCvv = ViewBindings.findChildViewById(rootView, id);
      if (validityCvv == null) {
        break missingId;
      }

      id = R.id.validity_field_container;
      TextInputLayout validityFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (validityFieldContainer == null) {
        break missingId;
      }

      id = R.id.validity_field_input;
      TextInputEditText validityFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (validityFieldInput == null) {
        break missingId;
      }

      id = R.id.validity_field_title;
      TextView validityFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (validityFieldTitle == null) {
        break missingId;
      }

      id = R.id.values_container;
      ConstraintLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // NestedScrollView happens here, after all children were checked, so a wrong root type is
      // reported only when the children are all present.
      return new FragmentPaymentNewCardBinding((NestedScrollView) rootView,
          binding_circularProgressBar, cvvFieldContainer, cvvFieldInput, cvvFieldTitle, flagField,
          flagFieldTitle, floatingButton, guidelineTop, holderCpfFieldContainer, holderCpfFieldInput,
          holderCpfFieldTitle, holderNameFieldContainer, holderNameFieldInput, holderNameFieldTitle,
          installmentFieldContainer, installmentFieldInput, installmentFieldTitle, isNotOwner,
          isOwner, numberFieldContainer, numberFieldInput, numberFieldTitle, ordersDetailsContainer,
          pageInsideTitle, pageTitle, pageTitleContainer, payWithTapContainer, radioGroup,
          saveCardCheckbox, tapCardIcon, tapCardIconContainer, tapCardTitleContainer, totalValue,
          validityCvv, validityFieldContainer, validityFieldInput, validityFieldTitle,
          valuesContainer);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if those
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so neither inflate nor bind ever yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
