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
 * Typed handle over activity_password_recovery.xml.
 */
public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editRecoveryEmailContainer;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editRecoveryEmail;

  @NonNull
  public final android.widget.TextView successMessage;

  @NonNull
  public final android.widget.Button floatingButton;

  /**
   * Reached only through bind, so none of the four views is null.
   */
  private ActivityPasswordRecoveryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.textfield.TextInputLayout editRecoveryEmailContainer, @NonNull com.google.android.material.textfield.TextInputEditText editRecoveryEmail, @NonNull android.widget.TextView successMessage, @NonNull android.widget.Button floatingButton) {
    this.rootView = rootView;
    this.editRecoveryEmailContainer = editRecoveryEmailContainer;
    this.editRecoveryEmail = editRecoveryEmail;
    this.successMessage = successMessage;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind searches from its root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error below names the view that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the search.
      id = R.id.edit_recovery_email_container;
      com.google.android.material.textfield.TextInputLayout editRecoveryEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editRecoveryEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_recovery_email;
      com.google.android.material.textfield.TextInputEditText editRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (editRecoveryEmail == null) {
        break missingId;
      }

      // successMessage is required here even when it is hidden. Only removing it from the layout
      // fails this lookup.
      id = R.id.success_message;
      android.widget.TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.floating_button;
      android.widget.Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityPasswordRecoveryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, editRecoveryEmailContainer, editRecoveryEmail, successMessage, floatingButton);
    }
    // Only one missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

