/*
 * Binds a list item's ConstraintLayout root to an image and three text views found by id. inflate
 * builds the tree from its layout, optionally adds it to a parent, then hands it to bind. bind
 * looks the four children up in a fixed order and stops at the first one that is absent. Callers
 * get either a binding whose fields are all non-null or a NullPointerException naming the missing
 * id.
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

public final class ViewAgencyEventListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventBanner;

  @NonNull
  public final TextView textEventListItemPlace;

  @NonNull
  public final TextView textEventListItemSubtitle;

  @NonNull
  public final TextView textEventListItemTitle;

  private ViewAgencyEventListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventBanner, @NonNull TextView textEventListItemPlace,
      @NonNull TextView textEventListItemSubtitle, @NonNull TextView textEventListItemTitle) {
    this.rootView = rootView;
    this.eventBanner = eventBanner;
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
  public static ViewAgencyEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgencyEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item itself rather than parent; the
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.view_agency_event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgencyEventListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error. If the banner is found but text_event_list_item_place is not,
    // id still holds that place id when the block is left. The subtitle and title are never
    // searched, and the message names only the place id.
    missingId: {
      id = R.id.event_banner;
      ImageView eventBanner = ViewBindings.findChildViewById(rootView, id);
      if (eventBanner == null) {
        break missingId;
      }

      id = R.id.text_event_list_item_place;
      TextView textEventListItemPlace = ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemPlace == null) {
        break missingId;
      }

      id = R.id.text_event_list_item_subtitle;
      TextView textEventListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.text_event_list_item_title;
      TextView textEventListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException after all lookups succeed.
      return new ViewAgencyEventListItemBinding((ConstraintLayout) rootView, eventBanner,
          textEventListItemPlace, textEventListItemSubtitle, textEventListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
