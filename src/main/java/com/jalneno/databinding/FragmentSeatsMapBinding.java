/*
 * Binds the seats map layout: inflate loads R.layout.fragment_seats_map, bind locates the required
 * children beneath a ConstraintLayout root, and the private constructor keeps them, including a
 * WebView, as final fields. The root is stored twice, as rootView and as
 * relativeSeatsMapContainer. If any listed ID is absent, bind throws a NullPointerException naming
 * it, so no partly filled binding is created.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentSeatsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RelativeLayout relativeLayout10;

  /**
   * Not a child: bind fills it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout relativeSeatsMapContainer;

  @NonNull
  public final RelativeLayout relativeSeatsMapFooter;

  /**
   * Found like any other child; nothing in this class configures it, so loading content is left to
   * the caller.
   */
  @NonNull
  public final WebView webviewSeatsMap;

  private FragmentSeatsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull RelativeLayout relativeLayout10,
      @NonNull ConstraintLayout relativeSeatsMapContainer,
      @NonNull RelativeLayout relativeSeatsMapFooter, @NonNull WebView webviewSeatsMap) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.relativeLayout10 = relativeLayout10;
    this.relativeSeatsMapContainer = relativeSeatsMapContainer;
    this.relativeSeatsMapFooter = relativeSeatsMapFooter;
    this.webviewSeatsMap = webviewSeatsMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's top view; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_seats_map, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so the first null leaves id on the missing view,
    // for example id/relativeLayout10 if only that one is absent.
    missingId: {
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

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type throws ClassCastException only
      // after floating_button through relativeLayout10 were found; the footer and webview are
      // checked after it.
      ConstraintLayout relativeSeatsMapContainer = (ConstraintLayout) rootView;

      id = R.id.relative_seats_map_footer;
      RelativeLayout relativeSeatsMapFooter = ViewBindings.findChildViewById(rootView, id);
      if (relativeSeatsMapFooter == null) {
        break missingId;
      }

      id = R.id.webview_seats_map;
      WebView webviewSeatsMap = ViewBindings.findChildViewById(rootView, id);
      if (webviewSeatsMap == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it is the same object as
      // relativeSeatsMapContainer.
      return new FragmentSeatsMapBinding((ConstraintLayout) rootView, floatingButton, guidelineTop,
          pageTitle, pageTitleContainer, relativeLayout10, relativeSeatsMapContainer,
          relativeSeatsMapFooter, webviewSeatsMap);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
