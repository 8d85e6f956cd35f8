/*
 * Binds the banner dialog layout, which has a single required child, adContainer. Its root
 * ConstraintLayout fills both rootView and frame. inflate inflates the layout detached, optionally
 * adds it to a parent, and calls bind. bind throws with adContainer's resource name when that
 * child is missing.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class DialogTenerityBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Same object as the root; bind sets it by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout frame;

  private DialogTenerityBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ConstraintLayout frame) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTenerityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTenerityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind receives the layout's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tenerity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTenerityBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Needs no lookup or null check, because the root is reused for frame.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      return new DialogTenerityBannerBinding((ConstraintLayout) rootView, adContainer, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
