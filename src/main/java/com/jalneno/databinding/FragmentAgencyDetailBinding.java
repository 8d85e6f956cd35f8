/*
 * Gives typed access to the agency detail screen's views: an included logo layout, the agency
 * name, an included circular progress bar, a guideline, an image view, a no-events group with its
 * title and description, and an event RecyclerView. Both inflate overloads build
 * R.layout.fragment_agency_detail and pass its root to bind. bind checks each id in order,
 * wrapping the two included layouts in their own binding classes as it goes. It returns a binding
 * only when all nine lookups succeed and otherwise throws a NullPointerException naming the first
 * missing id. The root must be a NestedScrollView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentAgencyDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding for the included logo layout, reached through this object rather than as a
   * single View.
   */
  @NonNull
  public final ViewAgencyLogoItemBinding agencyLogoInclude;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout noEventsContainer;

  @NonNull
  public final TextView noEventsDescription;

  @NonNull
  public final TextView noEventsTitle;

  @NonNull
  public final RecyclerView recyclerEventList;

  /**
   * Private, so only bind creates instances, after all nine lookups have passed; the constructor
   * stores references without checking them.
   */
  private FragmentAgencyDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewAgencyLogoItemBinding agencyLogoInclude, @NonNull TextView agencyName,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageView,
      @NonNull RelativeLayout noEventsContainer, @NonNull TextView noEventsDescription,
      @NonNull TextView noEventsTitle, @NonNull RecyclerView recyclerEventList) {
    this.rootView = rootView;
    this.agencyLogoInclude = agencyLogoInclude;
    this.agencyName = agencyName;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.noEventsContainer = noEventsContainer;
    this.noEventsDescription = noEventsDescription;
    this.noEventsTitle = noEventsTitle;
    this.recyclerEventList = recyclerEventList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view bind was given; after the one-argument inflate it stays detached until
    // the caller adds it.
    return rootView;
  }

  @NonNull
  public static FragmentAgencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root instead of parent; parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_agency_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo include is checked first, so a layout missing it reports agency_logo_include even
      // when later ids are also absent.
      id = R.id.agency_logo_include;
      View agencyLogoInclude = ViewBindings.findChildViewById(rootView, id);
      if (agencyLogoInclude == null) {
        break missingId;
      }
      // Wrapped only after its null check passes; the binding object is what gets stored, not the
      // View found under agency_logo_include.
      ViewAgencyLogoItemBinding binding_agencyLogoInclude = ViewAgencyLogoItemBinding.bind(agencyLogoInclude);

      id = R.id.agency_name;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Same pattern as the logo include: looked up as a plain View, null-checked, then wrapped
      // before guideline_top is searched.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The resource id is camelCase, so its R.id constant is imageView rather than an underscore
      // form.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_events_container;
      RelativeLayout noEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noEventsContainer == null) {
        break missingId;
      }

      id = R.id.no_events_description;
      TextView noEventsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noEventsDescription == null) {
        break missingId;
      }

      id = R.id.no_events_title;
      TextView noEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noEventsTitle == null) {
        break missingId;
      }

      id = R.id.recycler_event_list;
      RecyclerView recyclerEventList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a NestedScrollView fails here
      // with ClassCastException.
      return new FragmentAgencyDetailBinding((NestedScrollView) rootView,
          binding_agencyLogoInclude, agencyName, binding_circularProgressBar, guidelineTop,
          imageView, noEventsContainer, noEventsDescription, noEventsTitle, recyclerEventList);
    }
    // id still holds the lookup that broke out of the block, so the message names that view, for
    // example one ending in ":id/no_events_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
