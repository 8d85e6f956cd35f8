/*
 * Binds a RelativeLayout root to two required descendants, an ImageView and a RelativeLayout,
 * found by id. Both inflate paths end in bind, which looks each view up once. It then either
 * returns a binding holding all three views or throws, so a returned binding never has a null
 * field.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewAgenciesSpotlightShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView like;

  @NonNull
  public final RelativeLayout likeContainer;

  private ViewAgenciesSpotlightShimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView like, @NonNull RelativeLayout likeContainer) {
    this.rootView = rootView;
    this.like = like;
    this.likeContainer = likeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgenciesSpotlightShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgenciesSpotlightShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // view as the inflated root that bind needs. When attachToParent is true, a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_agencies_spotlight_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgenciesSpotlightShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      RelativeLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      return new ViewAgenciesSpotlightShimmerBinding((RelativeLayout) rootView, like,
          likeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
