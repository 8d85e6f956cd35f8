/*
 * Wraps the activity_sign_in_two_factor_warning layout, giving typed access to its cancel, SMS and
 * WhatsApp buttons, description and phone texts, guideline, title and divider. The inflate
 * overloads build the tree and hand its root to bind. bind finds each child by ID in a fixed order
 * and stops with a NullPointerException at the first one absent. Unlike the phone verification
 * screen, it has no included progress bar. The root must be a ConstraintLayout and serves as both
 * getRoot and relativePhoneVerificationContainer.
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

import com.jalneno.R;

public final class ActivitySignInTwoFactorWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Not looked up: bind assigns the root view itself.
   */
  @NonNull
  public final ConstraintLayout relativePhoneVerificationContainer;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final Button sendWhatsappButton;

  @NonNull
  public final TextView textDeviceVerificationDescription;

  @NonNull
  public final TextView textDeviceVerificationPhone;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for the divider found under title_divider.
   */
  @NonNull
  public final ViewDividerBinding titleDivider;

  private ActivitySignInTwoFactorWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout relativePhoneVerificationContainer, @NonNull Button sendSmsButton,
      @NonNull Button sendWhatsappButton, @NonNull TextView textDeviceVerificationDescription,
      @NonNull TextView textDeviceVerificationPhone, @NonNull TextView title,
      @NonNull ViewDividerBinding titleDivider) {
    // Private and called only from bind once every lookup succeeded, so all fields are set.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.guidelineTop = guidelineTop;
    this.relativePhoneVerificationContainer = relativePhoneVerificationContainer;
    this.sendSmsButton = sendSmsButton;
    this.sendWhatsappButton = sendWhatsappButton;
    this.textDeviceVerificationDescription = textDeviceVerificationDescription;
    this.textDeviceVerificationPhone = textDeviceVerificationPhone;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInTwoFactorWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInTwoFactorWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; with attachToParent true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_sign_in_two_factor_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInTwoFactorWarningBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    // Checks go in field order and stop at the first miss. For example, if send_sms_button is
    // found but send_whatsapp_button is not, id holds R.id.send_whatsapp_button at the break and
    // the description and phone texts are never searched.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // No lookup, so id is left at R.id.guideline_top; a root of another type fails here with
      // ClassCastException.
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

      id = R.id.text_device_verification_description;
      TextView textDeviceVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceVerificationDescription == null) {
        break missingId;
      }

      id = R.id.text_device_verification_phone;
      TextView textDeviceVerificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceVerificationPhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The divider view is wrapped by ViewDividerBinding.bind, and the field keeps that binding.
      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      ViewDividerBinding binding_titleDivider = ViewDividerBinding.bind(titleDivider);

      // Reached only when all lookups succeeded; the root is passed both as rootView and as the
      // container field.
      return new ActivitySignInTwoFactorWarningBinding((ConstraintLayout) rootView, buttonCancel,
          guidelineTop, relativePhoneVerificationContainer, sendSmsButton, sendWhatsappButton,
          textDeviceVerificationDescription, textDeviceVerificationPhone, title,
          binding_titleDivider);
    }
    // Turns the ID left by the failed lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
