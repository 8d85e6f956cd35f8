/*
 * Binds the view_ticket_selection_item layout: a lock image, four text views, a quantity row with
 * add and remove images and a value text, and a title container, each held in a final field.
 * inflate produces the view tree and defers to bind. bind checks ten child ids in a fixed order
 * and throws on the first one absent. The root ConstraintLayout is exposed both through getRoot
 * and as the public linearLayout field, which hold the same object.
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

public final class ViewTicketSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEventPurchaseLock;

  /**
   * Not a child view: bind assigns the root itself here, so linearLayout == getRoot().
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textEventPurchaseItemDescription;

  @NonNull
  public final TextView textEventPurchaseItemLabel;

  @NonNull
  public final TextView textEventPurchaseItemTitle;

  @NonNull
  public final TextView textEventPurchaseItemValue;

  /**
   * The add, remove and value views are each searched from the root, not from this layout, so bind
   * does not check that they sit inside it.
   */
  @NonNull
  public final RelativeLayout ticketSelectionItemQuantity;

  @NonNull
  public final ImageView ticketSelectionItemQuantityAdd;

  @NonNull
  public final ImageView ticketSelectionItemQuantityRemove;

  @NonNull
  public final TextView ticketSelectionItemQuantityValue;

  @NonNull
  public final RelativeLayout ticketTitleContainer;

  /**
   * Receives the root twice, as rootView and linearLayout; bind passes the same reference for
   * both.
   */
  private ViewTicketSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEventPurchaseLock, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView textEventPurchaseItemDescription,
      @NonNull TextView textEventPurchaseItemLabel, @NonNull TextView textEventPurchaseItemTitle,
      @NonNull TextView textEventPurchaseItemValue,
      @NonNull RelativeLayout ticketSelectionItemQuantity,
      @NonNull ImageView ticketSelectionItemQuantityAdd,
      @NonNull ImageView ticketSelectionItemQuantityRemove,
      @NonNull TextView ticketSelectionItemQuantityValue,
      @NonNull RelativeLayout ticketTitleContainer) {
    this.rootView = rootView;
    this.imageEventPurchaseLock = imageEventPurchaseLock;
    this.linearLayout = linearLayout;
    this.textEventPurchaseItemDescription = textEventPurchaseItemDescription;
    this.textEventPurchaseItemLabel = textEventPurchaseItemLabel;
    this.textEventPurchaseItemTitle = textEventPurchaseItemTitle;
    this.textEventPurchaseItemValue = textEventPurchaseItemValue;
    this.ticketSelectionItemQuantity = ticketSelectionItemQuantity;
    this.ticketSelectionItemQuantityAdd = ticketSelectionItemQuantityAdd;
    this.ticketSelectionItemQuantityRemove = ticketSelectionItemQuantityRemove;
    this.ticketSelectionItemQuantityValue = ticketSelectionItemQuantityValue;
    this.ticketTitleContainer = ticketTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent: the root is detached and has no parent layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for it while still
    // returning the layout's own root, which bind needs; inflating with true would return the
    // parent.
    View root = inflater.inflate(R.layout.view_ticket_selection_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first; a break leaves the failed id in place for the message
    // built after the block.
    int id;
    missingId: {
      id = R.id.image_event_purchase_lock;
      ImageView imageEventPurchaseLock = ViewBindings.findChildViewById(rootView, id);
      if (imageEventPurchaseLock == null) {
        break missingId;
      }

      // This cast comes after the lock image lookup but before the text lookups, so a missing lock
      // image is reported first, and a root that is not a ConstraintLayout throws
      // ClassCastException only once the lock image was found.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.text_event_purchase_item_description;
      TextView textEventPurchaseItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textEventPurchaseItemDescription == null) {
        break missingId;
      }

      id = R.id.text_event_purchase_item_label;
      TextView textEventPurchaseItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEventPurchaseItemLabel == null) {
        break missingId;
      }

      id = R.id.text_event_purchase_item_title;
      TextView textEventPurchaseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventPurchaseItemTitle == null) {
        break missingId;
      }

      id = R.id.text_event_purchase_item_value;
      TextView textEventPurchaseItemValue = ViewBindings.findChildViewById(rootView, id);
      if (textEventPurchaseItemValue == null) {
        break missingId;
      }

      id = R.id.ticket_selection_item_quantity;
      RelativeLayout ticketSelectionItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelectionItemQuantity == null) {
        break missingId;
      }

      id = R.id.ticket_selection_item_quantity_add;
      ImageView ticketSelectionItemQuantityAdd = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelectionItemQuantityAdd == null) {
        break missingId;
      }

      // Assigned as an ImageView like the add control; a view of another class under this id fails
      // the assignment with ClassCastException.
      id = R.id.ticket_selection_item_quantity_remove;
      ImageView ticketSelectionItemQuantityRemove = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelectionItemQuantityRemove == null) {
        break missingId;
      }

      id = R.id.ticket_selection_item_quantity_value;
      TextView ticketSelectionItemQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelectionItemQuantityValue == null) {
        break missingId;
      }

      id = R.id.ticket_title_container;
      RelativeLayout ticketTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleContainer == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every field of the result is non-null.
      return new ViewTicketSelectionItemBinding((ConstraintLayout) rootView,
          imageEventPurchaseLock, linearLayout, textEventPurchaseItemDescription,
          textEventPurchaseItemLabel, textEventPurchaseItemTitle, textEventPurchaseItemValue,
          ticketSelectionItemQuantity, ticketSelectionItemQuantityAdd,
          ticketSelectionItemQuantityRemove, ticketSelectionItemQuantityValue, ticketTitleContainer);
    }
    // Reached only when a lookup returned null; the message carries that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
