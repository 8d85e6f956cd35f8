/*
 * Wraps the layout with id fragment_wallet_deposit_pix, exposing its buttons, text views, image,
 * guidelines and containers as typed final fields. inflate builds the tree and calls bind. bind
 * looks up thirteen children by id in a fixed order, then casts the root for the scroll field. If
 * every child is found, it constructs the binding once; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Instances are immutable holders of view references; only bind creates them.
 */
public final class FragmentWalletDepositPixBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonCopyCode;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView depositTitle;

  @NonNull
  public final TextView depositValue;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final TextView pageTitle;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView pixDescription;

  @NonNull
  public final ConstraintLayout profileMenu;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RelativeLayout relativeLayout8;

  /**
   * Not looked up by id; bind assigns the root itself, so this equals getRoot().
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so the non-null guarantees rest on the checks in bind.
   */
  private FragmentWalletDepositPixBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonCopyCode, @NonNull Button buttonShare, @NonNull TextView currency,
      @NonNull TextView depositTitle, @NonNull TextView depositValue,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout pageContainer, @NonNull TextView pageTitle,
      @NonNull AppCompatTextView pixDescription, @NonNull ConstraintLayout profileMenu,
      @NonNull ImageView qrcode, @NonNull RelativeLayout relativeLayout8,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.buttonCopyCode = buttonCopyCode;
    this.buttonShare = buttonShare;
    this.currency = currency;
    this.depositTitle = depositTitle;
    this.depositValue = depositValue;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.pageContainer = pageContainer;
    this.pageTitle = pageTitle;
    this.pixDescription = pixDescription;
    this.profileMenu = profileMenu;
    this.qrcode = qrcode;
    this.relativeLayout8 = relativeLayout8;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDepositPixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDepositPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned; parent is
    // passed only so the inflater can create matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_wallet_deposit_pix, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDepositPixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if every view up to pix_description is found but profile_menu is absent, id holds
    // R.id.profile_menu at the break and that id is reported; views later in the order are never
    // searched.
    missingId: {
      id = R.id.button_copy_code;
      Button buttonCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyCode == null) {
        break missingId;
      }

      id = R.id.button_share;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.deposit_title;
      TextView depositTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositTitle == null) {
        break missingId;
      }

      id = R.id.deposit_value;
      TextView depositValue = ViewBindings.findChildViewById(rootView, id);
      if (depositValue == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.page_container;
      ConstraintLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pix_description;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException rather than causing a break.
      AppCompatTextView pixDescription = ViewBindings.findChildViewById(rootView, id);
      if (pixDescription == null) {
        break missingId;
      }

      id = R.id.profile_menu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.relativeLayout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      // Here the root is cast after all id lookups, so a root of the wrong type is reported only
      // when every child was found.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new FragmentWalletDepositPixBinding((NestedScrollView) rootView, buttonCopyCode,
          buttonShare, currency, depositTitle, depositValue, guidelineBottom, guidelineTop,
          pageContainer, pageTitle, pixDescription, profileMenu, qrcode, relativeLayout8, scroll);
    }
    // getResourceName gives a package:id/entry string, which concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
