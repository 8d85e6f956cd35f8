package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalneno.R;

/**
 * Typed handle over activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostContainer;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  /**
   * Reached only through bind, so both views are non-null.
   */
  private ActivityMainBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.fragment.app.FragmentContainerView navHostContainer, @NonNull com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always starts from the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error below names the view that failed.
    int id;
    missingId: {
      // The navigation host is required. A layout without it throws instead of returning a binding
      // with a null field.
      id = R.id.nav_host_container;
      androidx.fragment.app.FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, navHostContainer, bottomNavigation);
    }
    // Only the first missing view is named, for example "com.jalneno:id/bottom_navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

