/*
 * Wraps a layout whose root view is itself an AppCompatCheckBox. The private root and the public
 * checkBox field therefore refer to the same object. Both inflate overloads lead to bind, which
 * looks up no child ids and only checks the argument for null and casts it.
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

public final class ViewProductOptionCheckBoxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private ViewProductOptionCheckBoxBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOptionCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation, so the returned binding is the same whether or
    // not the row was added to parent.
    View root = inflater.inflate(R.layout.view_product_option_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOptionCheckBoxBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException named "rootView" before the cast below is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the passed view is an AppCompatCheckBox; no id is checked,
    // so any view of that type is accepted.
    AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

    return new ViewProductOptionCheckBoxBinding((AppCompatCheckBox) rootView, checkBox);
  }
}
