/*
 * Inflates or binds the view_event_purchase_ticket_code layout, a LinearLayout root with a single
 * TextInputEditText for a ticket code. Both inflate overloads end in bind, which locates the field
 * under the root by id. bind then either wraps root and field together or throws a
 * NullPointerException naming the missing id.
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

public final class ViewEventPurchaseTicketCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editEventPurchaseTicketCode;

  private ViewEventPurchaseTicketCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editEventPurchaseTicketCode) {
    this.rootView = rootView;
    this.editEventPurchaseTicketCode = editEventPurchaseTicketCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPurchaseTicketCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPurchaseTicketCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so attaching follows the flag; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_event_purchase_ticket_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPurchaseTicketCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.edit_event_purchase_ticket_code;
      // findChildViewById searches the children of the root, so the edit field must sit below the
      // LinearLayout rather than be the root itself.
      TextInputEditText editEventPurchaseTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (editEventPurchaseTicketCode == null) {
        break missingId;
      }

      return new ViewEventPurchaseTicketCodeBinding((LinearLayout) rootView,
          editEventPurchaseTicketCode);
    }
    // Reached only when the lookup returned null; getResourceName turns the id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
