/*
 * Wraps the activity_sign_in_two_factor_code layout so the screen's code input, buttons,
 * guidelines, countdown and expiry texts, progress bar and divider are reached through typed
 * fields. Both inflate overloads end in bind. bind searches the inflated root for each required
 * child by ID in a fixed order and turns the two included sub-layouts into nested bindings. It
 * throws a NullPointerException naming the first ID it cannot find, so a returned instance always
 * has every field set. The root must be a ConstraintLayout and is exposed both by getRoot and as
 * relativePhoneVerificationCodeContainer.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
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

public final class ActivitySignInTwoFactorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final TextInputEditText editPhoneCode;

  @NonNull
  public final TextInputLayout editPhoneCodeContainer;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Nested binding of the included progress-bar layout, so its inner views are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewCircularProgressBarBinding include2;

  /**
   * Filled from the root itself, not found by ID.
   */
  @NonNull
  public final ConstraintLayout relativePhoneVerificationCodeContainer;

  @NonNull
  public final TextView textCodeExpires;

  /**
   * A RelativeLayout, unlike the ConstraintLayout root; bind requires the child with this ID to be
   * of that type.
   */
  @NonNull
  public final RelativeLayout textCodeExpiresContainer;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textPhoneVerificationCodeSubtitle;

  @NonNull
  public final TextView title;

  /**
   * Nested divider binding, looked up under the titleDivider ID.
   */
  @NonNull
  public final ViewDividerBinding titleDivider;

  private ActivitySignInTwoFactorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Guideline buttonGuide,
      @NonNull TextInputEditText editPhoneCode, @NonNull TextInputLayout editPhoneCodeContainer,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ViewCircularProgressBarBinding include2,
      @NonNull ConstraintLayout relativePhoneVerificationCodeContainer,
      @NonNull TextView textCodeExpires, @NonNull RelativeLayout textCodeExpiresContainer,
      @NonNull TextView textCountdown, @NonNull TextView textPhoneVerificationCodeSubtitle,
      @NonNull TextView title, @NonNull ViewDividerBinding titleDivider) {
    // Only bind calls this, after every lookup returned a view, which is what keeps each @NonNull
    // field non-null.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonGuide = buttonGuide;
    this.editPhoneCode = editPhoneCode;
    this.editPhoneCodeContainer = editPhoneCodeContainer;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.include2 = include2;
    this.relativePhoneVerificationCodeContainer = relativePhoneVerificationCodeContainer;
    this.textCodeExpires = textCodeExpires;
    this.textCodeExpiresContainer = textCodeExpiresContainer;
    this.textCountdown = textCountdown;
    this.textPhoneVerificationCodeSubtitle = textPhoneVerificationCodeSubtitle;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInTwoFactorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInTwoFactorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only shapes layout params.
    // Attaching happens below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_sign_in_two_factor_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInTwoFactorCodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    // Each lookup records its ID first, so a failed one leaves id naming it. For example, if
    // edit_phone_code is missing, the block ends there, the container, buttons and texts after it
    // are never searched, and the error names edit_phone_code.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_guide;
      Guideline buttonGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuide == null) {
        break missingId;
      }

      id = R.id.edit_phone_code;
      TextInputEditText editPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCode == null) {
        break missingId;
      }

      id = R.id.edit_phone_code_container;
      TextInputLayout editPhoneCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCodeContainer == null) {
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

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The found view is wrapped by ViewCircularProgressBarBinding.bind, and that binding, not
      // the view, goes to the constructor.
      ViewCircularProgressBarBinding binding_include2 = ViewCircularProgressBarBinding.bind(include2);

      // There is no lookup, so id keeps R.id.include2. A root of another type throws
      // ClassCastException here instead of the missing-view message.
      ConstraintLayout relativePhoneVerificationCodeContainer = (ConstraintLayout) rootView;

      id = R.id.text_code_expires;
      TextView textCodeExpires = ViewBindings.findChildViewById(rootView, id);
      if (textCodeExpires == null) {
        break missingId;
      }

      id = R.id.text_code_expires_container;
      RelativeLayout textCodeExpiresContainer = ViewBindings.findChildViewById(rootView, id);
      if (textCodeExpiresContainer == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_phone_verification_code_subtitle;
      TextView textPhoneVerificationCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneVerificationCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This layout names the divider titleDivider, so a layout using title_divider would fail
      // here.
      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      ViewDividerBinding binding_titleDivider = ViewDividerBinding.bind(titleDivider);

      // Only reached when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new ActivitySignInTwoFactorCodeBinding((ConstraintLayout) rootView, buttonCancel,
          buttonGuide, editPhoneCode, editPhoneCodeContainer, floatingButton, guidelineTop,
          binding_include2, relativePhoneVerificationCodeContainer, textCodeExpires,
          textCodeExpiresContainer, textCountdown, textPhoneVerificationCodeSubtitle, title,
          binding_titleDivider);
    }
    // getResourceName gives the package:id/entry form of the recorded ID, so the message names the
    // missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
