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
 * Typed handle over fragment_filtered_by_search.xml.
 */
public final class FragmentFilteredBySearchBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerEventList;

  @NonNull
  public final android.widget.TextView searchNoResult;

  @NonNull
  public final android.widget.EditText searchView;

  private FragmentFilteredBySearchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerEventList, @NonNull android.widget.TextView searchNoResult, @NonNull android.widget.EditText searchView) {
    this.rootView = rootView;
    this.recyclerEventList = recyclerEventList;
    this.searchNoResult = searchNoResult;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilteredBySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilteredBySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params. addView below attaches it,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filtered_by_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilteredBySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_event_list;
      androidx.recyclerview.widget.RecyclerView recyclerEventList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventList == null) {
        break missingId;
      }

      id = R.id.search_no_result;
      android.widget.TextView searchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResult == null) {
        break missingId;
      }

      id = R.id.search_view;
      android.widget.EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentFilteredBySearchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerEventList, searchNoResult, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

