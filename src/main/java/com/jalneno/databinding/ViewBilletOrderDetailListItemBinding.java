/*
 * Binds a ConstraintLayout root to a value text, an expiration text, an AppCompatTextView and two
 * ImageViews, and exposes the root again as linearLayout. bind looks up the five children by id in
 * field order, skipping the root-backed field. It throws a NullPointerException naming the first
 * id it cannot find; inflate creates the view tree and funnels it into bind.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewBilletOrderDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billetValue;

  @NonNull
  public final ImageView copyContent;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final AppCompatTextView generateInstallment;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind fills it from the root rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView share;

  private ViewBilletOrderDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billetValue, @NonNull ImageView copyContent,
      @NonNull TextView expirationDate, @NonNull AppCompatTextView generateInstallment,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView share) {
    this.rootView = rootView;
    this.billetValue = billetValue;
    this.copyContent = copyContent;
    this.expirationDate = expirationDate;
    this.generateInstallment = generateInstallment;
    this.linearLayout = linearLayout;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBilletOrderDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBilletOrderDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the returned view is the inflated root rather than
    // parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.view_billet_order_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBilletOrderDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billet_value;
      TextView billetValue = ViewBindings.findChildViewById(rootView, id);
      if (billetValue == null) {
        break missingId;
      }

      id = R.id.copy_content;
      ImageView copyContent = ViewBindings.findChildViewById(rootView, id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.generate_installment;
      AppCompatTextView generateInstallment = ViewBindings.findChildViewById(rootView, id);
      if (generateInstallment == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds generate_installment; the next lookup overwrites
      // it before any break could report it.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ViewBilletOrderDetailListItemBinding((ConstraintLayout) rootView, billetValue,
          copyContent, expirationDate, generateInstallment, linearLayout, share);
    }
    // Example: when every view but share exists, control leaves the block with id equal to
    // R.id.share, and the message is the prefix joined with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
