/*
 * Binds an order detail row whose ConstraintLayout root holds two image views and three text
 * views. bind resolves copy_content, expiration_date, pix_code, pix_value and share by ID in that
 * order. It returns a binding only if all are found; on the first miss it throws with that ID's
 * resource name. The linearLayout field is the root view itself and needs no lookup.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewPixOrderDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyContent;

  @NonNull
  public final TextView expirationDate;

  /**
   * Holds the root again, so this field and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView pixCode;

  @NonNull
  public final TextView pixValue;

  @NonNull
  public final ImageView share;

  private ViewPixOrderDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyContent, @NonNull TextView expirationDate,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView pixCode,
      @NonNull TextView pixValue, @NonNull ImageView share) {
    this.rootView = rootView;
    this.copyContent = copyContent;
    this.expirationDate = expirationDate;
    this.linearLayout = linearLayout;
    this.pixCode = pixCode;
    this.pixValue = pixValue;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPixOrderDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPixOrderDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pix_order_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPixOrderDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy_content;
      ImageView copyContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      // Assigned from the root between two lookups; it cannot fail, so the order of checks for the
      // remaining views is unchanged.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.pix_code;
      TextView pixCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pixCode == null) {
        break missingId;
      }

      id = R.id.pix_value;
      TextView pixValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pixValue == null) {
        break missingId;
      }

      id = R.id.share;
      // The last lookup; reaching the return below means all five children were found.
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ViewPixOrderDetailListItemBinding((ConstraintLayout) rootView, copyContent,
          expirationDate, linearLayout, pixCode, pixValue, share);
    }
    // If pix_code were missing, the break at that step leaves id as R.id.pix_code, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
