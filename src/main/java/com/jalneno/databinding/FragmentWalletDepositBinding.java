/*
 * Wraps the deposit layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by id in a fixed order, wraps the circular progress bar subtree in its
 * own binding, and then calls the private constructor once with all results. If a required id is
 * not found, bind throws a NullPointerException naming the first one, so a binding object exists
 * only when every view was found. The scroll field and getRoot both return the root view itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalneno.R;

/**
 * Holds no state beyond the view references captured in bind, and every field is final and set
 * once in the constructor.
 */
public final class FragmentWalletDepositBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed through the public scroll field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amountHidden;

  @NonNull
  public final TextView amountShown;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final CardView blackCoinCard;

  @NonNull
  public final ImageView blackCoinLogo;

  @NonNull
  public final Button buttonDeposit;

  @NonNull
  public final Button buttonMore;

  /**
   * Holds a nested binding built from the view with id circular_progress_bar, not that view
   * itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView currency;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout profileMenu;

  /**
   * Not looked up by id: bind assigns the root cast to NestedScrollView, so this always equals
   * getRoot().
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextInputEditText value;

  @NonNull
  public final TextView valueTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentWalletDepositBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountHidden, @NonNull TextView amountShown,
      @NonNull TextView balanceTitle, @NonNull CardView blackCoinCard,
      @NonNull ImageView blackCoinLogo, @NonNull Button buttonDeposit, @NonNull Button buttonMore,
      @NonNull ViewCircularProgressBarBinding circularProgressBar, @NonNull TextView currency,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout profileMenu, @NonNull NestedScrollView scroll,
      @NonNull TextView textView3, @NonNull TextInputEditText value,
      @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.amountHidden = amountHidden;
    this.amountShown = amountShown;
    this.balanceTitle = balanceTitle;
    this.blackCoinCard = blackCoinCard;
    this.blackCoinLogo = blackCoinLogo;
    this.buttonDeposit = buttonDeposit;
    this.buttonMore = buttonMore;
    this.circularProgressBar = circularProgressBar;
    this.currency = currency;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.profileMenu = profileMenu;
    this.scroll = scroll;
    this.textView3 = textView3;
    this.value = value;
    this.valueTitle = valueTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is detached and has no
    // layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // passing parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_wallet_deposit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a lookup fails the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if amount_hidden is present but amount_shown is absent, id holds R.id.amount_shown
    // when the break runs, and that second id is reported. Reordering these steps changes which id
    // is reported when several views are absent.
    missingId: {
      id = R.id.amount_hidden;
      TextView amountHidden = ViewBindings.findChildViewById(rootView, id);
      if (amountHidden == null) {
        break missingId;
      }

      id = R.id.amount_shown;
      TextView amountShown = ViewBindings.findChildViewById(rootView, id);
      if (amountShown == null) {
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

      id = R.id.button_deposit;
      Button buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = R.id.button_more;
      Button buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // Found as a plain View because the nested binding's bind is applied to it next, before the
      // remaining lookups run.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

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

      id = R.id.profile_menu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      // Cast, not looked up; a root of another type throws ClassCastException here, before the
      // lookups that follow.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.value;
      TextInputEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      return new FragmentWalletDepositBinding((NestedScrollView) rootView, amountHidden, amountShown,
          balanceTitle, blackCoinCard, blackCoinLogo, buttonDeposit, buttonMore,
          binding_circularProgressBar, currency, floatingButton, guidelineTop, profileMenu, scroll,
          textView3, value, valueTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry, such as one ending in id/amount_shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
