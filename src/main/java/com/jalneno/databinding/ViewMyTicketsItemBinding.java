/*
 * Binds a ticket row whose ConstraintLayout root holds an image and four text views. inflate
 * creates the tree and calls bind, which checks each required child by ID in turn. bind either
 * builds a binding with all of them or throws a NullPointerException naming the first ID not
 * found. The container field is not looked up: it is the root itself, so the binding stores the
 * same object in two fields.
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

public final class ViewMyTicketsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTicketListItem;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  @NonNull
  public final TextView textTicketListItemDate;

  @NonNull
  public final TextView textTicketListItemPlace;

  @NonNull
  public final TextView textTicketListItemTitle;

  @NonNull
  public final TextView ticketQuantity;

  private ViewMyTicketsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTicketListItem,
      @NonNull ConstraintLayout relativeEventListItemContainer,
      @NonNull TextView textTicketListItemDate, @NonNull TextView textTicketListItemPlace,
      @NonNull TextView textTicketListItemTitle, @NonNull TextView ticketQuantity) {
    this.rootView = rootView;
    this.imageTicketListItem = imageTicketListItem;
    this.relativeEventListItemContainer = relativeEventListItemContainer;
    this.textTicketListItemDate = textTicketListItemDate;
    this.textTicketListItemPlace = textTicketListItemPlace;
    this.textTicketListItemTitle = textTicketListItemTitle;
    this.ticketQuantity = ticketQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyTicketsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyTicketsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes become params for that
    // parent type. The add happens only through the addView below.
    View root = inflater.inflate(R.layout.view_my_tickets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyTicketsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_ticket_list_item;
      // The search covers the root's descendants but not the root itself; a null result skips
      // straight to the error path.
      ImageView imageTicketListItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTicketListItem == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step has no null check and cannot break
      // out of the block.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

      id = R.id.text_ticket_list_item_date;
      TextView textTicketListItemDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTicketListItemDate == null) {
        break missingId;
      }

      id = R.id.text_ticket_list_item_place;
      TextView textTicketListItemPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTicketListItemPlace == null) {
        break missingId;
      }

      id = R.id.text_ticket_list_item_title;
      TextView textTicketListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTicketListItemTitle == null) {
        break missingId;
      }

      id = R.id.ticket_quantity;
      TextView ticketQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketQuantity == null) {
        break missingId;
      }

      return new ViewMyTicketsItemBinding((ConstraintLayout) rootView, imageTicketListItem,
          relativeEventListItemContainer, textTicketListItemDate, textTicketListItemPlace,
          textTicketListItemTitle, ticketQuantity);
    }
    // For example, if the date, place and title exist but the quantity view does not, id is
    // R.id.ticket_quantity. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
