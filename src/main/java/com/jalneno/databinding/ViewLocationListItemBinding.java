/*
 * Binds a location row whose RelativeLayout root holds a label and a nested RecyclerView. bind
 * looks up the list first and then the label. It returns a binding holding both, or throws with
 * the name of the first ID it could not find. inflate builds the tree and feeds it to bind.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewLocationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView citiesList;

  @NonNull
  public final TextView locationListItem;

  private ViewLocationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView citiesList, @NonNull TextView locationListItem) {
    this.rootView = rootView;
    this.citiesList = citiesList;
    this.locationListItem = locationListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cities_list;
      RecyclerView citiesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.location_list_item;
      TextView locationListItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationListItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewLocationListItemBinding((RelativeLayout) rootView, citiesList, locationListItem);
    }
    // Example: if cities_list is present but location_list_item is not, id equals
    // R.id.location_list_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
