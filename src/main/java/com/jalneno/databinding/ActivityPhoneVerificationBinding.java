/*
 * Wraps the activity_phone_verification layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by ID, wraps the two included sub-layouts in their
 * own bindings, and passes everything to the private constructor. bind throws at the first child
 * it cannot find, so an instance exists only when the whole layout matched. The root must be a
 * ConstraintLayout; it is returned by getRoot and is also stored as
 * relativePhoneVerificationContainer.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.R;

public final class ActivityPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextInputLayout editPhoneContainer;

  @NonNull
  public final TextInputEditText editPhoneDdi;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds the nested binding built from the included view rather than the raw view, so the
   * progress bar's own children are reached through its fields.
   */
  @NonNull
  public final ViewCircularProgressBarBinding include3;

  /**
   * Not found by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout relativePhoneVerificationContainer;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final Button sendWhatsappButton;

  @NonNull
  public final TextView textPhoneVerificationDescription;

  @NonNull
  public final TextView textPhoneVerificationSubtitle;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for the included divider, found under the title_divider ID.
   */
  @NonNull
  public final ViewDividerBinding titleDivider;

  private ActivityPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull TextInputLayout editPhoneContainer,
      @NonNull TextInputEditText editPhoneDdi, @NonNull TextInputEditText editPhoneNumber,
      @NonNull Guideline guidelineTop, @NonNull ViewCircularProgressBarBinding include3,
      @NonNull ConstraintLayout relativePhoneVerificationContainer, @NonNull Button sendSmsButton,
      @NonNull Button sendWhatsappButton, @NonNull TextView textPhoneVerificationDescription,
      @NonNull TextView textPhoneVerificationSubtitle, @NonNull TextView title,
      @NonNull ViewDividerBinding titleDivider) {
    // Only bind calls this constructor, and only after every lookup succeeded, so none of these
    // fields is ever null.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editPhoneContainer = editPhoneContainer;
    this.editPhoneDdi = editPhoneDdi;
    this.editPhoneNumber = editPhoneNumber;
    this.guidelineTop = guidelineTop;
    this.include3 = include3;
    this.relativePhoneVerificationContainer = relativePhoneVerificationContainer;
    this.sendSmsButton = sendSmsButton;
    this.sendWhatsappButton = sendWhatsappButton;
    this.textPhoneVerificationDescription = textPhoneVerificationDescription;
    this.textPhoneVerificationSubtitle = textPhoneVerificationSubtitle;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses the parent to build layout params; attaching is done
    // by hand below. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    // Lookups run in field order. The first absent ID ends the block with id still naming it, and
    // later IDs are not checked. For example, if button_cancel is found but edit_phone_container
    // is not, the exception names edit_phone_container.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.edit_phone_container;
      TextInputLayout editPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneContainer == null) {
        break missingId;
      }

      id = R.id.edit_phone_ddi;
      TextInputEditText editPhoneDdi = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneDdi == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      TextInputEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_include3 = ViewCircularProgressBarBinding.bind(include3);

      // There is no lookup here, so id is not updated. A root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout relativePhoneVerificationContainer = (ConstraintLayout) rootView;

      id = R.id.send_sms_button;
      Button sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.send_whatsapp_button;
      Button sendWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappButton == null) {
        break missingId;
      }

      id = R.id.text_phone_verification_description;
      TextView textPhoneVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneVerificationDescription == null) {
        break missingId;
      }

      id = R.id.text_phone_verification_subtitle;
      TextView textPhoneVerificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneVerificationSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      ViewDividerBinding binding_titleDivider = ViewDividerBinding.bind(titleDivider);

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new ActivityPhoneVerificationBinding((ConstraintLayout) rootView, buttonCancel,
          editPhoneContainer, editPhoneDdi, editPhoneNumber, guidelineTop, binding_include3,
          relativePhoneVerificationContainer, sendSmsButton, sendWhatsappButton,
          textPhoneVerificationDescription, textPhoneVerificationSubtitle, title,
          binding_titleDivider);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/send_sms_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
