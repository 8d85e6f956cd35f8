/*
 * Wraps the fragment_ticket_detail layout, whose root is a NestedScrollView holding a banner
 * image, a ViewPager2, four guidelines and a nested progress bar binding. The inflate overloads
 * create the tree and pass it to bind, which resolves seven ids in a fixed order and either builds
 * the binding or throws naming the first missing id. All references are final and belong to the
 * one tree they were resolved from.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalneno.R;

public final class FragmentTicketDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  /**
   * Guideline fields are usually used only for layout positioning, but bind still requires all
   * four to be present.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop1;

  @NonNull
  public final Guideline guidelineTop2;

  @NonNull
  public final Guideline guidelineTop3;

  /**
   * A ViewPager2 found by id. Any adapter for it has to be attached by the caller after binding.
   */
  @NonNull
  public final ViewPager2 ticketDetailPager;

  private FragmentTicketDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView banner,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop1,
      @NonNull Guideline guidelineTop2, @NonNull Guideline guidelineTop3,
      @NonNull ViewPager2 ticketDetailPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.circularProgressBar = circularProgressBar;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop1 = guidelineTop1;
    this.guidelineTop2 = guidelineTop2;
    this.guidelineTop3 = guidelineTop3;
    this.ticketDetailPager = ticketDetailPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and keeps only the LayoutParams
    // from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView root. The parent still
    // provides its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ticket_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching requires
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw with id still set to that resource.
    // Reaching the return means all seven lookups found a view.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The progress bar is found as a plain View and wrapped by its own binding's bind. Any
      // exception from that inner bind propagates before the guideline lookups run.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // The three top guidelines are looked up one by one. If guideline_top2 is missing, for
      // example, the error names it even though guideline_top1 was found.
      id = R.id.guideline_top1;
      Guideline guidelineTop1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop1 == null) {
        break missingId;
      }

      id = R.id.guideline_top2;
      Guideline guidelineTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop2 == null) {
        break missingId;
      }

      id = R.id.guideline_top3;
      Guideline guidelineTop3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop3 == null) {
        break missingId;
      }

      id = R.id.ticket_detail_pager;
      ViewPager2 ticketDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for example when
      // bind is given an inner view.
      return new FragmentTicketDetailBinding((NestedScrollView) rootView, banner,
          binding_circularProgressBar, guidelineBottom, guidelineTop1, guidelineTop2, guidelineTop3,
          ticketDetailPager);
    }
    // getResourceName gives the full name, such as package:id/banner when the very first lookup
    // fails. Later missing ids go unreported until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
