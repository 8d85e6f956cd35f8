/*
 * Binds the views of the fragment_event_detail layout to typed fields. The inflate methods build
 * the view tree from that layout and hand its root to bind, which looks up each required child by
 * id and passes them all to the private constructor. The included progress-bar layout is wrapped
 * in its own binding rather than kept as a raw View. The instance keeps nothing but these final
 * references, so callers read views through the public fields and the root through getRoot. If any
 * child is missing, bind throws a NullPointerException that names the id, and no partial binding
 * is ever returned.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalneno.R;

/**
 * Instances come only from bind, which checks every lookup for null first, so every public field
 * is non-null for the life of the binding.
 */
public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToCalendar;

  @NonNull
  public final ImageButton agencyLeftArrow;

  @NonNull
  public final ViewPager2 agencyPager;

  @NonNull
  public final ImageButton agencyRightArrow;

  /**
   * Holds the binding of the included progress-bar layout, not a view; its inner views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView descriptionTitle;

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
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView shareButton;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references it is
   * given, with no checks of its own.
   */
  private FragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToCalendar, @NonNull ImageButton agencyLeftArrow,
      @NonNull ViewPager2 agencyPager, @NonNull ImageButton agencyRightArrow,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView descriptionTitle, @NonNull TextView eventAddress,
      @NonNull ImageView eventBanner, @NonNull TextView eventDate,
      @NonNull TextView eventDescription, @NonNull TextView eventLocation,
      @NonNull TextView eventName, @NonNull TextView eventTime, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout informationContainer,
      @NonNull ImageView likeButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.agencyLeftArrow = agencyLeftArrow;
    this.agencyPager = agencyPager;
    this.agencyRightArrow = agencyRightArrow;
    this.circularProgressBar = circularProgressBar;
    this.descriptionTitle = descriptionTitle;
    this.eventAddress = eventAddress;
    this.eventBanner = eventBanner;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.informationContainer = informationContainer;
    this.likeButton = likeButton;
    this.nestedScrollView = nestedScrollView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already typed as ConstraintLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params that suit that
    // parent; the attach is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below, with id still set to the view that was not found.
    missingId: {
      id = R.id.add_to_calendar;
      TextView addToCalendar = ViewBindings.findChildViewById(rootView, id);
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
      // Fetched as a plain View because the included layout is wrapped by its own binding on the
      // next line; that inner bind can throw for views missing inside the include.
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type ends in
      // a ClassCastException rather than the missing-view error.
      return new FragmentEventDetailBinding((ConstraintLayout) rootView, addToCalendar,
          agencyLeftArrow, agencyPager, agencyRightArrow, binding_circularProgressBar,
          descriptionTitle, eventAddress, eventBanner, eventDate, eventDescription, eventLocation,
          eventName, eventTime, floatingButton, guidelineTop, informationContainer, likeButton,
          nestedScrollView, shareButton);
    }
    // Example: if event_banner is absent, id still holds R.id.event_banner, and getResourceName
    // turns it into its package:type/entry name ending in id/event_banner, which goes into the
    // message. Only the first missing view in lookup order is reported, so views checked later are
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
