/*
 * Binds the state-selection screen layout, whose root is a CoordinatorLayout, to fields for a
 * search field and icon, a list, an empty-selection label and two progress indicators. inflate
 * creates the layout and delegates to bind. bind resolves each child by id in a fixed order and
 * builds the holder only if all six are present. A missing view ends the search at that id and
 * raises an exception carrying the resource name.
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

public final class FragmentStateSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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

  private FragmentStateSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull RecyclerView collegeList, @NonNull TextView noneSelect, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView searchImage, @NonNull EditText txtSearch) {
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
  public static FragmentStateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_select, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested. parent is used directly here, so attaching needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order, so if both circular_progress_bar and txt_search are absent,
      // only circular_progress_bar is reported.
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

      // Reached only after all six lookups succeed. The cast assumes the given view is the
      // layout's CoordinatorLayout root.
      return new FragmentStateSelectBinding((CoordinatorLayout) rootView, binding_circularProgressBar,
          collegeList, noneSelect, progress, searchImage, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, and its message carries the failing id; for example, when only
    // the list is missing it ends in id/college_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
