/*
 * Wraps the view_city_list_item layout, whose root is itself a TextView, so one binding holds that
 * view twice: once as the root and once as locationListItem. Both inflate overloads end in bind.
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

public final class ViewCityListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationListItem;

  private ViewCityListItemBinding(@NonNull TextView rootView,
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
  public static ViewCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, because the root itself is the item view. A root of another type
    // fails here with ClassCastException.
    TextView locationListItem = (TextView) rootView;

    return new ViewCityListItemBinding((TextView) rootView, locationListItem);
  }
}
