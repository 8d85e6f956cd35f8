/*
 * Binds a RelativeLayout root to one required Material CircularProgressIndicator found by id.
 * inflate creates the view tree and passes it to bind, which returns a binding holding both views
 * or throws a NullPointerException naming the indicator's id.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalneno.R;

public final class ViewCircularProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator viewCircularProgressBar;

  private ViewCircularProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator viewCircularProgressBar) {
    this.rootView = rootView;
    this.viewCircularProgressBar = viewCircularProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the view for parent while still returning
    // the inflated view, not parent, to bind.
    View root = inflater.inflate(R.layout.view_circular_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is typed by assignment, so a view with this id that is not a
      // CircularProgressIndicator fails with ClassCastException rather than being reported as
      // missing.
      id = R.id.view_circular_progress_bar;
      CircularProgressIndicator viewCircularProgressBar =
          ViewBindings.findChildViewById(rootView, id);
      if (viewCircularProgressBar == null) {
        break missingId;
      }

      return new ViewCircularProgressBarBinding((RelativeLayout) rootView,
          viewCircularProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
