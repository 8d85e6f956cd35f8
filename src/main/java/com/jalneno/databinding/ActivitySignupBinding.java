/*
 * Ties the signup screen's layout to typed fields, so callers reach its views without repeated id
 * lookups. Control runs from either inflate overload into bind. bind looks up each required child
 * by id in a fixed order and passes the results to the private constructor, which only stores
 * them. Two included sub-layouts are wrapped in their own binding types, and the root view also
 * fills the scroll container field. bind returns a binding only when every view is found;
 * otherwise it throws instead of returning a partial object.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds one final reference per required view in the signup layout. All are set once in the
 * constructor and never reassigned, so a binding keeps pointing at the view tree it was bound to.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and it is the same
   * object as scrollSignupContainer.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkboxPrivacyPolicy;

  @NonNull
  public final CheckBox checkboxUseTerms;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the included layout's own
   * children through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextInputLayout editBornDateContainer;

  @NonNull
  public final TextInputEditText editBornDateInput;

  @NonNull
  public final TextInputEditText editCollegeSelector;

  @NonNull
  public final TextInputLayout editCpfContainer;

  @NonNull
  public final TextInputEditText editCpfInput;

  @NonNull
  public final TextInputLayout editEmailConfirmContainer;

  @NonNull
  public final TextInputEditText editEmailConfirmInput;

  @NonNull
  public final TextInputLayout editEmailContainer;

  @NonNull
  public final TextInputEditText editEmailInput;

  @NonNull
  public final TextInputEditText editGenderSelector;

  @NonNull
  public final TextInputLayout editLastNameContainer;

  @NonNull
  public final TextInputEditText editLastNameInput;

  @NonNull
  public final TextInputLayout editNameContainer;

  @NonNull
  public final TextInputEditText editNameInput;

  @NonNull
  public final TextInputLayout editPasswordConfirmContainer;

  @NonNull
  public final TextInputEditText editPasswordConfirmInput;

  @NonNull
  public final TextInputLayout editPasswordContainer;

  @NonNull
  public final TextInputEditText editPasswordInput;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Same instance as rootView, because bind fills this field by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final NestedScrollView scrollSignupContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewAcceptMessage;

  @NonNull
  public final TextView textViewRequiredFields;

  @NonNull
  public final TextView title;

  /**
   * Another nested binding over an included layout, built in bind only after the divider view has
   * been found.
   */
  @NonNull
  public final ViewDividerBinding titleDivider;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor does no checking of its own and just stores what it receives.
   */
  private ActivitySignupBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkboxPrivacyPolicy, @NonNull CheckBox checkboxUseTerms,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextInputLayout editBornDateContainer,
      @NonNull TextInputEditText editBornDateInput, @NonNull TextInputEditText editCollegeSelector,
      @NonNull TextInputLayout editCpfContainer, @NonNull TextInputEditText editCpfInput,
      @NonNull TextInputLayout editEmailConfirmContainer,
      @NonNull TextInputEditText editEmailConfirmInput,
      @NonNull TextInputLayout editEmailContainer, @NonNull TextInputEditText editEmailInput,
      @NonNull TextInputEditText editGenderSelector,
      @NonNull TextInputLayout editLastNameContainer,
      @NonNull TextInputEditText editLastNameInput, @NonNull TextInputLayout editNameContainer,
      @NonNull TextInputEditText editNameInput,
      @NonNull TextInputLayout editPasswordConfirmContainer,
      @NonNull TextInputEditText editPasswordConfirmInput,
      @NonNull TextInputLayout editPasswordContainer,
      @NonNull TextInputEditText editPasswordInput, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout relativeLayout2,
      @NonNull NestedScrollView scrollSignupContainer, @NonNull TextView textView,
      @NonNull TextView textViewAcceptMessage, @NonNull TextView textViewRequiredFields,
      @NonNull TextView title, @NonNull ViewDividerBinding titleDivider) {
    this.rootView = rootView;
    this.checkboxPrivacyPolicy = checkboxPrivacyPolicy;
    this.checkboxUseTerms = checkboxUseTerms;
    this.circularProgressBar = circularProgressBar;
    this.editBornDateContainer = editBornDateContainer;
    this.editBornDateInput = editBornDateInput;
    this.editCollegeSelector = editCollegeSelector;
    this.editCpfContainer = editCpfContainer;
    this.editCpfInput = editCpfInput;
    this.editEmailConfirmContainer = editEmailConfirmContainer;
    this.editEmailConfirmInput = editEmailConfirmInput;
    this.editEmailContainer = editEmailContainer;
    this.editEmailInput = editEmailInput;
    this.editGenderSelector = editGenderSelector;
    this.editLastNameContainer = editLastNameContainer;
    this.editLastNameInput = editLastNameInput;
    this.editNameContainer = editNameContainer;
    this.editNameInput = editNameInput;
    this.editPasswordConfirmContainer = editPasswordConfirmContainer;
    this.editPasswordConfirmInput = editPasswordConfirmInput;
    this.editPasswordContainer = editPasswordContainer;
    this.editPasswordInput = editPasswordInput;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.relativeLayout2 = relativeLayout2;
    this.scrollSignupContainer = scrollSignupContainer;
    this.textView = textView;
    this.textViewAcceptMessage = textViewAcceptMessage;
    this.textViewRequiredFields = textViewRequiredFields;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. This makes
    // root the layout's own NestedScrollView rather than the parent, which bind needs for its
    // lookups and its cast. When attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required child. The first one not found ends the search, so
   * the exception names only that one id even if several are missing. rootView must be this
   * layout's NestedScrollView, because it is cast to that type. For example, if
   * checkbox_privacy_policy exists but checkbox_use_terms does not, id holds
   * R.id.checkbox_use_terms at the break, and the message ends with that id's resource name.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves its own id behind
    // for the message after the block.
    missingId: {
      id = R.id.checkbox_privacy_policy;
      CheckBox checkboxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.checkbox_use_terms;
      CheckBox checkboxUseTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUseTerms == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // The included layout is found as a plain View first. Only after the null check is it handed
      // to ViewCircularProgressBarBinding.bind, and the field stores the resulting binding rather
      // than the view.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.edit_bornDate_container;
      TextInputLayout editBornDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBornDateContainer == null) {
        break missingId;
      }

      id = R.id.edit_bornDate_input;
      TextInputEditText editBornDateInput = ViewBindings.findChildViewById(rootView, id);
      if (editBornDateInput == null) {
        break missingId;
      }

      id = R.id.edit_college_selector;
      TextInputEditText editCollegeSelector = ViewBindings.findChildViewById(rootView, id);
      if (editCollegeSelector == null) {
        break missingId;
      }

      id = R.id.edit_cpf_container;
      TextInputLayout editCpfContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCpfContainer == null) {
        break missingId;
      }

      id = R.id.edit_cpf_input;
      TextInputEditText editCpfInput = ViewBindings.findChildViewById(rootView, id);
      if (editCpfInput == null) {
        break missingId;
      }

      id = R.id.edit_emailConfirm_container;
      TextInputLayout editEmailConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailConfirmContainer == null) {
        break missingId;
      }

      id = R.id.edit_emailConfirm_input;
      TextInputEditText editEmailConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (editEmailConfirmInput == null) {
        break missingId;
      }

      id = R.id.edit_email_container;
      TextInputLayout editEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_email_input;
      TextInputEditText editEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (editEmailInput == null) {
        break missingId;
      }

      id = R.id.edit_gender_selector;
      TextInputEditText editGenderSelector = ViewBindings.findChildViewById(rootView, id);
      if (editGenderSelector == null) {
        break missingId;
      }

      id = R.id.edit_lastName_container;
      TextInputLayout editLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editLastNameContainer == null) {
        break missingId;
      }

      id = R.id.edit_lastName_input;
      TextInputEditText editLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (editLastNameInput == null) {
        break missingId;
      }

      id = R.id.edit_name_container;
      TextInputLayout editNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNameContainer == null) {
        break missingId;
      }

      id = R.id.edit_name_input;
      TextInputEditText editNameInput = ViewBindings.findChildViewById(rootView, id);
      if (editNameInput == null) {
        break missingId;
      }

      id = R.id.edit_passwordConfirm_container;
      TextInputLayout editPasswordConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordConfirmContainer == null) {
        break missingId;
      }

      id = R.id.edit_passwordConfirm_input;
      TextInputEditText editPasswordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordConfirmInput == null) {
        break missingId;
      }

      id = R.id.edit_password_container;
      TextInputLayout editPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordContainer == null) {
        break missingId;
      }

      id = R.id.edit_password_input;
      TextInputEditText editPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordInput == null) {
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

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the root itself serves as the scroll container. id is
      // left unchanged, still holding relativeLayout2's id from the previous step.
      NestedScrollView scrollSignupContainer = (NestedScrollView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_accept_message;
      TextView textViewAcceptMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptMessage == null) {
        break missingId;
      }

      id = R.id.textView_required_fields;
      TextView textViewRequiredFields = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequiredFields == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      // Like the progress bar, the divider is looked up as a plain View and wrapped in
      // ViewDividerBinding only after it is known to exist.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      ViewDividerBinding binding_titleDivider = ViewDividerBinding.bind(titleDivider);

      // Reached only when every lookup succeeded, so every argument is non-null. The root is cast
      // again for the rootView parameter, so rootView and scrollSignupContainer end up as the same
      // object.
      return new ActivitySignupBinding((NestedScrollView) rootView, checkboxPrivacyPolicy,
          checkboxUseTerms, binding_circularProgressBar, editBornDateContainer, editBornDateInput,
          editCollegeSelector, editCpfContainer, editCpfInput, editEmailConfirmContainer,
          editEmailConfirmInput, editEmailContainer, editEmailInput, editGenderSelector,
          editLastNameContainer, editLastNameInput, editNameContainer, editNameInput,
          editPasswordConfirmContainer, editPasswordConfirmInput, editPasswordContainer,
          editPasswordInput, floatingButton, guidelineTop, relativeLayout2, scrollSignupContainer,
          textView, textViewAcceptMessage, textViewRequiredFields, title, binding_titleDivider);
    }
    // Reached only through a break, so id always holds the lookup that failed. getResourceName
    // turns that int into a package:type/entry name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
