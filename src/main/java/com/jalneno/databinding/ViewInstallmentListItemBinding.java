/*
 * Binds an installment row whose root is a RelativeLayout holding a divider, three text views and
 * a RelativeLayout container. inflate creates the views, and bind resolves the five children by ID
 * in field order. Callers get either a binding with every view set or a NullPointerException
 * naming the first missing ID. Nothing is cached between calls; each call to bind makes a new
 * binding over the given tree.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewInstallmentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView installmentInterest;

  @NonNull
  public final TextView installmentNumber;

  @NonNull
  public final RelativeLayout installmentNumberContainer;

  @NonNull
  public final TextView installmentValue;

  private ViewInstallmentListItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView installmentInterest, @NonNull TextView installmentNumber,
      @NonNull RelativeLayout installmentNumberContainer, @NonNull TextView installmentValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.installmentInterest = installmentInterest;
    this.installmentNumber = installmentNumber;
    this.installmentNumberContainer = installmentNumberContainer;
    this.installmentValue = installmentValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_installment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallmentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. A
    // success never reaches the code after the block, because the block ends in a return.
    missingId: {
      id = R.id.divider;
      // No cast here, unlike the other lookups, so only absence can make this step fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.installment_interest;
      TextView installmentInterest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentInterest == null) {
        break missingId;
      }

      id = R.id.installment_number;
      TextView installmentNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentNumber == null) {
        break missingId;
      }

      id = R.id.installment_number_container;
      RelativeLayout installmentNumberContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (installmentNumberContainer == null) {
        break missingId;
      }

      id = R.id.installment_value;
      TextView installmentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentValue == null) {
        break missingId;
      }

      return new ViewInstallmentListItemBinding((RelativeLayout) rootView, divider,
          installmentInterest, installmentNumber, installmentNumberContainer, installmentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
