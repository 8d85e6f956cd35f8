/*
 * Inflates or binds the view_event_list layout, a RelativeLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, both found by id. The root is also exposed as relativeEventListContainer, so
 * that field and getRoot return the same object. bind checks the two children in order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerEventList;

  /**
   * Not looked up by id: bind fills it with the root, so it never appears in a missing-view error.
   */
  @NonNull
  public final RelativeLayout relativeEventListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeEventList;

  private ViewEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerEventList,
      @NonNull RelativeLayout relativeEventListContainer,
      @NonNull SwipeRefreshLayout swipeEventList) {
    this.rootView = rootView;
    this.recyclerEventList = recyclerEventList;
    this.relativeEventListContainer = relativeEventListContainer;
    this.swipeEventList = swipeEventList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.view_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // Searched first, so when both children are absent the message names recycler_event_list.
      id = R.id.recycler_event_list;
      RecyclerView recyclerEventList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventList == null) {
        break missingId;
      }

      // Sits between the lookups to keep field order. It only casts the root and cannot trigger
      // the break.
      RelativeLayout relativeEventListContainer = (RelativeLayout) rootView;

      id = R.id.swipe_event_list;
      SwipeRefreshLayout swipeEventList = ViewBindings.findChildViewById(rootView, id);
      if (swipeEventList == null) {
        break missingId;
      }

      return new ViewEventListBinding((RelativeLayout) rootView, recyclerEventList,
          relativeEventListContainer, swipeEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
