/*
 * Maps the wallet deposit billet layout, whose root is a NestedScrollView, to typed fields for its
 * billet texts, copy and share buttons, guidelines and containers. The inflate overloads build the
 * tree from R.layout.fragment_wallet_deposit_billet and pass it to bind. bind looks up fourteen
 * children in a fixed order, then takes the root itself as the scroll field and calls the private
 * constructor. A child that is not found stops bind with a NullPointerException carrying its
 * resource name, so each field of a built binding is set.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentWalletDepositBilletBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in scroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView billetBarcode;

  @NonNull
  public final TextView billetBarcodeTitle;

  @NonNull
  public final TextView billetCurrency;

  @NonNull
  public final TextView billetExpiration;

  @NonNull
  public final TextView billetTitle;

  @NonNull
  public final TextView billetValue;

  @NonNull
  public final Button buttonCopyCode;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout profileMenu;

  @NonNull
  public final RelativeLayout relativeLayout8;

  /**
   * Not filled by a child lookup. bind takes it from the root cast, so scroll and getRoot() are
   * the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * This constructor is private and is reached only from bind, once all fourteen lookups have
   * returned views.
   */
  private FragmentWalletDepositBilletBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView billetBarcode, @NonNull TextView billetBarcodeTitle,
      @NonNull TextView billetCurrency, @NonNull TextView billetExpiration,
      @NonNull TextView billetTitle, @NonNull TextView billetValue, @NonNull Button buttonCopyCode,
      @NonNull Button buttonShare, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout pageContainer,
      @NonNull TextView pageTitle, @NonNull ConstraintLayout profileMenu,
      @NonNull RelativeLayout relativeLayout8, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.billetBarcode = billetBarcode;
    this.billetBarcodeTitle = billetBarcodeTitle;
    this.billetCurrency = billetCurrency;
    this.billetExpiration = billetExpiration;
    this.billetTitle = billetTitle;
    this.billetValue = billetValue;
    this.buttonCopyCode = buttonCopyCode;
    this.buttonShare = buttonShare;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.pageContainer = pageContainer;
    this.pageTitle = pageTitle;
    this.profileMenu = profileMenu;
    this.relativeLayout8 = relativeLayout8;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root the layout was inflated into, which is also held as scroll.
    return rootView;
  }

  @NonNull
  public static FragmentWalletDepositBilletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDepositBilletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater. The parent, when there is one, only shapes the root's
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_wallet_deposit_billet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The root is added before bind runs, so it
      // stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDepositBilletBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break from any check exits here with id naming the lookup that failed, which skips the
    // return.
    missingId: {
      id = R.id.billet_barcode;
      TextView billetBarcode = ViewBindings.findChildViewById(rootView, id);
      if (billetBarcode == null) {
        break missingId;
      }

      id = R.id.billet_barcode_title;
      TextView billetBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (billetBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.billet_currency;
      TextView billetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (billetCurrency == null) {
        break missingId;
      }

      id = R.id.billet_expiration;
      TextView billetExpiration = ViewBindings.findChildViewById(rootView, id);
      if (billetExpiration == null) {
        break missingId;
      }

      id = R.id.billet_title;
      TextView billetTitle = ViewBindings.findChildViewById(rootView, id);
      if (billetTitle == null) {
        break missingId;
      }

      id = R.id.billet_value;
      TextView billetValue = ViewBindings.findChildViewById(rootView, id);
      if (billetValue == null) {
        break missingId;
      }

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

      // The two guidelines are bound like any other child and count toward the required set.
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

      id = R.id.profile_menu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.relativeLayout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup. A root of another type throws
      // ClassCastException here, after every child lookup has passed.
      NestedScrollView scroll = (NestedScrollView) rootView;

      // rootView is cast a second time for the root field, giving the same object as scroll.
      return new FragmentWalletDepositBilletBinding((NestedScrollView) rootView, billetBarcode,
          billetBarcodeTitle, billetCurrency, billetExpiration, billetTitle, billetValue,
          buttonCopyCode, buttonShare, guidelineBottom, guidelineTop, pageContainer, pageTitle,
          profileMenu, relativeLayout8, scroll);
    }
    // Example: if button_share is missing, the first seven lookups succeed and id is left at
    // R.id.button_share. getResourceName then turns it into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned, and the exception goes to whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
