package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalneno.R;

/**
 * Typed handle over fragment_events.xml.
 */
public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView buttonCityFilter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton buttonSearch;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeEventList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerEventListEvents;

  private FragmentEventsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView buttonCityFilter, @NonNull androidx.appcompat.widget.AppCompatImageButton buttonSearch, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeEventList, @NonNull androidx.recyclerview.widget.RecyclerView recyclerEventListEvents) {
    this.rootView = rootView;
    this.buttonCityFilter = buttonCityFilter;
    this.buttonSearch = buttonSearch;
    this.swipeEventList = swipeEventList;
    this.recyclerEventListEvents = recyclerEventListEvents;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_city_filter;
      androidx.appcompat.widget.AppCompatTextView buttonCityFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCityFilter == null) {
        break missingId;
      }

      id = R.id.button_search;
      androidx.appcompat.widget.AppCompatImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.swipe_event_list;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeEventList = ViewBindings.findChildViewById(rootView, id);
      if (swipeEventList == null) {
        break missingId;
      }

      id = R.id.recycler_event_list_events;
      androidx.recyclerview.widget.RecyclerView recyclerEventListEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventListEvents == null) {
        break missingId;
      }

      return new FragmentEventsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buttonCityFilter, buttonSearch, swipeEventList, recyclerEventListEvents);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

