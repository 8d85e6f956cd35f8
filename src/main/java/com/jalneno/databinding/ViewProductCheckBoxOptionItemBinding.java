/*
 * Binds an option row whose ConstraintLayout root holds a name label and a LinearLayout group.
 * inflate builds the tree and calls bind, which finds the group and then the label by ID. bind
 * returns a binding holding both, or throws naming the first ID missing.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductCheckBoxOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container is bound; any views added to it later are not fields of this binding.
   */
  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final TextView optionName;

  private ViewProductCheckBoxOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkBoxGroup, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCheckBoxOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCheckBoxOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_check_box_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCheckBoxOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box_group;
      // A view with this ID of any type other than LinearLayout makes the cast throw
      // ClassCastException instead of the missing-view error.
      LinearLayout checkBoxGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      return new ViewProductCheckBoxOptionItemBinding((ConstraintLayout) rootView, checkBoxGroup,
          optionName);
    }
    // Reached only through a break, so id is check_box_group or option_name, whichever lookup came
    // back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
