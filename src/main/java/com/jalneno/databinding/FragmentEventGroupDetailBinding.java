/*
 * Binds the fragment_event_group_detail layout, whose root is a RelativeLayout, to typed fields
 * for its header, agency pager, sublist spinner and event list. The inflate methods build the tree
 * and pass the root to bind. Bind resolves each child by id in a fixed order, wraps the included
 * progress-bar and divider layouts in their own bindings, and hands everything to the private
 * constructor. The binding holds only final references set once. A missing child stops bind with a
 * NullPointerException naming that child's id.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalneno.R;

/**
 * Built only by bind after every lookup has succeeded, so none of the public fields is ever null.
 */
public final class FragmentEventGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the single-event binding, where the field with this name is a TextView, here it is a
   * Button, so code shared between the two screens cannot treat the field as one type.
   */
  @NonNull
  public final Button addToCalendar;

  @NonNull
  public final ImageButton agencyLeftArrow;

  @NonNull
  public final ViewPager2 agencyPager;

  @NonNull
  public final ImageButton agencyRightArrow;

  /**
   * Nested binding for an included layout; its views hang off this object rather than off this
   * class.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * Also a nested binding, built from the view found under the divider id.
   */
  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final TextView eventAddress;

  @NonNull
  public final ImageView eventBanner;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final RecyclerView recyclerEventList;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final Spinner sublistSpinner;

  /**
   * Private constructor that only copies its arguments; the null checks all happen in bind before
   * it runs.
   */
  private FragmentEventGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addToCalendar, @NonNull ImageButton agencyLeftArrow,
      @NonNull ViewPager2 agencyPager, @NonNull ImageButton agencyRightArrow,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView descriptionTitle, @NonNull ViewDividerBinding divider,
      @NonNull TextView eventAddress, @NonNull ImageView eventBanner, @NonNull TextView eventDate,
      @NonNull TextView eventDescription, @NonNull TextView eventLocation,
      @NonNull TextView eventName, @NonNull TextView eventTime, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout informationContainer, @NonNull ImageView likeButton,
      @NonNull RecyclerView recyclerEventList, @NonNull ImageView shareButton,
      @NonNull TextView spinnerTitle, @NonNull Spinner sublistSpinner) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.agencyLeftArrow = agencyLeftArrow;
    this.agencyPager = agencyPager;
    this.agencyRightArrow = agencyRightArrow;
    this.circularProgressBar = circularProgressBar;
    this.descriptionTitle = descriptionTitle;
    this.divider = divider;
    this.eventAddress = eventAddress;
    this.eventBanner = eventBanner;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.guidelineTop = guidelineTop;
    this.informationContainer = informationContainer;
    this.likeButton = likeButton;
    this.recyclerEventList = recyclerEventList;
    this.shareButton = shareButton;
    this.spinnerTitle = spinnerTitle;
    this.sublistSpinner = sublistSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentEventGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout params here;
    // attachToParent then adds the root manually, and that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_event_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a bind failure leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEventGroupDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block. Reaching the return means every view
    // and nested binding was found.
    missingId: {
      id = R.id.add_to_calendar;
      Button addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.agency_left_arrow;
      ImageButton agencyLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (agencyLeftArrow == null) {
        break missingId;
      }

      id = R.id.agency_pager;
      ViewPager2 agencyPager = ViewBindings.findChildViewById(rootView, id);
      if (agencyPager == null) {
        break missingId;
      }

      id = R.id.agency_right_arrow;
      ImageButton agencyRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (agencyRightArrow == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // Typed as View because only its included binding is kept;
      // ViewCircularProgressBarBinding.bind does the checks inside the include and may throw on
      // its own.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Same pattern as the progress bar: the found view is passed straight to
      // ViewDividerBinding.bind, and only that binding is stored.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      ViewDividerBinding binding_divider = ViewDividerBinding.bind(divider);

      id = R.id.event_address;
      TextView eventAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventAddress == null) {
        break missingId;
      }

      id = R.id.event_banner;
      ImageView eventBanner = ViewBindings.findChildViewById(rootView, id);
      if (eventBanner == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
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

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.information_container;
      ConstraintLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.recycler_event_list;
      RecyclerView recyclerEventList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventList == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.sublist_spinner;
      Spinner sublistSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sublistSpinner == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root has that type; any other root throws a
      // ClassCastException instead of the missing-view error.
      return new FragmentEventGroupDetailBinding((RelativeLayout) rootView, addToCalendar,
          agencyLeftArrow, agencyPager, agencyRightArrow, binding_circularProgressBar,
          descriptionTitle, binding_divider, eventAddress, eventBanner, eventDate, eventDescription,
          eventLocation, eventName, eventTime, guidelineTop, informationContainer, likeButton,
          recyclerEventList, shareButton, spinnerTitle, sublistSpinner);
    }
    // Worked case: if sublist_spinner is the only view missing, every earlier lookup succeeds, id
    // is left at R.id.sublist_spinner, and the message ends with its resource name, of the form
    // package:id/sublist_spinner. If several views are missing, only the one checked first is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
