/*
 * Inflates or binds the view_event_list_item layout, a ConstraintLayout root with a closed-sales
 * RelativeLayout, a thumbnail ImageView and three TextViews for place, subtitle and title. bind
 * finds each child by id in field order and leaves the labelled block at the first miss, so the
 * NullPointerException names that view's resource. The binding is created only when all five are
 * found. relativeEventListItemContainer is not a child but the root itself, so it and getRoot
 * share one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewEventListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout closedSales;

  @NonNull
  public final ImageView imageEventListItemThumbnail;

  /**
   * Holds the same ConstraintLayout as rootView, because bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  @NonNull
  public final TextView textEventListItemPlace;

  @NonNull
  public final TextView textEventListItemSubtitle;

  @NonNull
  public final TextView textEventListItemTitle;

  private ViewEventListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout closedSales, @NonNull ImageView imageEventListItemThumbnail,
      @NonNull ConstraintLayout relativeEventListItemContainer,
      @NonNull TextView textEventListItemPlace, @NonNull TextView textEventListItemSubtitle,
      @NonNull TextView textEventListItemTitle) {
    this.rootView = rootView;
    this.closedSales = closedSales;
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
  public static ViewEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // The five lookups run in this order, and each sets id first. For example, if closed_sales and
    // the thumbnail exist but the place text does not, id ends as text_event_list_item_place and
    // that name is reported.
    missingId: {
      id = R.id.closed_sales;
      RelativeLayout closedSales = ViewBindings.findChildViewById(rootView, id);
      if (closedSales == null) {
        break missingId;
      }

      id = R.id.image_event_list_item_thumbnail;
      ImageView imageEventListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageEventListItemThumbnail == null) {
        break missingId;
      }

      // This step only casts the root, so it cannot end the block early. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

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

      return new ViewEventListItemBinding((ConstraintLayout) rootView, closedSales,
          imageEventListItemThumbnail, relativeEventListItemContainer, textEventListItemPlace,
          textEventListItemSubtitle, textEventListItemTitle);
    }
    // Reached only through a break, when id still holds the id of the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
