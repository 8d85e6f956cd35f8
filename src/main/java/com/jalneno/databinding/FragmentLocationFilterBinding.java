/*
 * Holds typed references to the views of the location filter layout, so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout's view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only when all are found; otherwise it throws, naming the first absent id. The root must
 * be a LinearLayout, and the frame field points to that same root object rather than to a child.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentLocationFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that frame refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView citiesList;

  @NonNull
  public final TextView city;

  /**
   * Not found by id: bind assigns the cast root here, so frame and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView searchAt;

  private FragmentLocationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView citiesList, @NonNull TextView city, @NonNull LinearLayout frame,
      @NonNull TextView searchAt) {
    this.rootView = rootView;
    this.citiesList = citiesList;
    this.city = city;
    this.frame = frame;
    this.searchAt = searchAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attachment is done below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cities_list;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      LinearLayout frame = (LinearLayout) rootView;

      id = R.id.search_at;
      TextView searchAt = ViewBindings.findChildViewById(rootView, id);
      if (searchAt == null) {
        break missingId;
      }

      return new FragmentLocationFilterBinding((LinearLayout) rootView, citiesList, city, frame,
          searchAt);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, with
    // cities_list present and city absent, the message names city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
