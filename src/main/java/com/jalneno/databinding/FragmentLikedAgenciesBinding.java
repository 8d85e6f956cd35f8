/*
 * Binds the fragment_liked_agencies layout to seven typed fields: an included progress bar
 * binding, a Group with a title, description and image found under empty_list ids, a RecyclerView
 * and a title text. Callers reach it through inflate, which builds the tree and hands the root to
 * bind, or through bind on an existing tree. bind checks each id in order and constructs the
 * instance only when all are present; otherwise it throws with the first missing id's name.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentLikedAgenciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included progress bar layout, filled by passing the found include to
   * ViewCircularProgressBarBinding.bind.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView emptyListDescription;

  @NonNull
  public final ImageView emptyListImage;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this one field
   * can show or hide a set of views with a single call.
   */
  @NonNull
  public final Group emptyListLayout;

  @NonNull
  public final TextView emptyListTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private FragmentLikedAgenciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView emptyListDescription, @NonNull ImageView emptyListImage,
      @NonNull Group emptyListLayout, @NonNull TextView emptyListTitle,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.emptyListDescription = emptyListDescription;
    this.emptyListImage = emptyListImage;
    this.emptyListLayout = emptyListLayout;
    this.emptyListTitle = emptyListTitle;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikedAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikedAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_liked_agencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedAgenciesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      // The include is checked first and bound at once, so if circular_progress_bar is missing, no
      // other id of this layout is searched and the error names it.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.empty_list_description;
      TextView emptyListDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyListDescription == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_layout;
      Group emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups succeed.
      return new FragmentLikedAgenciesBinding((ConstraintLayout) rootView,
          binding_circularProgressBar, emptyListDescription, emptyListImage, emptyListLayout,
          emptyListTitle, recycler, title);
    }
    // getResourceName gives the package-qualified name, so a missing recycler is reported by its
    // full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
