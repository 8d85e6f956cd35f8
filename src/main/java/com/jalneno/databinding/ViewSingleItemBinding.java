/*
 * Binds a one-line item layout whose RelativeLayout root is also exposed as
 * relativeSingleItemContainer and holds one TextView. inflate creates the tree and hands it to
 * bind. bind casts the root, finds the text view by id and throws a NullPointerException naming
 * that id if it is missing.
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

public final class ViewSingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeSingleItemContainer;

  @NonNull
  public final TextView textSingleItem;

  private ViewSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeSingleItemContainer, @NonNull TextView textSingleItem) {
    this.rootView = rootView;
    this.relativeSingleItemContainer = relativeSingleItemContainer;
    this.textSingleItem = textSingleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned root as the layout's own root, so bind never receives the
    // parent.
    View root = inflater.inflate(R.layout.view_single_item, parent, false);
    // A null parent with this flag true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup. The cast throws
      // ClassCastException before any search if the root is not a RelativeLayout.
      RelativeLayout relativeSingleItemContainer = (RelativeLayout) rootView;

      id = R.id.text_single_item;
      TextView textSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (textSingleItem == null) {
        break missingId;
      }

      return new ViewSingleItemBinding((RelativeLayout) rootView, relativeSingleItemContainer,
          textSingleItem);
    }
    // Only text_single_item can be reported here, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
