/*
 * Binds a layout whose root is itself a TextView, so the binding holds that single view twice: as
 * the private root and as the public locationListItem field. bind does no id lookups and cannot
 * fail on a missing child. It only checks for a null root and casts it.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewStoreCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationListItem;

  private ViewStoreCategoryListItemBinding(@NonNull TextView rootView,
      @NonNull TextView locationListItem) {
    this.rootView = rootView;
    this.locationListItem = locationListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_category_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreCategoryListItemBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, so without this check a null root would be cast without
    // error and stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a TextView.
    TextView locationListItem = (TextView) rootView;

    return new ViewStoreCategoryListItemBinding((TextView) rootView, locationListItem);
  }
}
