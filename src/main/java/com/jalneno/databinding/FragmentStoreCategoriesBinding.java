/*
 * Binds the store categories layout, which shows a titled list with an empty-state image, title
 * and description. bind looks up five children by id and takes the root itself as the frame field
 * before building the holder. If any id cannot be found, the first one missing is reported by name
 * in a thrown exception instead.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentStoreCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final TextView noCategoriesDescription;

  @NonNull
  public final ImageView noCategoriesImage;

  @NonNull
  public final TextView noCategoriesTitle;

  @NonNull
  public final TextView title;

  private FragmentStoreCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoriesList, @NonNull RelativeLayout frame,
      @NonNull TextView noCategoriesDescription, @NonNull ImageView noCategoriesImage,
      @NonNull TextView noCategoriesTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.frame = frame;
    this.noCategoriesDescription = noCategoriesDescription;
    this.noCategoriesImage = noCategoriesImage;
    this.noCategoriesTitle = noCategoriesTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. A true attachToParent calls addView on parent next, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCategoriesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Only this lookup and the four below can fail; frame cannot, since it is taken from the
      // root.
      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      // The root view itself is the frame.
      RelativeLayout frame = (RelativeLayout) rootView;

      id = R.id.no_categories_description;
      TextView noCategoriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (noCategoriesDescription == null) {
        break missingId;
      }

      id = R.id.no_categories_image;
      ImageView noCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (noCategoriesImage == null) {
        break missingId;
      }

      id = R.id.no_categories_title;
      TextView noCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // frame and the root argument are the same view, both cast from rootView.
      // ViewBindings.findChildViewById searches only beneath the given view, so the root's own id
      // could not be found by a lookup.
      return new FragmentStoreCategoriesBinding((RelativeLayout) rootView, categoriesList, frame,
          noCategoriesDescription, noCategoriesImage, noCategoriesTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the empty-state image throws with a message ending in
    // id/no_categories_image, provided categories_list and no_categories_description were found
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
