/*
 * Binds the views of the fragment_home layout into one object of final fields, so callers reach
 * them without repeating id lookups. Callers enter through either inflate overload, which builds
 * the view tree and passes its root to bind, or they call bind directly on a tree that already
 * exists. bind looks up 29 views by id in a fixed order and wraps five of them in their own
 * binding classes. Only after all of that does it run the private constructor, so an instance
 * exists only when every view was found. Nothing is shared between instances; each holds
 * references into the one tree it was bound to.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalneno.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views of the tree it was bound to; after a new inflate, an old instance still refers to the old
 * views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; the cast
   * in bind means it always holds the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout agenciesContainer;

  @NonNull
  public final AppCompatTextView agenciesDescription;

  @NonNull
  public final ShimmerFrameLayout agenciesDescriptionShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout agenciesShimmerLayout;

  @NonNull
  public final LinearLayoutCompat bannerShimmerContainer;

  @NonNull
  public final AppCompatImageView bannerShimmerOne;

  @NonNull
  public final AppCompatImageView bannerShimmerTwo;

  @NonNull
  public final RelativeLayout bannersContainer;

  @NonNull
  public final ShimmerFrameLayout bannersShimmerLayout;

  @NonNull
  public final AppCompatTextView buttonCityFilter;

  @NonNull
  public final AppCompatButton buttonMoreEvents;

  @NonNull
  public final AppCompatImageButton buttonSearch;

  /**
   * Holds the binding of an included layout rather than a View: bind finds the include by id and
   * passes it to ViewCircularProgressBarBinding.bind, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  /**
   * One of four bindings of the same included layout type, each found under its own id, so they
   * are four distinct subtrees bound through one binding class.
   */
  @NonNull
  public final ViewHomeEventsShimmerBinding eventsShimmerFour;

  @NonNull
  public final ShimmerFrameLayout eventsShimmerLayout;

  @NonNull
  public final ViewHomeEventsShimmerBinding eventsShimmerOne;

  @NonNull
  public final ViewHomeEventsShimmerBinding eventsShimmerThree;

  @NonNull
  public final ViewHomeEventsShimmerBinding eventsShimmerTwo;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ShimmerFrameLayout moreEventsButtonShimmerLayout;

  @NonNull
  public final RecyclerView recyclerAgencyList;

  @NonNull
  public final RecyclerView recyclerBannerList;

  @NonNull
  public final RecyclerView recyclerEventListHome;

  @NonNull
  public final RecyclerView recyclerStoreList;

  @NonNull
  public final NestedScrollView scrollHomeContainer;

  @NonNull
  public final AppCompatTextView storeSeeAllButton;

  @NonNull
  public final AppCompatTextView storeTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null. The call in bind
   * must pass arguments in this parameter order; several parameters share a type (four
   * RecyclerViews, several ShimmerFrameLayouts and TextViews), so a swap would still compile and
   * silently bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout agenciesContainer, @NonNull AppCompatTextView agenciesDescription,
      @NonNull ShimmerFrameLayout agenciesDescriptionShimmerLayout,
      @NonNull ShimmerFrameLayout agenciesShimmerLayout,
      @NonNull LinearLayoutCompat bannerShimmerContainer,
      @NonNull AppCompatImageView bannerShimmerOne, @NonNull AppCompatImageView bannerShimmerTwo,
      @NonNull RelativeLayout bannersContainer,
      @NonNull ShimmerFrameLayout bannersShimmerLayout,
      @NonNull AppCompatTextView buttonCityFilter, @NonNull AppCompatButton buttonMoreEvents,
      @NonNull AppCompatImageButton buttonSearch,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull ViewHomeEventsShimmerBinding eventsShimmerFour,
      @NonNull ShimmerFrameLayout eventsShimmerLayout,
      @NonNull ViewHomeEventsShimmerBinding eventsShimmerOne,
      @NonNull ViewHomeEventsShimmerBinding eventsShimmerThree,
      @NonNull ViewHomeEventsShimmerBinding eventsShimmerTwo, @NonNull Guideline guidelineTop,
      @NonNull RelativeLayout header, @NonNull ShimmerFrameLayout moreEventsButtonShimmerLayout,
      @NonNull RecyclerView recyclerAgencyList, @NonNull RecyclerView recyclerBannerList,
      @NonNull RecyclerView recyclerEventListHome, @NonNull RecyclerView recyclerStoreList,
      @NonNull NestedScrollView scrollHomeContainer,
      @NonNull AppCompatTextView storeSeeAllButton, @NonNull AppCompatTextView storeTitle,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.agenciesContainer = agenciesContainer;
    this.agenciesDescription = agenciesDescription;
    this.agenciesDescriptionShimmerLayout = agenciesDescriptionShimmerLayout;
    this.agenciesShimmerLayout = agenciesShimmerLayout;
    this.bannerShimmerContainer = bannerShimmerContainer;
    this.bannerShimmerOne = bannerShimmerOne;
    this.bannerShimmerTwo = bannerShimmerTwo;
    this.bannersContainer = bannersContainer;
    this.bannersShimmerLayout = bannersShimmerLayout;
    this.buttonCityFilter = buttonCityFilter;
    this.buttonMoreEvents = buttonMoreEvents;
    this.buttonSearch = buttonSearch;
    this.circularProgressBar = circularProgressBar;
    this.eventsShimmerFour = eventsShimmerFour;
    this.eventsShimmerLayout = eventsShimmerLayout;
    this.eventsShimmerOne = eventsShimmerOne;
    this.eventsShimmerThree = eventsShimmerThree;
    this.eventsShimmerTwo = eventsShimmerTwo;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.moreEventsButtonShimmerLayout = moreEventsButtonShimmerLayout;
    this.recyclerAgencyList = recyclerAgencyList;
    this.recyclerBannerList = recyclerBannerList;
    this.recyclerEventListHome = recyclerEventListHome;
    this.recyclerStoreList = recyclerStoreList;
    this.scrollHomeContainer = scrollHomeContainer;
    this.storeSeeAllButton = storeSeeAllButton;
    this.storeTitle = storeTitle;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach: passing parent still
    // lets the inflater build layout params for the root, and attaching is left to addView below
    // so that inflate returns the layout root itself, which bind expects, instead of parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if a required view is absent; when attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only ones made by inflate. It throws
   * NullPointerException naming the first id that ViewBindings.findChildViewById cannot find, and
   * ClassCastException if every id is found but the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one missing id is
    // reported even if several are absent; for example, if agencies_container is found but
    // agencies_description is not, id holds R.id.agencies_description and no later view is
    // searched.
    missingId: {
      id = R.id.agencies_container;
      RelativeLayout agenciesContainer = ViewBindings.findChildViewById(rootView, id);
      if (agenciesContainer == null) {
        break missingId;
      }

      id = R.id.agencies_description;
      AppCompatTextView agenciesDescription = ViewBindings.findChildViewById(rootView, id);
      if (agenciesDescription == null) {
        break missingId;
      }

      id = R.id.agencies_description_ShimmerLayout;
      ShimmerFrameLayout agenciesDescriptionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (agenciesDescriptionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.agenciesShimmerLayout;
      ShimmerFrameLayout agenciesShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (agenciesShimmerLayout == null) {
        break missingId;
      }

      id = R.id.banner_shimmer_container;
      LinearLayoutCompat bannerShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmerContainer == null) {
        break missingId;
      }

      id = R.id.banner_shimmer_one;
      AppCompatImageView bannerShimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmerOne == null) {
        break missingId;
      }

      id = R.id.banner_shimmer_two;
      AppCompatImageView bannerShimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmerTwo == null) {
        break missingId;
      }

      id = R.id.banners_container;
      RelativeLayout bannersContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannersContainer == null) {
        break missingId;
      }

      id = R.id.bannersShimmerLayout;
      ShimmerFrameLayout bannersShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannersShimmerLayout == null) {
        break missingId;
      }

      id = R.id.button_city_filter;
      AppCompatTextView buttonCityFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCityFilter == null) {
        break missingId;
      }

      id = R.id.button_more_events;
      AppCompatButton buttonMoreEvents = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreEvents == null) {
        break missingId;
      }

      id = R.id.button_search;
      AppCompatImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // Looked up as a plain View because the id belongs to an included layout; the null check
      // runs before the nested bind, so a missing include is reported by this id.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.eventsShimmerFour;
      View eventsShimmerFour = ViewBindings.findChildViewById(rootView, id);
      if (eventsShimmerFour == null) {
        break missingId;
      }
      // Same pattern as the progress bar: the found include is wrapped by
      // ViewHomeEventsShimmerBinding.bind. The four events includes are bound in the order four,
      // one, three, two, which follows the alphabetical field order rather than the numbering.
      ViewHomeEventsShimmerBinding binding_eventsShimmerFour = ViewHomeEventsShimmerBinding.bind(eventsShimmerFour);

      id = R.id.eventsShimmerLayout;
      ShimmerFrameLayout eventsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.eventsShimmerOne;
      View eventsShimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (eventsShimmerOne == null) {
        break missingId;
      }
      ViewHomeEventsShimmerBinding binding_eventsShimmerOne = ViewHomeEventsShimmerBinding.bind(eventsShimmerOne);

      id = R.id.eventsShimmerThree;
      View eventsShimmerThree = ViewBindings.findChildViewById(rootView, id);
      if (eventsShimmerThree == null) {
        break missingId;
      }
      ViewHomeEventsShimmerBinding binding_eventsShimmerThree = ViewHomeEventsShimmerBinding.bind(eventsShimmerThree);

      id = R.id.eventsShimmerTwo;
      View eventsShimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (eventsShimmerTwo == null) {
        break missingId;
      }
      ViewHomeEventsShimmerBinding binding_eventsShimmerTwo = ViewHomeEventsShimmerBinding.bind(eventsShimmerTwo);

      // A Guideline is looked up and kept like any other view, so removing it from the layout
      // would make bind throw even though a Guideline draws nothing.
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

      id = R.id.more_events_button_ShimmerLayout;
      ShimmerFrameLayout moreEventsButtonShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreEventsButtonShimmerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_agency_list;
      RecyclerView recyclerAgencyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAgencyList == null) {
        break missingId;
      }

      id = R.id.recycler_banner_list;
      RecyclerView recyclerBannerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBannerList == null) {
        break missingId;
      }

      id = R.id.recycler_event_list_home;
      RecyclerView recyclerEventListHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventListHome == null) {
        break missingId;
      }

      id = R.id.recycler_store_list;
      RecyclerView recyclerStoreList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStoreList == null) {
        break missingId;
      }

      id = R.id.scroll_home_container;
      NestedScrollView scrollHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollHomeContainer == null) {
        break missingId;
      }

      id = R.id.store_see_all_button;
      AppCompatTextView storeSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (storeSeeAllButton == null) {
        break missingId;
      }

      id = R.id.store_title;
      AppCompatTextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast of rootView is the last check, so a
      // wrong root type surfaces only for a tree whose ids are all present.
      return new FragmentHomeBinding((ConstraintLayout) rootView, agenciesContainer,
          agenciesDescription, agenciesDescriptionShimmerLayout, agenciesShimmerLayout,
          bannerShimmerContainer, bannerShimmerOne, bannerShimmerTwo, bannersContainer,
          bannersShimmerLayout, buttonCityFilter, buttonMoreEvents, buttonSearch,
          binding_circularProgressBar, binding_eventsShimmerFour, eventsShimmerLayout,
          binding_eventsShimmerOne, binding_eventsShimmerThree, binding_eventsShimmerTwo,
          guidelineTop, header, moreEventsButtonShimmerLayout, recyclerAgencyList,
          recyclerBannerList, recyclerEventListHome, recyclerStoreList, scrollHomeContainer,
          storeSeeAllButton, storeTitle, swipeRefresh);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id is not in the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
