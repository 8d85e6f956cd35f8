/*
 * Wraps a LinearLayout root that has no child views to expose; inflate builds it from its layout,
 * and bind only checks and casts the root.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewAgencyDescriptionShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewAgencyDescriptionShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgencyDescriptionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgencyDescriptionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agency_description_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgencyDescriptionShimmerBinding bind(@NonNull View rootView) {
    // Unlike bindings that report a missing child id, the only failure here is a null root,
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new ViewAgencyDescriptionShimmerBinding((LinearLayout) rootView);
  }
}
