/*
 * Binds the fragment_edit_user form layout, rooted in a NestedScrollView, to 26 public typed
 * fields. Most text fields come as a triple: a TextInputLayout container, its TextInputEditText
 * and a title TextView. College, gender and phone have only an input view and a title. Both
 * inflate overloads funnel into bind. bind resolves every child from the root in field order and
 * either calls the private constructor with all of them or throws, naming the first id it could
 * not find.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.R;

public final class FragmentEditUserBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the binding of the included progress-bar layout, built in bind, rather than the view
   * itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  /**
   * Material container around editBornDateInput; error and hint text shown by the Material
   * component are set on this layout, not on the inner edit text.
   */
  @NonNull
  public final TextInputLayout editBornDateContainer;

  @NonNull
  public final TextInputEditText editBornDateInput;

  @NonNull
  public final TextView editBornDateTitle;

  /**
   * A plain EditText with no TextInputLayout around it, unlike the born-date, CPF, email,
   * last-name and name inputs.
   */
  @NonNull
  public final EditText editCollegeInput;

  @NonNull
  public final TextView editCollegeTitle;

  @NonNull
  public final TextInputLayout editCpfContainer;

  @NonNull
  public final TextInputEditText editCpfInput;

  @NonNull
  public final TextView editCpfTitle;

  @NonNull
  public final TextInputLayout editEmailContainer;

  @NonNull
  public final TextInputEditText editEmailInput;

  @NonNull
  public final TextView editEmailTitle;

  /**
   * Declared as a TextView, so the binding exposes only TextView methods for it.
   */
  @NonNull
  public final TextView editGenderSpinner;

  @NonNull
  public final TextView editGenderTitle;

  @NonNull
  public final TextInputLayout editLastnameContainer;

  @NonNull
  public final TextInputEditText editLastnameInput;

  @NonNull
  public final TextView editLastnameTitle;

  @NonNull
  public final TextInputLayout editNameContainer;

  @NonNull
  public final TextInputEditText editNameInput;

  @NonNull
  public final TextView editNameTitle;

  /**
   * Also a plain TextView with no container, so it has neither the editing API of an EditText nor
   * the error display of a TextInputLayout.
   */
  @NonNull
  public final TextView editPhoneInput;

  @NonNull
  public final TextView editPhoneTitle;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final TextView pageTitle;

  /**
   * A RelativeLayout holder; profileAvatarPhoto is bound through its own lookup from the root, not
   * through this view.
   */
  @NonNull
  public final RelativeLayout profileAvatar;

  @NonNull
  public final ImageView profileAvatarPhoto;

  /**
   * Private, so instances come only from bind; the many TextView and TextInputEditText parameters
   * are matched by position, so a swapped pair still compiles but wires the wrong view to a field.
   */
  private FragmentEditUserBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextInputLayout editBornDateContainer,
      @NonNull TextInputEditText editBornDateInput, @NonNull TextView editBornDateTitle,
      @NonNull EditText editCollegeInput, @NonNull TextView editCollegeTitle,
      @NonNull TextInputLayout editCpfContainer, @NonNull TextInputEditText editCpfInput,
      @NonNull TextView editCpfTitle, @NonNull TextInputLayout editEmailContainer,
      @NonNull TextInputEditText editEmailInput, @NonNull TextView editEmailTitle,
      @NonNull TextView editGenderSpinner, @NonNull TextView editGenderTitle,
      @NonNull TextInputLayout editLastnameContainer,
      @NonNull TextInputEditText editLastnameInput, @NonNull TextView editLastnameTitle,
      @NonNull TextInputLayout editNameContainer, @NonNull TextInputEditText editNameInput,
      @NonNull TextView editNameTitle, @NonNull TextView editPhoneInput,
      @NonNull TextView editPhoneTitle, @NonNull Button floatingButton,
      @NonNull TextView pageTitle, @NonNull RelativeLayout profileAvatar,
      @NonNull ImageView profileAvatarPhoto) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.editBornDateContainer = editBornDateContainer;
    this.editBornDateInput = editBornDateInput;
    this.editBornDateTitle = editBornDateTitle;
    this.editCollegeInput = editCollegeInput;
    this.editCollegeTitle = editCollegeTitle;
    this.editCpfContainer = editCpfContainer;
    this.editCpfInput = editCpfInput;
    this.editCpfTitle = editCpfTitle;
    this.editEmailContainer = editEmailContainer;
    this.editEmailInput = editEmailInput;
    this.editEmailTitle = editEmailTitle;
    this.editGenderSpinner = editGenderSpinner;
    this.editGenderTitle = editGenderTitle;
    this.editLastnameContainer = editLastnameContainer;
    this.editLastnameInput = editLastnameInput;
    this.editLastnameTitle = editLastnameTitle;
    this.editNameContainer = editNameContainer;
    this.editNameInput = editNameInput;
    this.editNameTitle = editNameTitle;
    this.editPhoneInput = editPhoneInput;
    this.editPhoneTitle = editPhoneTitle;
    this.floatingButton = floatingButton;
    this.pageTitle = pageTitle;
    this.profileAvatar = profileAvatar;
    this.profileAvatarPhoto = profileAvatarPhoto;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the NestedScrollView root no parent layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens afterwards so that
    // bind always receives the layout root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Runs before any other lookup, so a problem inside the included layout surfaces before the
      // form fields are checked.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      // Lookups follow the field order, so when both edit_bornDate_container and edit_name_input
      // are absent, only the born-date container is named in the exception.
      id = R.id.edit_bornDate_container;
      TextInputLayout editBornDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBornDateContainer == null) {
        break missingId;
      }

      id = R.id.edit_bornDate_input;
      // Each input is searched from the root, not from inside its container; if two views share
      // this id, whichever the search reaches first is the one bound.
      TextInputEditText editBornDateInput = ViewBindings.findChildViewById(rootView, id);
      if (editBornDateInput == null) {
        break missingId;
      }

      id = R.id.edit_bornDate_title;
      TextView editBornDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBornDateTitle == null) {
        break missingId;
      }

      id = R.id.edit_college_input;
      EditText editCollegeInput = ViewBindings.findChildViewById(rootView, id);
      if (editCollegeInput == null) {
        break missingId;
      }

      id = R.id.edit_college_title;
      TextView editCollegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (editCollegeTitle == null) {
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

      id = R.id.edit_cpf_title;
      TextView editCpfTitle = ViewBindings.findChildViewById(rootView, id);
      if (editCpfTitle == null) {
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

      id = R.id.edit_email_title;
      TextView editEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (editEmailTitle == null) {
        break missingId;
      }

      id = R.id.edit_gender_spinner;
      // The generic lookup returns the found view as the declared type, so a view with this id
      // that is not a TextView or a subclass fails with ClassCastException instead of the
      // missing-view error.
      TextView editGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editGenderSpinner == null) {
        break missingId;
      }

      id = R.id.edit_gender_title;
      TextView editGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (editGenderTitle == null) {
        break missingId;
      }

      id = R.id.edit_lastname_container;
      TextInputLayout editLastnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editLastnameContainer == null) {
        break missingId;
      }

      id = R.id.edit_lastname_input;
      TextInputEditText editLastnameInput = ViewBindings.findChildViewById(rootView, id);
      if (editLastnameInput == null) {
        break missingId;
      }

      id = R.id.edit_lastname_title;
      TextView editLastnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (editLastnameTitle == null) {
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

      id = R.id.edit_name_title;
      TextView editNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNameTitle == null) {
        break missingId;
      }

      id = R.id.edit_phone_input;
      TextView editPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneInput == null) {
        break missingId;
      }

      id = R.id.edit_phone_title;
      TextView editPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneTitle == null) {
        break missingId;
      }

      id = R.id.floating_button;
      // Any view under this id must be a Button or a subclass of it, for the same typed-lookup
      // reason.
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      RelativeLayout profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_photo;
      // The last lookup; reaching the return below means every one of the 25 ids after
      // circular_progress_bar was found.
      ImageView profileAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarPhoto == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView, and every argument has
      // already passed its null check.
      return new FragmentEditUserBinding((NestedScrollView) rootView, binding_circularProgressBar,
          editBornDateContainer, editBornDateInput, editBornDateTitle, editCollegeInput,
          editCollegeTitle, editCpfContainer, editCpfInput, editCpfTitle, editEmailContainer,
          editEmailInput, editEmailTitle, editGenderSpinner, editGenderTitle, editLastnameContainer,
          editLastnameInput, editLastnameTitle, editNameContainer, editNameInput, editNameTitle,
          editPhoneInput, editPhoneTitle, floatingButton, pageTitle, profileAvatar,
          profileAvatarPhoto);
    }
    // id still holds the failing lookup's value, and getResourceName expands it to the full
    // package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
