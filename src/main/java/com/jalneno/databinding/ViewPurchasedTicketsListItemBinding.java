/*
 * Binds one purchased-ticket row: the root ConstraintLayout, a divider, and the text views for
 * event date, lot, name, seats and value. The inflate overloads produce the view tree and hand it
 * to bind. bind looks up the six children by ID in a fixed order and ends at the first missing one
 * by throwing a NullPointerException that carries its resource name. When it succeeds, every field
 * is final and non-null, and linearLayout is simply the root under a second name.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewPurchasedTicketsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventDate;

  /**
   * Refers to the root view itself, obtained by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView ticketLot;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketSeats;

  @NonNull
  public final TextView ticketValue;

  private ViewPurchasedTicketsListItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull View divider, @NonNull TextView eventDate,
                                              @NonNull ConstraintLayout linearLayout,
                                              @NonNull TextView ticketLot,
                                              @NonNull TextView ticketName,
                                              @NonNull TextView ticketSeats,
                                              @NonNull TextView ticketValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.eventDate = eventDate;
    this.linearLayout = linearLayout;
    this.ticketLot = ticketLot;
    this.ticketName = ticketName;
    this.ticketSeats = ticketSeats;
    this.ticketValue = ticketValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedTicketsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedTicketsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. Only parent's layout params are used, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.view_purchased_tickets_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedTicketsListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run divider, event_date, ticket_lot, ticket_name, ticket_seats, ticket_value. If
    // ticket_seats were missing, id would hold ticket_seats at the break, and ticket_value would
    // never be looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // divider and event date were found.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.ticket_lot;
      TextView ticketLot = ViewBindings.findChildViewById(rootView, id);
      if (ticketLot == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticket_seats;
      TextView ticketSeats = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeats == null) {
        break missingId;
      }

      id = R.id.ticket_value;
      TextView ticketValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketValue == null) {
        break missingId;
      }

      // Every required view was found. The root is passed both as rootView and, through
      // linearLayout, as the same object again.
      return new ViewPurchasedTicketsListItemBinding((ConstraintLayout) rootView, divider, eventDate,
          linearLayout, ticketLot, ticketName, ticketSeats, ticketValue);
    }
    // Runs only after a break out of the block. It resolves the failing ID to a package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
