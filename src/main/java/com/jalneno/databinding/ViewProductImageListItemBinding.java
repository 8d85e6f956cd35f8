/*
 * Binds an image item layout whose ConstraintLayout root holds one required ImageView. inflate
 * creates the tree and passes its root to bind. bind finds the image by ID and wraps both views,
 * or throws a NullPointerException carrying the ID's resource name.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productBanner;

  private ViewProductImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productBanner) {
    this.rootView = rootView;
    this.productBanner = productBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_banner;
      ImageView productBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productBanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewProductImageListItemBinding((ConstraintLayout) rootView, productBanner);
    }
    // Only R.id.product_banner can be missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
