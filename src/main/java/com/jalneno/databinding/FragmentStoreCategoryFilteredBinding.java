/*
 * Binds the filtered store category screen: a ConstraintLayout root holding a banner and logo, a
 * scrolling product list with a no-result label, a bottom bar and a progress overlay. inflate
 * creates the layout and calls bind, which resolves twelve children by id in a fixed order. Two of
 * them are included layouts, each turned into its own binding as it is found. The holder is built
 * only when all twelve exist; otherwise the first missing id is named in a thrown exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentStoreCategoryFilteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agencyLogo;

  @NonNull
  public final RelativeLayout agencyLogoContainer;

  @NonNull
  public final ViewStoreBottomBarBinding bottomBar;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Group imagesGroup;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView productListRecycler;

  @NonNull
  public final ImageView storeBanner;

  private FragmentStoreCategoryFilteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agencyLogo, @NonNull RelativeLayout agencyLogoContainer,
      @NonNull ViewStoreBottomBarBinding bottomBar,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull ConstraintLayout constraintTwo, @NonNull Guideline guidelineTop,
      @NonNull Group imagesGroup, @NonNull ConstraintLayout informationContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noResult,
      @NonNull RecyclerView productListRecycler, @NonNull ImageView storeBanner) {
    this.rootView = rootView;
    this.agencyLogo = agencyLogo;
    this.agencyLogoContainer = agencyLogoContainer;
    this.bottomBar = bottomBar;
    this.circularProgressBar = circularProgressBar;
    this.constraintTwo = constraintTwo;
    this.guidelineTop = guidelineTop;
    this.imagesGroup = imagesGroup;
    this.informationContainer = informationContainer;
    this.nestedScrollView = nestedScrollView;
    this.noResult = noResult;
    this.productListRecycler = productListRecycler;
    this.storeBanner = storeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCategoryFilteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCategoryFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. A given parent only shapes layout params, and the
    // optional addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_store_category_filtered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCategoryFilteredBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.agency_logo;
      ImageView agencyLogo = ViewBindings.findChildViewById(rootView, id);
      if (agencyLogo == null) {
        break missingId;
      }

      id = R.id.agency_logo_container;
      RelativeLayout agencyLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (agencyLogoContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar include is bound before the progress include, so if both are absent only
      // bottom_bar is reported.
      ViewStoreBottomBarBinding binding_bottomBar = ViewStoreBottomBarBinding.bind(bottomBar);

      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Second include in this layout. Like the first, its found root is passed to its own
      // binding's bind before the lookups continue.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.constraint_two;
      ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.images_group;
      Group imagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagesGroup == null) {
        break missingId;
      }

      id = R.id.information_container;
      ConstraintLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.product_list_recycler;
      RecyclerView productListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productListRecycler == null) {
        break missingId;
      }

      id = R.id.store_banner;
      ImageView storeBanner = ViewBindings.findChildViewById(rootView, id);
      if (storeBanner == null) {
        break missingId;
      }

      // All twelve views were found. The two include bindings fill the constructor's binding
      // parameters, and the root cast fixes the layout's root type.
      return new FragmentStoreCategoryFilteredBinding((ConstraintLayout) rootView, agencyLogo,
          agencyLogoContainer, binding_bottomBar, binding_circularProgressBar, constraintTwo,
          guidelineTop, imagesGroup, informationContainer, nestedScrollView, noResult,
          productListRecycler, storeBanner);
    }
    // Resolves whichever id was assigned last. For example, a missing agency logo, which is the
    // first check, yields a name like com.jalneno:id/agency_logo, and no other view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
