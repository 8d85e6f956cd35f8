/*
 * Gives typed access to the product options layout, whose top-level LinearLayout holds a single
 * required RecyclerView. Inflation hands the new root to bind, which checks for the recycler and
 * throws with the missing id's name if it is absent.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentProductOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so the layout's top-level view is exposed under this name too.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final RecyclerView productOptionsRecycler;

  private FragmentProductOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frame, @NonNull RecyclerView productOptionsRecycler) {
    this.rootView = rootView;
    this.frame = frame;
    this.productOptionsRecycler = productOptionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by a direct cast rather than a lookup; a root that is not a LinearLayout
      // throws ClassCastException before the recycler is searched.
      LinearLayout frame = (LinearLayout) rootView;

      id = R.id.product_options_recycler;
      RecyclerView productOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsRecycler == null) {
        break missingId;
      }

      return new FragmentProductOptionsBinding((LinearLayout) rootView, frame,
          productOptionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
