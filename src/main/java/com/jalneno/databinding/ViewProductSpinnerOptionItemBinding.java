/*
 * Gives typed access to an option row made of a label TextView and a Spinner inside a
 * ConstraintLayout. inflate creates the view, attaches it only when asked, and calls bind. bind
 * resolves option_name and then spinner, and builds the immutable holder only if neither is
 * missing.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProductSpinnerOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final Spinner spinner;

  private ViewProductSpinnerOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionName, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.optionName = optionName;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSpinnerOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductSpinnerOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false means inflate returns the inflated root itself; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.view_product_spinner_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductSpinnerOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        // If the label is missing, the spinner is never looked up and the message names
        // option_name.
        break missingId;
      }

      id = R.id.spinner;
      // The Spinner type is applied on assignment; a different view type at this id throws
      // ClassCastException rather than being reported as missing.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // after both lookups succeed.
      return new ViewProductSpinnerOptionItemBinding((ConstraintLayout) rootView, optionName,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
