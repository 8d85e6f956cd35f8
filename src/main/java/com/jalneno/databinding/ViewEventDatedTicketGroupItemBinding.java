/*
 * Inflates or binds the view_event_dated_ticket_group_item layout, a ConstraintLayout root holding
 * a dates RecyclerView, a title TextView and a ticket selection RecyclerView. bind searches the
 * root for each child in that order and stops at the first one not found, throwing a
 * NullPointerException that names its resource id. A binding is built only when all three are
 * found, and its final fields keep the views found at bind time.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewEventDatedTicketGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView datesListRecycler;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RecyclerView recyclerTicketSelectionList;

  private ViewEventDatedTicketGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesListRecycler, @NonNull TextView groupTitle,
      @NonNull RecyclerView recyclerTicketSelectionList) {
    this.rootView = rootView;
    this.datesListRecycler = datesListRecycler;
    this.groupTitle = groupTitle;
    this.recyclerTicketSelectionList = recyclerTicketSelectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDatedTicketGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDatedTicketGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_event_dated_ticket_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDatedTicketGroupItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Each step overwrites id before searching, so the message names the first gap in this order.
    // For example, with the dates list present but the title and ticket list both missing, only
    // group_title is reported.
    missingId: {
      id = R.id.dates_list_recycler;
      RecyclerView datesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (datesListRecycler == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.recycler_ticket_selection_list;
      RecyclerView recyclerTicketSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicketSelectionList == null) {
        break missingId;
      }

      return new ViewEventDatedTicketGroupItemBinding((ConstraintLayout) rootView,
          datesListRecycler, groupTitle, recyclerTicketSelectionList);
    }
    // getResourceName resolves the numeric id to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
