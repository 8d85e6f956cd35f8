/*
 * Binds a ConstraintLayout list item root to a share button, three text views and a
 * ConstraintLayout Group, all found by id. bind searches for them in a fixed sequence, keeping the
 * id under test in a local so the first missing one can be named in the exception. A successful
 * pass produces a binding whose public fields are never null. The two inflate overloads differ
 * only in whether a parent supplies layout params and receives the view.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewBilletListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final TextView copyBarCode;

  /**
   * A Group is looked up like any other child; ConstraintLayout uses it to apply visibility and
   * similar settings to the views it references.
   */
  @NonNull
  public final Group dateGroup;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView expirationDate;

  private ViewBilletListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShare, @NonNull TextView copyBarCode, @NonNull Group dateGroup,
      @NonNull TextView dateTitle, @NonNull TextView expirationDate) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.copyBarCode = copyBarCode;
    this.dateGroup = dateGroup;
    this.dateTitle = dateTitle;
    this.expirationDate = expirationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBilletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBilletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_billet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBilletListItemBinding bind(@NonNull View rootView) {
    int id;
    // If both date_group and date_title are absent, the break happens at date_group, so only that
    // id is reported and the later lookups never run.
    missingId: {
      id = R.id.button_share;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.copy_bar_code;
      TextView copyBarCode = ViewBindings.findChildViewById(rootView, id);
      if (copyBarCode == null) {
        break missingId;
      }

      id = R.id.date_group;
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      return new ViewBilletListItemBinding((ConstraintLayout) rootView, buttonShare, copyBarCode,
          dateGroup, dateTitle, expirationDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
