/*
 * Wraps the fragment_stores layout, a ConstraintLayout root that holds a pull-to-refresh store
 * list, a header and a shared progress bar. The inflate overloads build the tree and pass it to
 * bind, which checks five ids in order and throws on the first one it cannot find. The result
 * exposes final references, including a nested binding for the progress bar.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView storeListRecycler;

  /**
   * A SwipeRefreshLayout found by id below the root; it is not the root itself, which is the
   * ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeStoreList;

  private FragmentStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull RelativeLayout header,
      @NonNull RecyclerView storeListRecycler, @NonNull SwipeRefreshLayout swipeStoreList) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.storeListRecycler = storeListRecycler;
    this.swipeStoreList = swipeStoreList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below with id holding the failing resource. The return
    // is reached only after all five lookups succeed.
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The progress bar is found as a plain View and wrapped by its own binding's bind. Any
      // exception from that inner bind propagates before the later ids are checked.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.store_list_recycler;
      RecyclerView storeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeListRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_store_list;
      SwipeRefreshLayout swipeStoreList = ViewBindings.findChildViewById(rootView, id);
      if (swipeStoreList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStoresBinding((ConstraintLayout) rootView, binding_circularProgressBar,
          guidelineTop, header, storeListRecycler, swipeStoreList);
    }
    // getResourceName yields a name such as package:id/header when header is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
