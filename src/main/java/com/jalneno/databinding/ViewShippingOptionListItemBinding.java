/*
 * Binds the shipping option list item layout: a ConstraintLayout root with a divider, a logo
 * ImageView and title, description and value TextViews. inflate builds the tree and passes it to
 * bind. bind checks five child ids in order, reuses the root as layoutContainer and only then
 * constructs the holder. Because the first absent id ends the search, each failing call reports
 * exactly one missing view.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewShippingOptionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final ConstraintLayout layoutContainer;

  private ViewShippingOptionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView itemDescription, @NonNull ImageView itemLogo,
      @NonNull TextView itemTitle, @NonNull TextView itemValue,
      @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDescription = itemDescription;
    this.itemLogo = itemLogo;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShippingOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShippingOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root while the false flag defers attachment to
    // the next step.
    View root = inflater.inflate(R.layout.view_shipping_option_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShippingOptionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root's descendants by id and yields null when none matches, which
      // routes control to the throw below.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // layoutContainer and rootView are the same ConstraintLayout. It is taken after the child
      // lookups, so a root of the wrong type surfaces as ClassCastException only when all five
      // children exist.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      return new ViewShippingOptionListItemBinding((ConstraintLayout) rootView, divider,
          itemDescription, itemLogo, itemTitle, itemValue, layoutContainer);
    }
    // The first missing id in lookup order is reported; e.g. a layout lacking both item_logo and
    // item_value names only item_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
