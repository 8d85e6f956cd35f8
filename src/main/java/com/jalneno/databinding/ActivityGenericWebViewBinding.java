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
 * Typed handle over activity_generic_web_view.xml.
 */
public final class ActivityGenericWebViewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.webkit.WebView webviewGeneric;

  /**
   * Built only by bind, after every view has been found.
   */
  private ActivityGenericWebViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.webkit.WebView webviewGeneric) {
    this.rootView = rootView;
    this.webviewGeneric = webviewGeneric;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, then added by hand. Passing true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_generic_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the view being looked up, so the error below names the missing one.
      id = R.id.webview_generic;
      android.webkit.WebView webviewGeneric = ViewBindings.findChildViewById(rootView, id);
      if (webviewGeneric == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityGenericWebViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, webviewGeneric);
    }
    // Reached only when a view is absent. The message names its resource, for example "Missing
    // required view with ID: com.jalneno:id/webview_generic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

