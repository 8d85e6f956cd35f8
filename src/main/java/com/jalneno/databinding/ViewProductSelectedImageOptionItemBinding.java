/*
 * Gives typed access to a selected-option row: a title TextView and a nested included layout, all
 * under a RelativeLayout. bind finds the title, then the included view, and turns the included
 * view into its own ViewColorPickerItemBinding. The outer holder therefore exposes the nested
 * binding rather than a raw view.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductSelectedImageOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ViewColorPickerItemBinding itemValue;

  private ViewProductSelectedImageOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTitle, @NonNull ViewColorPickerItemBinding itemValue) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSelectedImageOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductSelectedImageOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the explicit
    // addView call below.
    View root = inflater.inflate(R.layout.view_product_selected_image_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductSelectedImageOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_value;
      // Looked up as a plain View because it is passed on to another binding's bind, not used
      // directly.
      View itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }
      // Runs only after item_value was found. Any exception thrown by this call escapes the
      // labeled block, so the message below can name only item_title or item_value.
      ViewColorPickerItemBinding binditemValue = ViewColorPickerItemBinding.bind(itemValue);

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new ViewProductSelectedImageOptionItemBinding((RelativeLayout) rootView, itemTitle,
          binditemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
