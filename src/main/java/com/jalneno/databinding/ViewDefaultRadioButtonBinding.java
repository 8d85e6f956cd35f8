/*
 * Wraps the view_default_radio_button layout, whose root is an AppCompatRadioButton. The binding
 * exposes that same view through getRoot and as the radioButton field, so both references reach
 * one widget.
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

public final class ViewDefaultRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  /**
   * Same object as rootView, because bind assigns both from the one inflated root.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  private ViewDefaultRadioButtonBinding(@NonNull AppCompatRadioButton rootView,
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
  public static ViewDefaultRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which leaves that step to the addView
    // below.
    View root = inflater.inflate(R.layout.view_default_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made, because the root is the radio button. A root of any other class fails
    // this cast with ClassCastException.
    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;

    return new ViewDefaultRadioButtonBinding((AppCompatRadioButton) rootView, radioButton);
  }
}
