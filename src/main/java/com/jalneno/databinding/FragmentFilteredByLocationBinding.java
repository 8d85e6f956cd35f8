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
 * Typed handle over fragment_filtered_by_location.xml.
 */
public final class FragmentFilteredByLocationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button cityButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerEventList;

  private FragmentFilteredByLocationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button cityButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerEventList) {
    this.rootView = rootView;
    this.cityButton = cityButton;
    this.recyclerEventList = recyclerEventList;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilteredByLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilteredByLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent lends only layout params. The explicit addView attaches
    // it, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_filtered_by_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilteredByLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_button;
      android.widget.Button cityButton = ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.recycler_event_list;
      androidx.recyclerview.widget.RecyclerView recyclerEventList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventList == null) {
        break missingId;
      }

      return new FragmentFilteredByLocationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cityButton, recyclerEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

