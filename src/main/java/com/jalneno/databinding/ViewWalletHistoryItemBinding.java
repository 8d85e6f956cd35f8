/*
 * Binds the view_wallet_history_item layout by inflating it or taking an already-inflated root,
 * then looking up the date, description, icon, method and value children by id and keeping them in
 * final fields. Both inflate overloads end in bind. bind either returns a binding with every child
 * found or throws, naming the first child it could not find, so callers never see a binding with a
 * null child.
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

public final class ViewWalletHistoryItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemMethod;

  @NonNull
  public final TextView itemValue;

  private ViewWalletHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView itemDescription, @NonNull ImageView itemIcon,
      @NonNull TextView itemMethod, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.date = date;
    this.itemDescription = itemDescription;
    this.itemIcon = itemIcon;
    this.itemMethod = itemMethod;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params and the inflated
   * root itself comes back. It then attaches by hand, which means parent must be non-null whenever
   * attachToParent is true or addView throws.
   */
  @NonNull
  public static ViewWalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wallet_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletHistoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the first required child that is missing.
    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves that id
    // for the message. For example, if item_icon is missing, id holds R.id.item_icon and the
    // message ends in id/item_icon.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_method;
      TextView itemMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemMethod == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new ViewWalletHistoryItemBinding((ConstraintLayout) rootView, date, itemDescription,
          itemIcon, itemMethod, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
