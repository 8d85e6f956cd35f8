/*
 * Resolves the order review layout into eighteen typed references, one of them a nested
 * ViewCircularProgressBarBinding that wraps the progress bar child. inflate creates the tree and
 * delegates to bind. bind searches for each id under the root in a fixed order, stops at the first
 * one that is absent and reports it; only when all are present is the instance built. The root is
 * a NestedScrollView: callers get the scroll container from getRoot, and the inner containers,
 * list, button, guideline and text views from the public fields.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentOrderReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding created from the circular_progress_bar child, so the bar's inner
   * views are reached through it rather than through a view field.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  /**
   * Typed as Button, so the view with id floating_button must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView insertCoupon;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RecyclerView recyclerSelectedTickets;

  @NonNull
  public final TextView selectedTicketsTitle;

  @NonNull
  public final TextView taxInfo;

  @NonNull
  public final TextView taxesValue;

  @NonNull
  public final TextView ticketsValue;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final ConstraintLayout valuesContainer;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentOrderReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView discountValue, @NonNull TextView eventDate, @NonNull TextView eventName,
      @NonNull TextView eventTime, @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull TextView insertCoupon, @NonNull ConstraintLayout ordersDetailsContainer,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull RecyclerView recyclerSelectedTickets, @NonNull TextView selectedTicketsTitle,
      @NonNull TextView taxInfo, @NonNull TextView taxesValue, @NonNull TextView ticketsValue,
      @NonNull TextView totalValue, @NonNull ConstraintLayout valuesContainer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.discountValue = discountValue;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.insertCoupon = insertCoupon;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.recyclerSelectedTickets = recyclerSelectedTickets;
    this.selectedTicketsTitle = selectedTicketsTitle;
    this.taxInfo = taxInfo;
    this.taxesValue = taxesValue;
    this.ticketsValue = ticketsValue;
    this.totalValue = totalValue;
    this.valuesContainer = valuesContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view; attachment happens
    // below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      // Kept as a plain View because bind hands it to the nested binding instead of storing it.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Called before the remaining seventeen lookups, so this nested bind runs even when a later
      // id is then reported missing.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.floating_button;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.insert_coupon;
      TextView insertCoupon = ViewBindings.findChildViewById(rootView, id);
      if (insertCoupon == null) {
        break missingId;
      }

      // This id and pageTitleContainer use camel case while the others use underscores. The
      // layout's id must match exactly as written here, or bind throws.
      id = R.id.ordersDetailsContainer;
      ConstraintLayout ordersDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersDetailsContainer == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      // Order matters for reporting: if both the ticket list and total_value are missing, the
      // error names recycler_selected_tickets, since it is checked first.
      id = R.id.recycler_selected_tickets;
      RecyclerView recyclerSelectedTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectedTickets == null) {
        break missingId;
      }

      id = R.id.selected_tickets_title;
      TextView selectedTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTicketsTitle == null) {
        break missingId;
      }

      id = R.id.tax_info;
      TextView taxInfo = ViewBindings.findChildViewById(rootView, id);
      if (taxInfo == null) {
        break missingId;
      }

      id = R.id.taxes_value;
      TextView taxesValue = ViewBindings.findChildViewById(rootView, id);
      if (taxesValue == null) {
        break missingId;
      }

      id = R.id.tickets_value;
      TextView ticketsValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketsValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.values_container;
      ConstraintLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root that is not a NestedScrollView
      // shows up as a ClassCastException here rather than as a missing-id error.
      return new FragmentOrderReviewBinding((NestedScrollView) rootView, binding_circularProgressBar,
          discountValue, eventDate, eventName, eventTime, floatingButton, guidelineTop, insertCoupon,
          ordersDetailsContainer, pageTitle, pageTitleContainer, recyclerSelectedTickets,
          selectedTicketsTitle, taxInfo, taxesValue, ticketsValue, totalValue, valuesContainer);
    }
    // id still holds the lookup that broke out. For example, it is guideline_top when all six
    // views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
