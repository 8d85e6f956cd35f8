/*
 * Binds the selected tickets list item layout, rooted at a LinearLayoutCompat. The layout holds a
 * group title, a RecyclerView of ticket dates, five ticket TextViews and the RelativeLayout around
 * the quantity. Callers get a binding either from inflate, which builds the tree and then calls
 * bind, or from bind directly on an existing root. bind resolves eight ids in a fixed order and
 * keeps the found views in public final fields. Nothing here configures the RecyclerView beyond
 * finding it.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewSelectedTicketsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final RecyclerView ticketDates;

  @NonNull
  public final TextView ticketLot;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketQuantity;

  @NonNull
  public final RelativeLayout ticketQuantityContainer;

  @NonNull
  public final TextView ticketUnit;

  @NonNull
  public final TextView ticketValue;

  private ViewSelectedTicketsListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView groupTitle, @NonNull RecyclerView ticketDates,
      @NonNull TextView ticketLot, @NonNull TextView ticketName, @NonNull TextView ticketQuantity,
      @NonNull RelativeLayout ticketQuantityContainer, @NonNull TextView ticketUnit,
      @NonNull TextView ticketValue) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.ticketDates = ticketDates;
    this.ticketLot = ticketLot;
    this.ticketName = ticketName;
    this.ticketQuantity = ticketQuantity;
    this.ticketQuantityContainer = ticketQuantityContainer;
    this.ticketUnit = ticketUnit;
    this.ticketValue = ticketValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedTicketsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedTicketsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the layout root as the view passed to
    // bind, whatever the flag.
    View root = inflater.inflate(R.layout.view_selected_tickets_list_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedTicketsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it identifies the first view not
    // found.
    missingId: {
      id = R.id.group_title;
      // The lookup's return type is inferred from this variable. A view with this id but of
      // another class makes the assignment throw ClassCastException, not take the null branch.
      AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.ticket_dates;
      // Only the RecyclerView reference is captured; no adapter or layout manager is set here.
      RecyclerView ticketDates = ViewBindings.findChildViewById(rootView, id);
      if (ticketDates == null) {
        break missingId;
      }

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

      id = R.id.ticket_quantity;
      TextView ticketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ticketQuantity == null) {
        break missingId;
      }

      id = R.id.ticket_quantity_container;
      RelativeLayout ticketQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketQuantityContainer == null) {
        break missingId;
      }

      id = R.id.ticket_unit;
      TextView ticketUnit = ViewBindings.findChildViewById(rootView, id);
      if (ticketUnit == null) {
        break missingId;
      }

      id = R.id.ticket_value;
      TextView ticketValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException
      // unless the layout's root is a LinearLayoutCompat.
      return new ViewSelectedTicketsListItemBinding((LinearLayoutCompat) rootView, groupTitle,
          ticketDates, ticketLot, ticketName, ticketQuantity, ticketQuantityContainer, ticketUnit,
          ticketValue);
    }
    // For example, with ticket_unit absent, id is R.id.ticket_unit here. The message then carries
    // that id's resource name, while ticket_value was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
