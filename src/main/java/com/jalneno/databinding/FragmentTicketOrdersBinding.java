/*
 * Wraps the inflated ticket orders layout, whose root is a SwipeRefreshLayout, and exposes its
 * child views as final fields so callers skip repeated lookups. Both inflate overloads build the
 * view tree from R.layout.fragment_ticket_orders and pass it to bind. bind finds each required
 * child, wraps the circular progress bar include in its own binding, and calls the private
 * constructor. A missing child stops bind with a NullPointerException naming that id, so a
 * returned instance never holds a null field. The root is used twice, as the result of getRoot and
 * as refreshOrderList.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentTicketOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as the include's own binding class rather than as a View; bind builds it from the view
   * it found.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Button loginNeededButton;

  @NonNull
  public final ImageView loginNeededImage;

  @NonNull
  public final TextView loginNeededText;

  @NonNull
  public final TextView noTicketsDescription;

  @NonNull
  public final ImageView noTicketsImage;

  @NonNull
  public final TextView noTicketsTitle;

  @NonNull
  public final TextView previousEventsHeader;

  @NonNull
  public final RecyclerView recyclerFutureTicketsList;

  @NonNull
  public final RecyclerView recyclerPastTicketsList;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshOrderList;

  @NonNull
  public final NestedScrollView scrollOrdersContainer;

  /**
   * Only bind calls this, and only after every lookup has found a view, so every argument is
   * non-null.
   */
  private FragmentTicketOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Button loginNeededButton, @NonNull ImageView loginNeededImage,
      @NonNull TextView loginNeededText, @NonNull TextView noTicketsDescription,
      @NonNull ImageView noTicketsImage, @NonNull TextView noTicketsTitle,
      @NonNull TextView previousEventsHeader, @NonNull RecyclerView recyclerFutureTicketsList,
      @NonNull RecyclerView recyclerPastTicketsList, @NonNull SwipeRefreshLayout refreshOrderList,
      @NonNull NestedScrollView scrollOrdersContainer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.loginNeededButton = loginNeededButton;
    this.loginNeededImage = loginNeededImage;
    this.loginNeededText = loginNeededText;
    this.noTicketsDescription = noTicketsDescription;
    this.noTicketsImage = noTicketsImage;
    this.noTicketsTitle = noTicketsTitle;
    this.previousEventsHeader = previousEventsHeader;
    this.recyclerFutureTicketsList = recyclerFutureTicketsList;
    this.recyclerPastTicketsList = recyclerPastTicketsList;
    this.refreshOrderList = refreshOrderList;
    this.scrollOrdersContainer = scrollOrdersContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root the layout was inflated into, which is the same SwipeRefreshLayout held in
    // refreshOrderList.
    return rootView;
  }

  @NonNull
  public static FragmentTicketOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is given only so the root's
    // layout params are made for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ticket_orders, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since the root is added to it
      // here.
      parent.addView(root);
    }
    // bind runs after any attach, so a root that lacks a required child has already been added to
    // the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentTicketOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error lines,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The found view is handed to the include's own bind before the next lookup starts.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.login_needed_button;
      Button loginNeededButton = ViewBindings.findChildViewById(rootView, id);
      if (loginNeededButton == null) {
        break missingId;
      }

      id = R.id.login_needed_image;
      ImageView loginNeededImage = ViewBindings.findChildViewById(rootView, id);
      if (loginNeededImage == null) {
        break missingId;
      }

      id = R.id.login_needed_text;
      TextView loginNeededText = ViewBindings.findChildViewById(rootView, id);
      if (loginNeededText == null) {
        break missingId;
      }

      id = R.id.no_tickets_description;
      TextView noTicketsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsDescription == null) {
        break missingId;
      }

      id = R.id.no_tickets_image;
      ImageView noTicketsImage = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsImage == null) {
        break missingId;
      }

      id = R.id.no_tickets_title;
      TextView noTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsTitle == null) {
        break missingId;
      }

      id = R.id.previous_events_header;
      TextView previousEventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (previousEventsHeader == null) {
        break missingId;
      }

      id = R.id.recycler_future_tickets_list;
      RecyclerView recyclerFutureTicketsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFutureTicketsList == null) {
        break missingId;
      }

      id = R.id.recycler_past_tickets_list;
      RecyclerView recyclerPastTicketsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPastTicketsList == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. A root of another type throws ClassCastException
      // here, after the ten earlier lookups succeeded but before scroll_orders_container is
      // checked.
      SwipeRefreshLayout refreshOrderList = (SwipeRefreshLayout) rootView;

      id = R.id.scroll_orders_container;
      NestedScrollView scrollOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollOrdersContainer == null) {
        break missingId;
      }

      // rootView is cast again for the root field. This line is reached only when all eleven
      // lookups found a view.
      return new FragmentTicketOrdersBinding((SwipeRefreshLayout) rootView,
          binding_circularProgressBar, loginNeededButton, loginNeededImage, loginNeededText,
          noTicketsDescription, noTicketsImage, noTicketsTitle, previousEventsHeader,
          recyclerFutureTicketsList, recyclerPastTicketsList, refreshOrderList,
          scrollOrdersContainer);
    }
    // Reached only through a break. For example, if login_needed_image is absent, the first two
    // lookups pass and id was last set to R.id.login_needed_image, so the message ends with that
    // resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning a partial binding, so callers never get a
    // binding with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
