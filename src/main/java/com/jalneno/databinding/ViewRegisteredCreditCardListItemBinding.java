/*
 * Binds the registered credit card list item layout: a RelativeLayout root holding nested
 * RelativeLayout containers, a logo ImageView, a divider View and three TextViews. inflate creates
 * the view tree and hands it to bind. bind looks up eight children by id in a fixed order and
 * reuses the root itself as layoutContainer. It then builds a holder whose public final fields
 * point straight at those views. Any missing child aborts with a NullPointerException naming its
 * id, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewRegisteredCreditCardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout brandNumberContainer;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final TextView cardInstallment;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView flagLogo;

  @NonNull
  public final RelativeLayout flagLogoContainer;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout numberContainer;

  @NonNull
  public final TextView textEventListItemPlace;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ViewRegisteredCreditCardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout brandNumberContainer, @NonNull View cardDivider,
      @NonNull TextView cardInstallment, @NonNull TextView cardNumber, @NonNull ImageView flagLogo,
      @NonNull RelativeLayout flagLogoContainer, @NonNull RelativeLayout layoutContainer,
      @NonNull RelativeLayout numberContainer, @NonNull TextView textEventListItemPlace) {
    this.rootView = rootView;
    this.brandNumberContainer = brandNumberContainer;
    this.cardDivider = cardDivider;
    this.cardInstallment = cardInstallment;
    this.cardNumber = cardNumber;
    this.flagLogo = flagLogo;
    this.flagLogoContainer = flagLogoContainer;
    this.layoutContainer = layoutContainer;
    this.numberContainer = numberContainer;
    this.textEventListItemPlace = textEventListItemPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisteredCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisteredCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind always receives the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.view_registered_credit_card_list_item, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisteredCreditCardListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first absent view. For example, if
    // card_divider is missing but brand_number_container exists, id holds R.id.card_divider when
    // the break fires. Later views such as card_number are never searched.
    missingId: {
      id = R.id.brand_number_container;
      // findChildViewById returns a type inferred from the target variable. If a view with this id
      // exists but is not a RelativeLayout, the assignment throws ClassCastException rather than
      // reaching the null check.
      RelativeLayout brandNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandNumberContainer == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.card_installment;
      TextView cardInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cardInstallment == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.flag_logo;
      ImageView flagLogo = ViewBindings.findChildViewById(rootView, id);
      if (flagLogo == null) {
        break missingId;
      }

      id = R.id.flag_logo_container;
      RelativeLayout flagLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagLogoContainer == null) {
        break missingId;
      }

      // layoutContainer is the root view itself, not a child, so it needs no lookup or null check
      // and is the same object getRoot returns. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.number_container;
      RelativeLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.text_event_list_item_place;
      TextView textEventListItemPlace = ViewBindings.findChildViewById(rootView, id);
      if (textEventListItemPlace == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewRegisteredCreditCardListItemBinding((RelativeLayout) rootView,
          brandNumberContainer, cardDivider, cardInstallment, cardNumber, flagLogo,
          flagLogoContainer, layoutContainer, numberContainer, textEventListItemPlace);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
