/*
 * Gives typed access to a single-line option row, with a label TextView and an EditText inside a
 * ConstraintLayout. inflate creates the view, attaches it on request, and hands it to bind. bind
 * resolves option_name and then text_input, and constructs the holder only when both are found.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductTextOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final EditText textInput;

  private ViewProductTextOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionName, @NonNull EditText textInput) {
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
  public static ViewProductTextOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTextOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the separate addView call below performs any
    // attaching.
    View root = inflater.inflate(R.layout.view_product_text_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTextOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        // With option_name missing, the block exits before text_input is looked up, and the
        // message names option_name.
        break missingId;
      }

      id = R.id.text_input;
      // Declared as EditText, so any EditText subclass placed at text_input is accepted, including
      // TextInputEditText.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout, even when both children
      // are present.
      return new ViewProductTextOptionItemBinding((ConstraintLayout) rootView, optionName,
          textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
