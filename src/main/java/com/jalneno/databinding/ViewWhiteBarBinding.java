/*
 * Binds the view_white_bar layout, which exposes no child views. inflate builds the layout and
 * bind only wraps the root, so getRoot is the only way in.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewWhiteBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewWhiteBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhiteBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhiteBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout itself, then attaches manually; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_white_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhiteBarBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation; a root that is not a
    // ConstraintLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWhiteBarBinding((ConstraintLayout) rootView);
  }
}
