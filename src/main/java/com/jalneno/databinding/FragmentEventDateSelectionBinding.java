/*
 * Binds the fragment_event_date_selection layout, a NestedScrollView holding a title inside its
 * own container, a guideline, a list and an included progress bar, to final typed fields. The
 * inflate overloads inflate that layout and hand the root to bind. bind resolves five children in
 * order and throws, naming the first id it cannot find. Callers use the fields and getRoot; the
 * binding keeps nothing else.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentEventDateSelectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  /**
   * Only exposed here; the binding sets no adapter or layout manager, so the caller must supply
   * both before items appear.
   */
  @NonNull
  public final RecyclerView recyclerEventDates;

  private FragmentEventDateSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull RecyclerView recyclerEventDates) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.recyclerEventDates = recyclerEventDates;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root returned is the layout's own root; attaching with a
    // null parent would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_event_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDateSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The camel-case id must match R.id.pageTitleContainer exactly; pageTitle above is found
      // from the root on its own, not through this container.
      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      id = R.id.recycler_event_dates;
      RecyclerView recyclerEventDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventDates == null) {
        break missingId;
      }

      // Arguments are all non-null by this point; the cast requires the layout's top element to be
      // a NestedScrollView, or ClassCastException is thrown.
      return new FragmentEventDateSelectionBinding((NestedScrollView) rootView,
          binding_circularProgressBar, guidelineTop, pageTitle, pageTitleContainer,
          recyclerEventDates);
    }
    // With both page_title and recycler_event_dates absent, id still holds R.id.page_title, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
