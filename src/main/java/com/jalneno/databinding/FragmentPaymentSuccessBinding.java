/*
 * Binds the views of the fragment_payment_success layout to typed, final fields so callers can use
 * them without looking up ids themselves. Both inflate overloads inflate the layout and then call
 * bind, and callers can also pass an already inflated root to bind directly. The bind method finds
 * every required child by id and wraps the view found under include5 in its own
 * ViewCircularProgressBarBinding. Only after every lookup succeeds does it call the private
 * constructor, so an instance never holds a missing view. The root is a NestedScrollView, and
 * getRoot returns it.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Implements the ViewBinding contract through getRoot. Every public field is set exactly once, and
 * none is null once an instance exists, because bind refuses to construct one when any lookup
 * fails.
 */
public final class FragmentPaymentSuccessBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the inflated root to that class. A layout whose
   * root is another class fails at that cast with a ClassCastException, not at this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView afterPayBalance;

  @NonNull
  public final TextView afterPayBalanceValue;

  @NonNull
  public final RelativeLayout blackCoinContainer;

  @NonNull
  public final View blackCoinDivider;

  @NonNull
  public final ImageView blackCoinLogo;

  @NonNull
  public final TextView blackCoinTitle;

  @NonNull
  public final ImageView cardBrandLogo;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final RelativeLayout flagNumberContainer;

  @NonNull
  public final RelativeLayout freeContainer;

  @NonNull
  public final TextView freeDescription;

  @NonNull
  public final ImageView freeLogo;

  @NonNull
  public final ImageView imageLoginSuccessSuccess;

  /**
   * Holds the binding for the included sub-layout rather than the include's root view, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding include5;

  @NonNull
  public final TextView installmentInfo;

  @NonNull
  public final RelativeLayout logoTitleContainer;

  @NonNull
  public final TextView orderDetails;

  @NonNull
  public final RelativeLayout orderDetailsContainer;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView paymentDetails;

  @NonNull
  public final TextView purchaseDetailEventTitle;

  @NonNull
  public final TextView purchaseSuccess;

  /**
   * Only the view itself is bound here. Nothing in this class sets an adapter or layout manager on
   * it, so the caller must attach them.
   */
  @NonNull
  public final RecyclerView purchasedTicketsRecycler;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessHeaderContainer;

  @NonNull
  public final ConstraintLayout relativeLoginSuccessTextContainer;

  @NonNull
  public final ConstraintLayout shippingContainer;

  @NonNull
  public final TextView shippingDescription;

  @NonNull
  public final TextView shippingDetails;

  @NonNull
  public final ImageView shippingLogo;

  @NonNull
  public final TextView shippingTitle;

  @NonNull
  public final TextView textView2;

  /**
   * A ConstraintLayout Guideline is still treated as a required view. Removing it from the layout
   * makes bind throw, just as removing a visible widget would.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView walletBalanceDescription;

  @NonNull
  public final TextView walletSpentValue;

  /**
   * Private, so bind is the only way to create an instance. It only stores references and checks
   * nothing, so it relies on bind to pass non-null views in the parameter order.
   */
  private FragmentPaymentSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView afterPayBalance, @NonNull TextView afterPayBalanceValue,
      @NonNull RelativeLayout blackCoinContainer, @NonNull View blackCoinDivider,
      @NonNull ImageView blackCoinLogo, @NonNull TextView blackCoinTitle,
      @NonNull ImageView cardBrandLogo, @NonNull RelativeLayout cardContainer,
      @NonNull View cardDivider, @NonNull TextView cardNumber,
      @NonNull RelativeLayout flagNumberContainer, @NonNull RelativeLayout freeContainer,
      @NonNull TextView freeDescription, @NonNull ImageView freeLogo,
      @NonNull ImageView imageLoginSuccessSuccess, @NonNull ViewCircularProgressBarBinding include5,
      @NonNull TextView installmentInfo, @NonNull RelativeLayout logoTitleContainer,
      @NonNull TextView orderDetails, @NonNull RelativeLayout orderDetailsContainer,
      @NonNull TextView orderNumber, @NonNull TextView orderNumberText,
      @NonNull TextView paymentDetails, @NonNull TextView purchaseDetailEventTitle,
      @NonNull TextView purchaseSuccess, @NonNull RecyclerView purchasedTicketsRecycler,
      @NonNull ConstraintLayout relativeLoginSuccessHeaderContainer,
      @NonNull ConstraintLayout relativeLoginSuccessTextContainer,
      @NonNull ConstraintLayout shippingContainer, @NonNull TextView shippingDescription,
      @NonNull TextView shippingDetails, @NonNull ImageView shippingLogo,
      @NonNull TextView shippingTitle, @NonNull TextView textView2,
      @NonNull Guideline topGuideline, @NonNull TextView walletBalanceDescription,
      @NonNull TextView walletSpentValue) {
    this.rootView = rootView;
    this.afterPayBalance = afterPayBalance;
    this.afterPayBalanceValue = afterPayBalanceValue;
    this.blackCoinContainer = blackCoinContainer;
    this.blackCoinDivider = blackCoinDivider;
    this.blackCoinLogo = blackCoinLogo;
    this.blackCoinTitle = blackCoinTitle;
    this.cardBrandLogo = cardBrandLogo;
    this.cardContainer = cardContainer;
    this.cardDivider = cardDivider;
    this.cardNumber = cardNumber;
    this.flagNumberContainer = flagNumberContainer;
    this.freeContainer = freeContainer;
    this.freeDescription = freeDescription;
    this.freeLogo = freeLogo;
    this.imageLoginSuccessSuccess = imageLoginSuccessSuccess;
    // Stores the nested binding built in bind, not the raw include view found by id.
    this.include5 = include5;
    this.installmentInfo = installmentInfo;
    this.logoTitleContainer = logoTitleContainer;
    this.orderDetails = orderDetails;
    this.orderDetailsContainer = orderDetailsContainer;
    this.orderNumber = orderNumber;
    this.orderNumberText = orderNumberText;
    this.paymentDetails = paymentDetails;
    this.purchaseDetailEventTitle = purchaseDetailEventTitle;
    this.purchaseSuccess = purchaseSuccess;
    this.purchasedTicketsRecycler = purchasedTicketsRecycler;
    this.relativeLoginSuccessHeaderContainer = relativeLoginSuccessHeaderContainer;
    this.relativeLoginSuccessTextContainer = relativeLoginSuccessTextContainer;
    this.shippingContainer = shippingContainer;
    this.shippingDescription = shippingDescription;
    this.shippingDetails = shippingDetails;
    this.shippingLogo = shippingLogo;
    this.shippingTitle = shippingTitle;
    this.textView2 = textView2;
    this.topGuideline = topGuideline;
    this.walletBalanceDescription = walletBalanceDescription;
    this.walletSpentValue = walletSpentValue;
  }

  /**
   * Returns the NestedScrollView given to the constructor. This is the view that the
   * three-argument inflate may already have added to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent, and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root can take layout params from it, but always with
   * attach set to false. Attaching is done by hand afterwards, so the inflater returns the layout
   * root instead of the parent. When attachToParent is true, parent must not be null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    // The root is added before bind runs. If bind then throws for a missing view, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attach choices end in the same bind call, so the same checks apply whichever path the
    // caller takes.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one not
   * found. The order only decides which id is reported when several are missing. rootView must be
   * the layout's root NestedScrollView, because it is cast to that class after all lookups pass.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block, not a loop. Each break missingId jumps straight past the block to the error
    // code, with id still holding the id that failed. The return inside the block is the only way
    // out without throwing.
    missingId: {
      id = R.id.after_pay_balance;
      // findChildViewById searches under rootView and yields null when no view has this id. Its
      // result is cast to the declared local type, so a view of another class under this id fails
      // with a ClassCastException at the assignment rather than through missingId.
      TextView afterPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (afterPayBalance == null) {
        break missingId;
      }

      id = R.id.after_pay_balance_value;
      TextView afterPayBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (afterPayBalanceValue == null) {
        break missingId;
      }

      id = R.id.black_coin_container;
      RelativeLayout blackCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinContainer == null) {
        break missingId;
      }

      id = R.id.black_coin_divider;
      View blackCoinDivider = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinDivider == null) {
        break missingId;
      }

      id = R.id.black_coin_logo;
      ImageView blackCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinLogo == null) {
        break missingId;
      }

      id = R.id.black_coin_title;
      TextView blackCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinTitle == null) {
        break missingId;
      }

      id = R.id.card_brand_logo;
      ImageView cardBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogo == null) {
        break missingId;
      }

      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.flag_number_container;
      RelativeLayout flagNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagNumberContainer == null) {
        break missingId;
      }

      id = R.id.free_container;
      RelativeLayout freeContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeContainer == null) {
        break missingId;
      }

      id = R.id.free_description;
      TextView freeDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeDescription == null) {
        break missingId;
      }

      id = R.id.free_logo;
      ImageView freeLogo = ViewBindings.findChildViewById(rootView, id);
      if (freeLogo == null) {
        break missingId;
      }

      id = R.id.image_login_success_success;
      ImageView imageLoginSuccessSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginSuccessSuccess == null) {
        break missingId;
      }

      id = R.id.include5;
      // Found as a plain View because only the include's root is needed here. That root is then
      // handed to ViewCircularProgressBarBinding.bind, which binds the included layout's own
      // children.
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      // Built before the remaining lookups run. This nested bind has already happened even if a
      // later view turns out to be missing and this method throws.
      ViewCircularProgressBarBinding binding_include5 = ViewCircularProgressBarBinding.bind(include5);

      id = R.id.installment_info;
      TextView installmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (installmentInfo == null) {
        break missingId;
      }

      id = R.id.logo_title_container;
      RelativeLayout logoTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoTitleContainer == null) {
        break missingId;
      }

      id = R.id.order_details;
      TextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_details_container;
      RelativeLayout orderDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainer == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_text;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.payment_details;
      TextView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.purchase_detail_event_title;
      TextView purchaseDetailEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailEventTitle == null) {
        break missingId;
      }

      id = R.id.purchase_success;
      TextView purchaseSuccess = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuccess == null) {
        break missingId;
      }

      id = R.id.purchased_tickets_recycler;
      RecyclerView purchasedTicketsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTicketsRecycler == null) {
        break missingId;
      }

      id = R.id.relative_login_success_header_container;
      ConstraintLayout relativeLoginSuccessHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLoginSuccessHeaderContainer == null) {
        break missingId;
      }

      id = R.id.relative_login_success_text_container;
      ConstraintLayout relativeLoginSuccessTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLoginSuccessTextContainer == null) {
        break missingId;
      }

      id = R.id.shipping_container;
      ConstraintLayout shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }

      id = R.id.shipping_description;
      TextView shippingDescription = ViewBindings.findChildViewById(rootView, id);
      if (shippingDescription == null) {
        break missingId;
      }

      id = R.id.shipping_details;
      TextView shippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetails == null) {
        break missingId;
      }

      id = R.id.shipping_logo;
      ImageView shippingLogo = ViewBindings.findChildViewById(rootView, id);
      if (shippingLogo == null) {
        break missingId;
      }

      id = R.id.shipping_title;
      TextView shippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.wallet_balance_description;
      TextView walletBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceDescription == null) {
        break missingId;
      }

      id = R.id.wallet_spent_value;
      TextView walletSpentValue = ViewBindings.findChildViewById(rootView, id);
      if (walletSpentValue == null) {
        break missingId;
      }

      // Every id was found by this point, so the cast to NestedScrollView is the last step that
      // can fail. Arguments must follow the constructor's parameter order. Swapping two TextViews
      // would still compile but would wire those fields to the wrong views.
      return new FragmentPaymentSuccessBinding((NestedScrollView) rootView, afterPayBalance,
          afterPayBalanceValue, blackCoinContainer, blackCoinDivider, blackCoinLogo,
          blackCoinTitle, cardBrandLogo, cardContainer, cardDivider, cardNumber,
          flagNumberContainer, freeContainer, freeDescription, freeLogo, imageLoginSuccessSuccess,
          binding_include5, installmentInfo, logoTitleContainer, orderDetails, orderDetailsContainer,
          orderNumber, orderNumberText, paymentDetails, purchaseDetailEventTitle, purchaseSuccess,
          purchasedTicketsRecycler, relativeLoginSuccessHeaderContainer,
          relativeLoginSuccessTextContainer, shippingContainer, shippingDescription, shippingDetails,
          shippingLogo, shippingTitle, textView2, topGuideline, walletBalanceDescription,
          walletSpentValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry. For example, if after_pay_balance is found but after_pay_balance_value is
    // not, id is left at R.id.after_pay_balance_value, and the name ends in
    // id/after_pay_balance_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the caller of bind, or of either inflate overload,
    // receives it with the resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
