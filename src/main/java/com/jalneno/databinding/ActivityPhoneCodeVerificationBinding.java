package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalneno.R;

/**
 * Typed handle over activity_phone_code_verification.xml.
 */
public final class ActivityPhoneCodeVerificationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editPhoneCodeContainer;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editPhoneCode;

  @NonNull
  public final android.widget.TextView textCountdown;

  @NonNull
  public final android.widget.Button floatingButton;

  /**
   * Reached only through bind, so none of the five views is null.
   */
  private ActivityPhoneCodeVerificationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button buttonCancel, @NonNull com.google.android.material.textfield.TextInputLayout editPhoneCodeContainer, @NonNull com.google.android.material.textfield.TextInputEditText editPhoneCode, @NonNull android.widget.TextView textCountdown, @NonNull android.widget.Button floatingButton) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editPhoneCodeContainer = editPhoneCodeContainer;
    this.editPhoneCode = editPhoneCode;
    this.textCountdown = textCountdown;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind searches from its own root. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_phone_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeVerificationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error below names the view that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the search.
      id = R.id.button_cancel;
      android.widget.Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.edit_phone_code_container;
      com.google.android.material.textfield.TextInputLayout editPhoneCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCodeContainer == null) {
        break missingId;
      }

      id = R.id.edit_phone_code;
      com.google.android.material.textfield.TextInputEditText editPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCode == null) {
        break missingId;
      }

      // textCountdown is required. A layout without it fails here, not when the countdown first
      // updates.
      id = R.id.text_countdown;
      android.widget.TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      // floating_button is the same id used in the password recovery layout, and each binding
      // looks it up only under its own root.
      id = R.id.floating_button;
      android.widget.Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityPhoneCodeVerificationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buttonCancel, editPhoneCodeContainer, editPhoneCode, textCountdown, floatingButton);
    }
    // Only one missing view is named, for example "com.jalneno:id/text_countdown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

