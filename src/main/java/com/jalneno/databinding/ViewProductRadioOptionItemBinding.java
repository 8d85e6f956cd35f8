/*
 * Gives typed access to a product option row that holds an option label, a RadioGroup and a
 * RecyclerView under a ConstraintLayout root. bind checks the children in a fixed order
 * (color_list, option_name, radio_group) and stops at the first one missing. Only when all three
 * are found does it build the holder. Both inflate overloads route through bind, and bind also
 * works on an existing view.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductRadioOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final RadioGroup radioGroup;

  private ViewProductRadioOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorList, @NonNull TextView optionName,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.colorList = colorList;
    this.optionName = optionName;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductRadioOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductRadioOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately keeps the binding
    // step identical for attached and detached roots.
    View root = inflater.inflate(R.layout.view_product_radio_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductRadioOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        // Lookup order determines which missing id is reported. If both color_list and radio_group
        // are absent, only color_list is named, because the block stops here.
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        // Reached only after color_list and option_name were found; a missing radio_group alone
        // yields a message naming radio_group.
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new ViewProductRadioOptionItemBinding((ConstraintLayout) rootView, colorList,
          optionName, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
