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
 * Typed handle over activity_login.xml.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button buttonLoginEnter;

  @NonNull
  public final android.widget.Button buttonLoginFacebok;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editLoginPasswordContainer;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editLoginPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editLoginUserContainer;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editLoginUser;

  @NonNull
  public final android.widget.LinearLayout linearLoginSignUp;

  @NonNull
  public final android.widget.RelativeLayout relativeLayout;

  @NonNull
  public final android.widget.TextView textLoginPasswordRecovery;

  /**
   * Reached only through bind, so every field here is non-null.
   */
  private ActivityLoginBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button buttonLoginEnter, @NonNull android.widget.Button buttonLoginFacebok, @NonNull com.google.android.material.textfield.TextInputLayout editLoginPasswordContainer, @NonNull com.google.android.material.textfield.TextInputEditText editLoginPassword, @NonNull com.google.android.material.textfield.TextInputLayout editLoginUserContainer, @NonNull com.google.android.material.textfield.TextInputEditText editLoginUser, @NonNull android.widget.LinearLayout linearLoginSignUp, @NonNull android.widget.RelativeLayout relativeLayout, @NonNull android.widget.TextView textLoginPasswordRecovery) {
    this.rootView = rootView;
    this.buttonLoginEnter = buttonLoginEnter;
    this.buttonLoginFacebok = buttonLoginFacebok;
    this.editLoginPasswordContainer = editLoginPasswordContainer;
    this.editLoginPassword = editLoginPassword;
    this.editLoginUserContainer = editLoginUserContainer;
    this.editLoginUser = editLoginUser;
    this.linearLoginSignUp = linearLoginSignUp;
    this.relativeLayout = relativeLayout;
    this.textLoginPasswordRecovery = textLoginPasswordRecovery;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind searches from its own root. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. On a failed lookup it still holds that view's id, which the
    // error message then names.
    int id;
    missingId: {
      // Views are looked up in field order, and the first one missing stops the search. A layout
      // variant lacking any of these nine views fails here rather than later on use.
      id = R.id.button_login_enter;
      android.widget.Button buttonLoginEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginEnter == null) {
        break missingId;
      }

      id = R.id.button_login_facebok;
      android.widget.Button buttonLoginFacebok = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginFacebok == null) {
        break missingId;
      }

      id = R.id.edit_login_password_container;
      com.google.android.material.textfield.TextInputLayout editLoginPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPasswordContainer == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      com.google.android.material.textfield.TextInputEditText editLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_login_user_container;
      com.google.android.material.textfield.TextInputLayout editLoginUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (editLoginUserContainer == null) {
        break missingId;
      }

      id = R.id.edit_login_user;
      com.google.android.material.textfield.TextInputEditText editLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (editLoginUser == null) {
        break missingId;
      }

      id = R.id.linear_login_sign_up;
      android.widget.LinearLayout linearLoginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (linearLoginSignUp == null) {
        break missingId;
      }

      // The id is the camel-case name relativeLayout, unlike the others, so renaming it in the
      // layout breaks this lookup.
      id = R.id.relativeLayout;
      android.widget.RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_login_password_recovery;
      android.widget.TextView textLoginPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (textLoginPasswordRecovery == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws a ClassCastException.
      return new ActivityLoginBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buttonLoginEnter, buttonLoginFacebok, editLoginPasswordContainer, editLoginPassword, editLoginUserContainer, editLoginUser, linearLoginSignUp, relativeLayout, textLoginPasswordRecovery);
    }
    // Only one missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

