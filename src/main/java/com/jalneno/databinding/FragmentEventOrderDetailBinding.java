/*
 * Binds the fragment_event_order_detail layout, rooted in a NestedScrollView, to typed fields for
 * the event header, page title and a RecyclerView. The inflate methods create the tree and pass it
 * to bind, which finds each child by id, wraps the included progress bar in its own binding, and
 * calls the private constructor. A missing child makes bind throw a NullPointerException naming
 * the id instead of returning a binding.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every field is set once by the constructor, and only after bind has checked it for null.
 */
public final class FragmentEventOrderDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding for the included progress-bar layout, not the view itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView eventAddress;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RecyclerView recycler;

  private FragmentEventOrderDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar, @NonNull TextView eventAddress,
      @NonNull TextView eventDate, @NonNull TextView eventLocation, @NonNull TextView eventName,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout ordersDetailsContainer,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.eventAddress = eventAddress;
    this.eventDate = eventDate;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.guidelineTop = guidelineTop;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view passed to bind; the whole screen scrolls inside it.
    return rootView;
  }

  @NonNull
  public static FragmentEventOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this point; when attachToParent is true, the following
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_event_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, with id naming the view that
    // failed.
    missingId: {
      id = R.id.circular_progress_bar;
      // Kept as a View only long enough to build the nested binding; that bind may throw for views
      // missing inside the include.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.event_address;
      TextView eventAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventAddress == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type fails
      // here with a ClassCastException.
      return new FragmentEventOrderDetailBinding((NestedScrollView) rootView,
          binding_circularProgressBar, eventAddress, eventDate, eventLocation, eventName,
          guidelineTop, ordersDetailsContainer, pageTitle, pageTitleContainer, recycler);
    }
    // For example, if recycler is missing, id holds R.id.recycler and the message ends with its
    // resource name in package:id/recycler form. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
