/*
 * Wraps a layout whose only view, its root, is an AppCompatRadioButton. getRoot() and the
 * radioButton field both return that one instance. inflate creates the view, optionally adds it to
 * a parent, and hands it to bind, which validates it by null check and cast rather than by id
 * lookup.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewProductOptionRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ViewProductOptionRadioButtonBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOptionRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is actually attached by the addView
    // call when attachToParent is set.
    View root = inflater.inflate(R.layout.view_product_option_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOptionRadioButtonBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" when bind receives null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatRadioButton, including when it is a
    // plain RadioButton.
    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;

    return new ViewProductOptionRadioButtonBinding((AppCompatRadioButton) rootView, radioButton);
  }
}
