/*
 * Holds typed references to the views of the fragment_payment_wallet_and_pix layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id in a fixed order, wraps the loading child in a
 * ViewCircularProgressBarBinding, and calls the private constructor. A missing child ends bind
 * with a NullPointerException that names the first absent id, so no partly filled binding is ever
 * returned.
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
 * Immutable once built: the fields are final and public, and construction happens only inside
 * bind.
 */
public final class FragmentPaymentWalletAndPixBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Nested binding over the child found under id loading, rather than the raw child view.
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
  public final TextView walletAndPixDescription;

  @NonNull
  public final TextView walletBalanceInformation;

  @NonNull
  public final TextView walletBalanceValue;

  /**
   * Called from bind alone, after every lookup succeeded; it assigns each argument to its field
   * unchanged.
   */
  private FragmentPaymentWalletAndPixBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTitle, @NonNull CardView blackCoinCard,
      @NonNull ImageView blackCoinLogo, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView currency, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull ViewCircularProgressBarBinding loading,
      @NonNull TextView orderValue, @NonNull TextView orderValueTitle, @NonNull TextView pageTitle,
      @NonNull TextView walletAndPixDescription, @NonNull TextView walletBalanceInformation,
      @NonNull TextView walletBalanceValue) {
    this.rootView = rootView;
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
    this.walletAndPixDescription = walletAndPixDescription;
    this.walletBalanceInformation = walletBalanceInformation;
    this.walletBalanceValue = walletBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWalletAndPixBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment; the caller places getRoot()
    // into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWalletAndPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; the parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_payment_wallet_and_pix, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, because addView is
    // invoked on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view passed in must be a ConstraintLayout containing every required child. The first child
   * not found stops the lookups, and later ones are not checked.
   */
  @NonNull
  public static FragmentPaymentWalletAndPixBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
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

      // Example: with every earlier child present but loading absent, id is R.id.loading at the
      // break, so the message names loading and none of the six later children is looked up.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the nested binding is kept; the View found above is used solely to build it.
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

      id = R.id.wallet_and_pix_description;
      TextView walletAndPixDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletAndPixDescription == null) {
        break missingId;
      }

      id = R.id.wallet_balance_information;
      TextView walletBalanceInformation = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceInformation == null) {
        break missingId;
      }

      id = R.id.wallet_balance_value;
      TextView walletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValue == null) {
        break missingId;
      }

      // All fourteen lookups passed. The root cast here throws ClassCastException if the passed
      // view is not a ConstraintLayout.
      return new FragmentPaymentWalletAndPixBinding((ConstraintLayout) rootView, balanceTitle,
          blackCoinCard, blackCoinLogo, constraintLayout, currency, floatingButton, guidelineTop,
          binding_loading, orderValue, orderValueTitle, pageTitle, walletAndPixDescription,
          walletBalanceInformation, walletBalanceValue);
    }
    // Turns the id of the failed lookup into its full resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
