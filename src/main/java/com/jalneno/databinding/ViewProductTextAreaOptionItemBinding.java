/*
 * Gives typed access to a free-text option row holding a label TextView and a Material
 * TextInputEditText inside a ConstraintLayout. Inflation and attaching happen in inflate; bind
 * then checks option_name before text_input and builds the holder only when both exist. The single
 * text field is exposed as textInput.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalneno.R;

public final class ViewProductTextAreaOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextInputEditText textInput;

  private ViewProductTextAreaOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionName, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.optionName = optionName;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTextAreaOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither sized by a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTextAreaOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, so the binding step is the same whether or not
    // the view is attached.
    View root = inflater.inflate(R.layout.view_product_text_area_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTextAreaOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        // Breaking out with id set to option_name skips the text_input lookup, so only the first
        // missing view is reported.
        break missingId;
      }

      id = R.id.text_input;
      // The assignment requires a TextInputEditText; a plain EditText with this id throws
      // ClassCastException rather than reaching the missing-view message.
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ViewProductTextAreaOptionItemBinding((ConstraintLayout) rootView, optionName,
          textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
