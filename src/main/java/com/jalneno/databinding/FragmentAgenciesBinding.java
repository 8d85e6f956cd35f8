/*
 * Gives typed access to the agency-list screen's views: a description text, the included circular
 * progress bar, a top guideline, a header, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads build R.layout.fragment_agencies and pass its root to bind. bind looks up each id in
 * turn and builds the binding only when all six are found, otherwise throwing a
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout for the
 * final cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentAgenciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agenciesDescription;

  /**
   * A nested binding for the included progress-bar layout rather than a View; its inner views are
   * reached through it.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerAgencyList;

  @NonNull
  public final SwipeRefreshLayout swipeAgencyList;

  private FragmentAgenciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agenciesDescription,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull RelativeLayout header,
      @NonNull RecyclerView recyclerAgencyList, @NonNull SwipeRefreshLayout swipeAgencyList) {
    this.rootView = rootView;
    this.agenciesDescription = agenciesDescription;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.recyclerAgencyList = recyclerAgencyList;
    this.swipeAgencyList = swipeAgencyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_agencies, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgenciesBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id still set to the failed lookup; for example, if both
    // header and recycler_agency_list are absent, only header is reported because the lookups stop
    // at the first miss.
    missingId: {
      id = R.id.agencies_description;
      TextView agenciesDescription = ViewBindings.findChildViewById(rootView, id);
      if (agenciesDescription == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Wrapped right after its null check, before guideline_top is looked up; the binding object,
      // not the raw View, is what the constructor receives.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_agency_list;
      RecyclerView recyclerAgencyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAgencyList == null) {
        break missingId;
      }

      id = R.id.swipe_agency_list;
      SwipeRefreshLayout swipeAgencyList = ViewBindings.findChildViewById(rootView, id);
      if (swipeAgencyList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentAgenciesBinding((ConstraintLayout) rootView, agenciesDescription,
          binding_circularProgressBar, guidelineTop, header, recyclerAgencyList, swipeAgencyList);
    }
    // Resolves the failing id to its full resource name so the exception names the view, for
    // example one ending in ":id/swipe_agency_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
