/*
 * Wraps a layout whose root is a single AppCompatTextView, so the binding holds no child views;
 * inflate builds the view tree and hands it to bind, which only checks for null and casts the
 * root.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewEventTicketGroupDateItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewEventTicketGroupDateItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventTicketGroupDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventTicketGroupDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done separately below. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_event_ticket_group_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventTicketGroupDateItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    return new ViewEventTicketGroupDateItemBinding((AppCompatTextView) rootView);
  }
}
