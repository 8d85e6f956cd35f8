/*
 * Wraps the wallet history layout: a balance header with amount, card, logo, buttons and a nested
 * circular progress bar binding, plus a list and an empty-state group. inflate builds the tree and
 * calls bind. bind looks up seventeen children by id in a fixed order, wraps the progress bar
 * subtree in its own binding, and casts the root for scroll. It then constructs the binding once.
 * If any id is not found, it throws a NullPointerException that names the first one, so every
 * field of a returned binding is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Fields are final and public, and are set only by the private constructor that bind calls.
 */
public final class FragmentWalletHistoryBinding implements ViewBinding {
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
   * Holds the nested binding that bind built from the circular_progress_bar view, not the view
   * itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView currency;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * bind sets neither an adapter nor a layout manager; it captures only the reference.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView imageView;

  /**
   * Required like every other view, so the empty-state group must be present even when there are
   * transactions to show.
   */
  @NonNull
  public final RelativeLayout noTransactionsContainer;

  @NonNull
  public final TextView noTransactionsDescription;

  @NonNull
  public final TextView noTransactionsTitle;

  @NonNull
  public final ConstraintLayout profileMenu;

  /**
   * Not looked up; bind assigns the cast root, so this is the same object as getRoot().
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private; callers get instances through bind or inflate only, after every argument has been
   * checked.
   */
  private FragmentWalletHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountHidden, @NonNull TextView amountShown,
      @NonNull TextView balanceTitle, @NonNull CardView blackCoinCard,
      @NonNull ImageView blackCoinLogo, @NonNull Button buttonDeposit, @NonNull Button buttonMore,
      @NonNull ViewCircularProgressBarBinding circularProgressBar, @NonNull TextView currency,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView historyList, @NonNull ImageView imageView,
      @NonNull RelativeLayout noTransactionsContainer,
      @NonNull TextView noTransactionsDescription, @NonNull TextView noTransactionsTitle,
      @NonNull ConstraintLayout profileMenu, @NonNull NestedScrollView scroll) {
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
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.historyList = historyList;
    this.imageView = imageView;
    this.noTransactionsContainer = noTransactionsContainer;
    this.noTransactionsDescription = noTransactionsDescription;
    this.noTransactionsTitle = noTransactionsTitle;
    this.profileMenu = profileMenu;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with no layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root; the optional attach
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_wallet_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with every view present except history_list, the first eleven lookups succeed, id
    // equals R.id.history_list at the break, and the message names that id.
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
      // Taken as a plain View because the nested binding's bind is applied to it next, before the
      // lookups that follow.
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

      id = R.id.history_list;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of breaking out.
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_transactions_container;
      RelativeLayout noTransactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsContainer == null) {
        break missingId;
      }

      id = R.id.no_transactions_description;
      TextView noTransactionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsDescription == null) {
        break missingId;
      }

      id = R.id.no_transactions_title;
      TextView noTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.profile_menu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      // The root is cast only after every id was found, so a wrong root type surfaces only in that
      // case.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new FragmentWalletHistoryBinding((NestedScrollView) rootView, amountHidden, amountShown,
          balanceTitle, blackCoinCard, blackCoinLogo, buttonDeposit, buttonMore,
          binding_circularProgressBar, currency, guidelineBottom, guidelineTop, historyList,
          imageView, noTransactionsContainer, noTransactionsDescription, noTransactionsTitle,
          profileMenu, scroll);
    }
    // Reached only by a break; getResourceName turns the int id into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
