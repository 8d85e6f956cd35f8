/*
 * Binds a RelativeLayout root to a logo image, a like image and the like's RelativeLayout holder,
 * and also exposes the root itself a second time as container. bind looks up the three children in
 * order and reports the first one missing; inflate reaches the same bind after building the tree.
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

public final class ViewAgencyLogoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agencyLogo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView like;

  @NonNull
  public final RelativeLayout likeContainer;

  private ViewAgencyLogoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView agencyLogo, @NonNull RelativeLayout container, @NonNull ImageView like,
      @NonNull RelativeLayout likeContainer) {
    this.rootView = rootView;
    this.agencyLogo = agencyLogo;
    this.container = container;
    this.like = like;
    this.likeContainer = likeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgencyLogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgencyLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agency_logo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgencyLogoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agency_logo;
      ImageView agencyLogo = ViewBindings.findChildViewById(rootView, id);
      if (agencyLogo == null) {
        break missingId;
      }

      // container is the root itself, cast rather than searched, so id is not changed here and
      // this step cannot cause a missing-id error; container and getRoot() return the same object.
      RelativeLayout container = (RelativeLayout) rootView;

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

      return new ViewAgencyLogoItemBinding((RelativeLayout) rootView, agencyLogo, container, like,
          likeContainer);
    }
    // getResourceName turns the numeric id held in id into its resource name; for example, if the
    // like view is absent, the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
