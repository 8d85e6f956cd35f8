/*
 * Binds a placeholder list-item layout with a ConstraintLayout root, an image and three text
 * views. inflate creates the view tree and passes its root to bind. bind looks up each required
 * child by ID in a fixed order and builds the binding only when all are present. The first lookup
 * that comes back null ends the search and raises an exception naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewHomeEventsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEventListItemThumbnail;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  @NonNull
  public final TextView textEventListItemPlace;

  @NonNull
  public final TextView textEventListItemSubtitle;

  @NonNull
  public final TextView textEventListItemTitle;

  private ViewHomeEventsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEventListItemThumbnail,
      @NonNull ConstraintLayout relativeEventListItemContainer,
      @NonNull TextView textEventListItemPlace, @NonNull TextView textEventListItemSubtitle,
      @NonNull TextView textEventListItemTitle) {
    this.rootView = rootView;
    this.imageEventListItemThumbnail = imageEventListItemThumbnail;
    this.relativeEventListItemContainer = relativeEventListItemContainer;
    this.textEventListItemPlace = textEventListItemPlace;
    this.textEventListItemSubtitle = textEventListItemSubtitle;
    this.textEventListItemTitle = textEventListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeEventsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEventsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_events_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEventsShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when the root is not a ViewGroup.
      id = R.id.image_event_list_item_thumbnail;
      ImageView imageEventListItemThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEventListItemThumbnail == null) {
        break missingId;
      }

      // No lookup is done for the container: the root view is reused, so this step cannot fail.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

      id = R.id.text_event_list_item_place;
      TextView textEventListItemPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemPlace == null) {
        break missingId;
      }

      id = R.id.text_event_list_item_subtitle;
      TextView textEventListItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.text_event_list_item_title;
      TextView textEventListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemTitle == null) {
        break missingId;
      }

      return new ViewHomeEventsShimmerBinding((ConstraintLayout) rootView,
          imageEventListItemThumbnail, relativeEventListItemContainer, textEventListItemPlace,
          textEventListItemSubtitle, textEventListItemTitle);
    }
    // Example: if the thumbnail and place are found but the subtitle is not, id still holds
    // R.id.text_event_list_item_subtitle here. getResourceName turns it into the package:type/name
    // string that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
