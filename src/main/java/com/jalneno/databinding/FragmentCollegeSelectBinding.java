/*
 * Binds the views of the fragment_college_select layout to final typed fields, so callers reach
 * each view directly instead of searching for it. Both inflate overloads inflate the layout and
 * pass its root to bind. A caller can also pass an already inflated root straight to bind. bind
 * finds six children by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. An instance keeps no state beyond these final references.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentCollegeSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding for the included progress-bar layout, not a plain view; bind builds it from
   * the child found under circular_progress_bar.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final RecyclerView collegeList;

  @NonNull
  public final TextView noneSelect;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final EditText txtSearch;

  private FragmentCollegeSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull RecyclerView collegeList, @NonNull TextView noneSelect,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView searchImage,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.collegeList = collegeList;
    this.noneSelect = noneSelect;
    this.progress = progress;
    this.searchImage = searchImage;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params and the
    // returned View is the layout root itself; attaching is done by hand below, and a true flag
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_college_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegeSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.college_list;
      RecyclerView collegeList = ViewBindings.findChildViewById(rootView, id);
      if (collegeList == null) {
        break missingId;
      }

      id = R.id.none_select;
      TextView noneSelect = ViewBindings.findChildViewById(rootView, id);
      if (noneSelect == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_image;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCollegeSelectBinding((CoordinatorLayout) rootView,
          binding_circularProgressBar, collegeList, noneSelect, progress, searchImage, txtSearch);
    }
    // Only the first missing id in lookup order is reported: with both college_list and txt_search
    // absent, id still holds R.id.college_list when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
