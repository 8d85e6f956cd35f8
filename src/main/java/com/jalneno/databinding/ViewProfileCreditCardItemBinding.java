/*
 * Holds the views of one inflated card row: the root ConstraintLayout plus the logo image, the
 * logo container and the number text found inside it. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by ID and either returns a complete
 * binding or throws, naming the first ID it could not find. After that every field is final and
 * points into the same tree, so callers read the views directly with no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewProfileCreditCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardFlagLogo;

  @NonNull
  public final RelativeLayout cardLogoContainer;

  @NonNull
  public final TextView cardNumber;

  /**
   * This is the same object as the root. It comes from casting rootView, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout relativeEventListItemContainer;

  private ViewProfileCreditCardItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView cardFlagLogo,
                                           @NonNull RelativeLayout cardLogoContainer,
                                           @NonNull TextView cardNumber,
                                           @NonNull ConstraintLayout relativeEventListItemContainer) {
    this.rootView = rootView;
    this.cardFlagLogo = cardFlagLogo;
    this.cardLogoContainer = cardLogoContainer;
    this.cardNumber = cardNumber;
    this.relativeEventListItemContainer = relativeEventListItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent to build layout params.
    // Attaching, when asked for, is done by the separate addView call below.
    View root = inflater.inflate(R.layout.view_profile_credit_card_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileCreditCardItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, so id still holds the ID
    // that failed.
    missingId: {
      id = R.id.card_flag_logo;
      ImageView cardFlagLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardFlagLogo == null) {
        break missingId;
      }

      id = R.id.card_logo_container;
      RelativeLayout cardLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoContainer == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      ConstraintLayout relativeEventListItemContainer = (ConstraintLayout) rootView;

      return new ViewProfileCreditCardItemBinding((ConstraintLayout) rootView, cardFlagLogo,
          cardLogoContainer, cardNumber, relativeEventListItemContainer);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name, so a
    // missing number view is reported as the app package followed by id/card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
