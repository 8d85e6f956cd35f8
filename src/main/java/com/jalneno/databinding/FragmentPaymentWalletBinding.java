/*
 * Holds typed references to the views of the fragment_payment_wallet layout, rooted at a
 * ConstraintLayout. Inflation goes through bind, which checks each required child by id in turn
 * and wraps the loading child in a ViewCircularProgressBarBinding. Only then does it build the
 * instance through the private constructor. If a child cannot be found, bind stops at that point
 * and throws a NullPointerException naming the missing id instead of returning a binding.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Fields are final and fixed at construction; bind is the single place that constructs an
 * instance.
 */
public final class FragmentPaymentWalletBinding implements ViewBinding {
  /**
   * Root view given to bind, narrowed to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afterPayDescription;

  @NonNull
  public final TextView afterPayValue;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final CardView blackCoinCard;

  @NonNull
  public final ImageView blackCoinLogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The nested binding for the child with id loading, kept in place of the child view.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView orderValueTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView walletBalanceValue;

  /**
   * No validation happens here; bind guarantees each argument is non-null before calling.
   */
  private FragmentPaymentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterPayDescription, @NonNull TextView afterPayValue,
      @NonNull TextView balanceTitle, @NonNull CardView blackCoinCard,
      @NonNull ImageView blackCoinLogo, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView currency, @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView orderValue,
      @NonNull TextView orderValueTitle, @NonNull TextView pageTitle,
      @NonNull TextView walletBalanceValue) {
    this.rootView = rootView;
    this.afterPayDescription = afterPayDescription;
    this.afterPayValue = afterPayValue;
    this.balanceTitle = balanceTitle;
    this.blackCoinCard = blackCoinCard;
    this.blackCoinLogo = blackCoinLogo;
    this.constraintLayout = constraintLayout;
    this.currency = currency;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.loading = loading;
    this.orderValue = orderValue;
    this.orderValueTitle = orderValueTitle;
    this.pageTitle = pageTitle;
    this.walletBalanceValue = walletBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, leaving the
    // root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root receive the parent's layout params
    // while inflate still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_payment_wallet, parent, false);
    // Needs a non-null parent when true; addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below, and the first absent child ends them. A caller binding an
   * existing tree gets the same check as one going through inflate.
   */
  @NonNull
  public static FragmentPaymentWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Example: if after_pay_description is missing, the very first lookup breaks out with id
      // still R.id.after_pay_description, and none of the other thirteen children is looked up.
      id = R.id.after_pay_description;
      TextView afterPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (afterPayDescription == null) {
        break missingId;
      }

      id = R.id.after_pay_value;
      TextView afterPayValue = ViewBindings.findChildViewById(rootView, id);
      if (afterPayValue == null) {
        break missingId;
      }

      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.black_coin_card;
      CardView blackCoinCard = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinCard == null) {
        break missingId;
      }

      id = R.id.black_coin_logo;
      ImageView blackCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinLogo == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The View from the lookup above is only an input to this nested bind; the resulting binding
      // is what gets stored.
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

      id = R.id.order_value;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.order_value_title;
      TextView orderValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderValueTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.wallet_balance_value;
      TextView walletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValue == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found. The cast of rootView throws
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentPaymentWalletBinding((ConstraintLayout) rootView, afterPayDescription,
          afterPayValue, balanceTitle, blackCoinCard, blackCoinLogo, constraintLayout, currency,
          floatingButton, guidelineTop, binding_loading, orderValue, orderValueTitle, pageTitle,
          walletBalanceValue);
    }
    // getResourceName gives the full package:type/name string for the id of the failed lookup,
    // which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this propagates out of bind and any inflate call without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
