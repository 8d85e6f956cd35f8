/*
 * Inflates or binds the view_event_checkout_cupom layout, a LinearLayout root containing one
 * TextInputEditText for a coupon code. inflate builds the view tree and passes it to bind, which
 * finds the edit field by id under the root. If the field is absent, bind throws a
 * NullPointerException carrying its resource name instead of returning a partial binding.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalneno.R;

public final class ViewEventCheckoutCupomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editEventPurchaseCouponCode;

  private ViewEventCheckoutCupomBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editEventPurchaseCouponCode) {
    this.rootView = rootView;
    this.editEventPurchaseCouponCode = editEventPurchaseCouponCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCheckoutCupomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCheckoutCupomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater, but attaching is deferred, so a null parent works only
    // with attachToParent false.
    View root = inflater.inflate(R.layout.view_event_checkout_cupom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCheckoutCupomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // There is only one lookup, so a failure here reports edit_event_purchase_coupon_code in the
      // message built after the block.
      id = R.id.edit_event_purchase_coupon_code;
      TextInputEditText editEventPurchaseCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (editEventPurchaseCouponCode == null) {
        break missingId;
      }

      return new ViewEventCheckoutCupomBinding((LinearLayout) rootView, editEventPurchaseCouponCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
