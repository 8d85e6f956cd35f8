/*
 * Wraps the fragment_store_detail layout and keeps eleven ready-made references into it, so
 * callers never look views up by id themselves. Both inflate overloads build the view tree and
 * hand it to bind, which resolves every id in a fixed order and throws on the first one it cannot
 * find. bind can also be called alone on a tree that was inflated elsewhere. Two of the references
 * are nested bindings, made by calling bind on the included bottom bar and progress bar roots. All
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its declared type must match the cast in bind, or
   * building the binding fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agencyLogo;

  @NonNull
  public final RelativeLayout agencyLogoContainer;

  /**
   * Holds the nested binding for the bottom_bar view rather than the view itself, so reach that
   * view's children through this object.
   */
  @NonNull
  public final ViewStoreBottomBarBinding bottomBar;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group imagesGroup;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView productListRecycler;

  @NonNull
  public final ImageView storeBanner;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument here is ever null.
   */
  private FragmentStoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agencyLogo, @NonNull RelativeLayout agencyLogoContainer,
      @NonNull ViewStoreBottomBarBinding bottomBar,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull ConstraintLayout constraintTwo, @NonNull Guideline guidelineTop,
      @NonNull Group imagesGroup, @NonNull ConstraintLayout informationContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView productListRecycler,
      @NonNull ImageView storeBanner) {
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
    this.productListRecycler = productListRecycler;
    this.storeBanner = storeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no parent-derived LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout root instead of the parent.
    // The parent is still given so the root's LayoutParams are generated from it.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id is reported only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id set to the failing
    // resource. Reaching the return means all eleven lookups found a view.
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

      // An included layout is found as a plain View and then wrapped by its own binding's bind.
      // Any exception from that inner bind propagates before the later ids are checked.
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      ViewStoreBottomBarBinding binding_bottomBar = ViewStoreBottomBarBinding.bind(bottomBar);

      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is called on another view that happens to contain all these ids.
      return new FragmentStoreDetailBinding((ConstraintLayout) rootView, agencyLogo,
          agencyLogoContainer, binding_bottomBar, binding_circularProgressBar, constraintTwo,
          guidelineTop, imagesGroup, informationContainer, nestedScrollView, productListRecycler,
          storeBanner);
    }
    // getResourceName gives the full form, such as package:id/store_banner when storeBanner is the
    // first view not found. Because lookups run in order, only the first absent id is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
