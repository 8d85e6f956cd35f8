/*
 * Holds typed references to the views of the fragment_payment_methods layout, whose root is a
 * ConstraintLayout, so callers can reach each payment-method row without their own lookups.
 * Control runs from either inflate overload into bind. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * every required view by id in a fixed sequence, wraps the circular progress bar view in its own
 * binding, and only after all lookups succeed passes the results positionally to the private
 * constructor. If any view is absent, bind stops at the first missing one and throws an exception
 * naming that view's resource.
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

import com.ingresse.gateway.CheckoutWebView;
import com.jalneno.R;

/**
 * Immutable holder whose fields are all final and set once by the private constructor. Each public
 * field refers to a view inside the tree returned by getRoot, grouped by payment row: ame, billet,
 * card, free, pix, tap card, wallet and wallet plus pix. Most rows have an icon, an icon
 * container, a title container and an outer container, and some add a divider and extra text
 * views.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ameIcon;

  @NonNull
  public final RelativeLayout ameIconContainer;

  @NonNull
  public final RelativeLayout ameMethodContainer;

  @NonNull
  public final RelativeLayout ameMethodTitleContainer;

  @NonNull
  public final ImageView billetIcon;

  @NonNull
  public final RelativeLayout billetIconContainer;

  @NonNull
  public final RelativeLayout billetMethodContainer;

  /**
   * Declared as plain View, so any view class placed at this id binds without a cast failure. The
   * same holds for the other divider fields.
   */
  @NonNull
  public final View billetMethodDivider;

  @NonNull
  public final TextView billetMethodInstallment;

  @NonNull
  public final RelativeLayout billetMethodTitleContainer;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final RelativeLayout cardIconContainer;

  /**
   * bind casts whatever view carries the checkoutWebView id to this custom web view class, so a
   * different class at that id fails with ClassCastException during bind.
   */
  @NonNull
  public final CheckoutWebView checkoutWebView;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind finds the
   * circular_progress_bar view and wraps it with ViewCircularProgressBarBinding.bind, so the views
   * inside it are reached through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView creditCardTitle;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final RelativeLayout freeIconContainer;

  @NonNull
  public final RelativeLayout freeMethodContainer;

  @NonNull
  public final RelativeLayout freeMethodTitleContainer;

  /**
   * A ConstraintLayout guideline has no visual content but is still required here, so a layout
   * without guideline_top fails bind like any other missing view.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView myCardsTitle;

  @NonNull
  public final RelativeLayout newCardTitleContainer;

  @NonNull
  public final RelativeLayout newCreditCardContainer;

  @NonNull
  public final TextView otherMethodsTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final NestedScrollView paymentMethodsContainer;

  @NonNull
  public final ImageView pixIcon;

  @NonNull
  public final RelativeLayout pixIconContainer;

  @NonNull
  public final RelativeLayout pixMethodContainer;

  @NonNull
  public final View pixMethodDivider;

  @NonNull
  public final TextView pixMethodInstallment;

  @NonNull
  public final RelativeLayout pixMethodTitleContainer;

  @NonNull
  public final TextView pixTitle;

  /**
   * Bound bare: no adapter or layout manager is set in this class, so the list shows no items
   * until the caller assigns them.
   */
  @NonNull
  public final RecyclerView registeredCardsRecycler;

  @NonNull
  public final ImageView tapCardIcon;

  @NonNull
  public final RelativeLayout tapCardIconContainer;

  @NonNull
  public final RelativeLayout tapCardTitleContainer;

  @NonNull
  public final RelativeLayout tapDebitCardContainer;

  @NonNull
  public final TextView walletBalanceDescription;

  @NonNull
  public final TextView walletBalanceValue;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final RelativeLayout walletIconContainer;

  @NonNull
  public final TextView walletMethodAfterBalance;

  @NonNull
  public final RelativeLayout walletMethodContainer;

  @NonNull
  public final View walletMethodDivider;

  @NonNull
  public final RelativeLayout walletMethodTitleContainer;

  /**
   * These are separate view instances from the wallet row's balance fields, bound from their own
   * ids, so text set on one row does not appear on the other.
   */
  @NonNull
  public final TextView walletPlusPixBalanceDescription;

  @NonNull
  public final TextView walletPlusPixBalanceValue;

  @NonNull
  public final ImageView walletPlusPixIcon;

  @NonNull
  public final RelativeLayout walletPlusPixIconContainer;

  @NonNull
  public final RelativeLayout walletPlusPixMethodContainer;

  @NonNull
  public final View walletPlusPixMethodDivider;

  @NonNull
  public final TextView walletPlusPixMethodPixValue;

  @NonNull
  public final RelativeLayout walletPlusPixMethodTitleContainer;

  @NonNull
  public final TextView walletPlusPixTitle;

  @NonNull
  public final TextView walletTitle;

  /**
   * Private so that an instance exists only after every lookup in bind has succeeded. Arguments
   * are positional and many share a type, so reordering them in bind would still compile yet put a
   * view into the wrong field.
   */
  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ameIcon,
      @NonNull RelativeLayout ameIconContainer, @NonNull RelativeLayout ameMethodContainer,
      @NonNull RelativeLayout ameMethodTitleContainer, @NonNull ImageView billetIcon,
      @NonNull RelativeLayout billetIconContainer, @NonNull RelativeLayout billetMethodContainer,
      @NonNull View billetMethodDivider, @NonNull TextView billetMethodInstallment,
      @NonNull RelativeLayout billetMethodTitleContainer, @NonNull ImageView cardIcon,
      @NonNull RelativeLayout cardIconContainer, @NonNull CheckoutWebView checkoutWebView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView creditCardTitle, @NonNull ImageView freeIcon,
      @NonNull RelativeLayout freeIconContainer, @NonNull RelativeLayout freeMethodContainer,
      @NonNull RelativeLayout freeMethodTitleContainer, @NonNull Guideline guidelineTop,
      @NonNull TextView myCardsTitle, @NonNull RelativeLayout newCardTitleContainer,
      @NonNull RelativeLayout newCreditCardContainer, @NonNull TextView otherMethodsTitle,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull NestedScrollView paymentMethodsContainer, @NonNull ImageView pixIcon,
      @NonNull RelativeLayout pixIconContainer, @NonNull RelativeLayout pixMethodContainer,
      @NonNull View pixMethodDivider, @NonNull TextView pixMethodInstallment,
      @NonNull RelativeLayout pixMethodTitleContainer, @NonNull TextView pixTitle,
      @NonNull RecyclerView registeredCardsRecycler, @NonNull ImageView tapCardIcon,
      @NonNull RelativeLayout tapCardIconContainer, @NonNull RelativeLayout tapCardTitleContainer,
      @NonNull RelativeLayout tapDebitCardContainer, @NonNull TextView walletBalanceDescription,
      @NonNull TextView walletBalanceValue, @NonNull ImageView walletIcon,
      @NonNull RelativeLayout walletIconContainer, @NonNull TextView walletMethodAfterBalance,
      @NonNull RelativeLayout walletMethodContainer, @NonNull View walletMethodDivider,
      @NonNull RelativeLayout walletMethodTitleContainer,
      @NonNull TextView walletPlusPixBalanceDescription, @NonNull TextView walletPlusPixBalanceValue,
      @NonNull ImageView walletPlusPixIcon, @NonNull RelativeLayout walletPlusPixIconContainer,
      @NonNull RelativeLayout walletPlusPixMethodContainer,
      @NonNull View walletPlusPixMethodDivider, @NonNull TextView walletPlusPixMethodPixValue,
      @NonNull RelativeLayout walletPlusPixMethodTitleContainer, @NonNull TextView walletPlusPixTitle,
      @NonNull TextView walletTitle) {
    // Only references are stored, so the binding and the view tree point at the same view objects;
    // changes made through a field show up in the displayed layout.
    this.rootView = rootView;
    this.ameIcon = ameIcon;
    this.ameIconContainer = ameIconContainer;
    this.ameMethodContainer = ameMethodContainer;
    this.ameMethodTitleContainer = ameMethodTitleContainer;
    this.billetIcon = billetIcon;
    this.billetIconContainer = billetIconContainer;
    this.billetMethodContainer = billetMethodContainer;
    this.billetMethodDivider = billetMethodDivider;
    this.billetMethodInstallment = billetMethodInstallment;
    this.billetMethodTitleContainer = billetMethodTitleContainer;
    this.cardIcon = cardIcon;
    this.cardIconContainer = cardIconContainer;
    this.checkoutWebView = checkoutWebView;
    this.circularProgressBar = circularProgressBar;
    this.creditCardTitle = creditCardTitle;
    this.freeIcon = freeIcon;
    this.freeIconContainer = freeIconContainer;
    this.freeMethodContainer = freeMethodContainer;
    this.freeMethodTitleContainer = freeMethodTitleContainer;
    this.guidelineTop = guidelineTop;
    this.myCardsTitle = myCardsTitle;
    this.newCardTitleContainer = newCardTitleContainer;
    this.newCreditCardContainer = newCreditCardContainer;
    this.otherMethodsTitle = otherMethodsTitle;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.pixIcon = pixIcon;
    this.pixIconContainer = pixIconContainer;
    this.pixMethodContainer = pixMethodContainer;
    this.pixMethodDivider = pixMethodDivider;
    this.pixMethodInstallment = pixMethodInstallment;
    this.pixMethodTitleContainer = pixMethodTitleContainer;
    this.pixTitle = pixTitle;
    this.registeredCardsRecycler = registeredCardsRecycler;
    this.tapCardIcon = tapCardIcon;
    this.tapCardIconContainer = tapCardIconContainer;
    this.tapCardTitleContainer = tapCardTitleContainer;
    this.tapDebitCardContainer = tapDebitCardContainer;
    this.walletBalanceDescription = walletBalanceDescription;
    this.walletBalanceValue = walletBalanceValue;
    this.walletIcon = walletIcon;
    this.walletIconContainer = walletIconContainer;
    this.walletMethodAfterBalance = walletMethodAfterBalance;
    this.walletMethodContainer = walletMethodContainer;
    this.walletMethodDivider = walletMethodDivider;
    this.walletMethodTitleContainer = walletMethodTitleContainer;
    this.walletPlusPixBalanceDescription = walletPlusPixBalanceDescription;
    this.walletPlusPixBalanceValue = walletPlusPixBalanceValue;
    this.walletPlusPixIcon = walletPlusPixIcon;
    this.walletPlusPixIconContainer = walletPlusPixIconContainer;
    this.walletPlusPixMethodContainer = walletPlusPixMethodContainer;
    this.walletPlusPixMethodDivider = walletPlusPixMethodDivider;
    this.walletPlusPixMethodPixValue = walletPlusPixMethodPixValue;
    this.walletPlusPixMethodTitleContainer = walletPlusPixMethodTitleContainer;
    this.walletPlusPixTitle = walletPlusPixTitle;
    this.walletTitle = walletTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view to attach or
    // show as the screen's content; every bound field lives beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so LayoutInflater has no parent to build layout
    // params from, and the layout_* attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose getRoot is the newly inflated view. The parent only supplies layout
   * params and, when attachToParent is true, receives that view as its last child through addView.
   */
  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. LayoutInflater
    // returns the parent rather than the inflated view when it attaches, so attachment is done by
    // hand below to keep root pointing at the layout's own root.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly; with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception is thrown
    // while the inflated view is already a child of parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id beneath it.
   * ViewBindings.findChildViewById searches the children of rootView rather than matching rootView
   * itself. Success returns from inside the labeled block, and the first absent view leads instead
   * to the exception at the end.
   */
  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The labeled block acts as a forward jump: a break from any check skips the return at the
    // block's end and falls through to the exception code. The label does not clash with the later
    // String of the same name, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.ame_icon;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of the wrong class at this id throws ClassCastException here instead of reaching the
      // null check.
      ImageView ameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ameIcon == null) {
        break missingId;
      }

      // Checks run in the field order of the class, so when several views are missing the
      // exception names the earliest one in this sequence. For example, a layout lacking both
      // ame_icon_container and wallet_title reports ame_icon_container.
      id = R.id.ame_icon_container;
      RelativeLayout ameIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ameIconContainer == null) {
        break missingId;
      }

      id = R.id.ame_method_container;
      RelativeLayout ameMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (ameMethodContainer == null) {
        break missingId;
      }

      id = R.id.ame_method_title_container;
      RelativeLayout ameMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ameMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.billet_icon;
      ImageView billetIcon = ViewBindings.findChildViewById(rootView, id);
      if (billetIcon == null) {
        break missingId;
      }

      id = R.id.billet_icon_container;
      RelativeLayout billetIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (billetIconContainer == null) {
        break missingId;
      }

      id = R.id.billet_method_container;
      RelativeLayout billetMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (billetMethodContainer == null) {
        break missingId;
      }

      id = R.id.billet_method_divider;
      View billetMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (billetMethodDivider == null) {
        break missingId;
      }

      id = R.id.billet_method_installment;
      TextView billetMethodInstallment = ViewBindings.findChildViewById(rootView, id);
      if (billetMethodInstallment == null) {
        break missingId;
      }

      id = R.id.billet_method_title_container;
      RelativeLayout billetMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (billetMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_icon_container;
      RelativeLayout cardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardIconContainer == null) {
        break missingId;
      }

      id = R.id.checkoutWebView;
      CheckoutWebView checkoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebView == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // The view is found as a plain View and checked for null before wrapping, so a missing
      // progress bar is reported under this id rather than failing inside the nested bind.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested binding's bind propagates straight out of this method,
      // before the remaining lookups below run.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.credit_card_title;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.free_icon_container;
      RelativeLayout freeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeIconContainer == null) {
        break missingId;
      }

      id = R.id.free_method_container;
      RelativeLayout freeMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeMethodContainer == null) {
        break missingId;
      }

      id = R.id.free_method_title_container;
      RelativeLayout freeMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.my_cards_title;
      TextView myCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCardsTitle == null) {
        break missingId;
      }

      id = R.id.new_card_title_container;
      RelativeLayout newCardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (newCardTitleContainer == null) {
        break missingId;
      }

      id = R.id.new_credit_card_container;
      RelativeLayout newCreditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (newCreditCardContainer == null) {
        break missingId;
      }

      id = R.id.other_methods_title;
      TextView otherMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherMethodsTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodsContainer;
      NestedScrollView paymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }

      id = R.id.pix_icon;
      ImageView pixIcon = ViewBindings.findChildViewById(rootView, id);
      if (pixIcon == null) {
        break missingId;
      }

      id = R.id.pix_icon_container;
      RelativeLayout pixIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (pixIconContainer == null) {
        break missingId;
      }

      id = R.id.pix_method_container;
      RelativeLayout pixMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (pixMethodContainer == null) {
        break missingId;
      }

      id = R.id.pix_method_divider;
      View pixMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (pixMethodDivider == null) {
        break missingId;
      }

      id = R.id.pix_method_installment;
      TextView pixMethodInstallment = ViewBindings.findChildViewById(rootView, id);
      if (pixMethodInstallment == null) {
        break missingId;
      }

      id = R.id.pix_method_title_container;
      RelativeLayout pixMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pixMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.pix_title;
      TextView pixTitle = ViewBindings.findChildViewById(rootView, id);
      if (pixTitle == null) {
        break missingId;
      }

      id = R.id.registered_cards_recycler;
      RecyclerView registeredCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (registeredCardsRecycler == null) {
        break missingId;
      }

      id = R.id.tap_card_icon;
      ImageView tapCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tapCardIcon == null) {
        break missingId;
      }

      id = R.id.tap_card_icon_container;
      RelativeLayout tapCardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapCardIconContainer == null) {
        break missingId;
      }

      id = R.id.tap_card_title_container;
      RelativeLayout tapCardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapCardTitleContainer == null) {
        break missingId;
      }

      id = R.id.tap_debit_card_container;
      RelativeLayout tapDebitCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapDebitCardContainer == null) {
        break missingId;
      }

      id = R.id.wallet_balance_description;
      TextView walletBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceDescription == null) {
        break missingId;
      }

      id = R.id.wallet_balance_value;
      TextView walletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValue == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.wallet_icon_container;
      RelativeLayout walletIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletIconContainer == null) {
        break missingId;
      }

      id = R.id.wallet_method_after_balance;
      TextView walletMethodAfterBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletMethodAfterBalance == null) {
        break missingId;
      }

      id = R.id.wallet_method_container;
      RelativeLayout walletMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletMethodContainer == null) {
        break missingId;
      }

      id = R.id.wallet_method_divider;
      View walletMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (walletMethodDivider == null) {
        break missingId;
      }

      id = R.id.wallet_method_title_container;
      RelativeLayout walletMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_balance_description;
      TextView walletPlusPixBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixBalanceDescription == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_balance_value;
      TextView walletPlusPixBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixBalanceValue == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_icon;
      ImageView walletPlusPixIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixIcon == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_icon_container;
      RelativeLayout walletPlusPixIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixIconContainer == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_method_container;
      RelativeLayout walletPlusPixMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixMethodContainer == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_method_divider;
      View walletPlusPixMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixMethodDivider == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_method_pix_value;
      TextView walletPlusPixMethodPixValue = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixMethodPixValue == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_method_title_container;
      RelativeLayout walletPlusPixMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.wallet_plus_pix_title;
      TextView walletPlusPixTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletPlusPixTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every id resolved, since
      // each earlier failed check would have broken out of the block.
      id = R.id.wallet_title;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root class throws
      // ClassCastException here even after all child lookups pass. circularProgressBar is passed
      // as its binding object, not as the raw view found earlier.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, ameIcon,
          ameIconContainer, ameMethodContainer, ameMethodTitleContainer, billetIcon,
          billetIconContainer, billetMethodContainer, billetMethodDivider, billetMethodInstallment,
          billetMethodTitleContainer, cardIcon, cardIconContainer, checkoutWebView,
          binding_circularProgressBar, creditCardTitle, freeIcon, freeIconContainer,
          freeMethodContainer, freeMethodTitleContainer, guidelineTop, myCardsTitle,
          newCardTitleContainer, newCreditCardContainer, otherMethodsTitle, pageTitle,
          pageTitleContainer, paymentMethodsContainer, pixIcon, pixIconContainer, pixMethodContainer,
          pixMethodDivider, pixMethodInstallment, pixMethodTitleContainer, pixTitle,
          registeredCardsRecycler, tapCardIcon, tapCardIconContainer, tapCardTitleContainer,
          tapDebitCardContainer, walletBalanceDescription, walletBalanceValue, walletIcon,
          walletIconContainer, walletMethodAfterBalance, walletMethodContainer,
          walletMethodDivider, walletMethodTitleContainer, walletPlusPixBalanceDescription,
          walletPlusPixBalanceValue, walletPlusPixIcon, walletPlusPixIconContainer,
          walletPlusPixMethodContainer, walletPlusPixMethodDivider, walletPlusPixMethodPixValue,
          walletPlusPixMethodTitleContainer, walletPlusPixTitle, walletTitle);
    }
    // Reached only through a break, so id still holds the id of the first missing view.
    // getResourceName turns it into the full package:type/entry form; for example, if wallet_title
    // is the missing view, the name ends in id/wallet_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, so the message identifies
    // which layout view was absent instead of leaving a null field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
