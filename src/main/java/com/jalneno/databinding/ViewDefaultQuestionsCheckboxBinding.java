/*
 * Wraps the view_default_questions_checkbox layout, whose single AppCompatCheckBox is the root
 * itself. The binding keeps just that view and offers no child fields.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewDefaultQuestionsCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private ViewDefaultQuestionsCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultQuestionsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultQuestionsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent's layout params still apply. It is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_default_questions_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultQuestionsCheckboxBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, since casting null succeeds and would otherwise pass null
    // into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDefaultQuestionsCheckboxBinding((AppCompatCheckBox) rootView);
  }
}
