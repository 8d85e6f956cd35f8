/*
 * Binds a layout with no id-bearing children to look up, so the binding holds only its
 * RelativeLayout root. inflate inflates the layout detached, adds it to parent on request, and
 * wraps it through bind.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class DividerCollegeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DividerCollegeListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerCollegeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerCollegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_college_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerCollegeListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this is the only check on rootView. A null root throws
    // with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new DividerCollegeListBinding((RelativeLayout) rootView);
  }
}
