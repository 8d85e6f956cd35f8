/*
 * Wraps the view_ticket_detail_item layout in an object with one final field per required view:
 * seven buttons, a RelativeLayout, a RecyclerView, text and image views, an AppCompatImageView and
 * a TicketView from the com.vipulasri.ticketview library. Callers get an instance through inflate,
 * which builds the view tree, or bind, which takes an existing tree; the constructor is private,
 * so there is no other way in. bind looks up twenty-four ids in the order the fields are declared
 * and builds a binding only if every one resolves, so code using the fields need not check for
 * null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;
import com.vipulasri.ticketview.TicketView;

public final class ViewTicketDetailItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccelerateAnalysis;

  @NonNull
  public final Button buttonBilletOrderDetails;

  @NonNull
  public final Button buttonInfo;

  /**
   * buttonRevealQrcode and buttonRevealedQrcode come from two separate ids, button_reveal_qrcode
   * and button_revealed_qrcode, and bind requires both.
   */
  @NonNull
  public final Button buttonRevealQrcode;

  @NonNull
  public final Button buttonRevealedQrcode;

  @NonNull
  public final Button buttonTransfer;

  @NonNull
  public final Button buttonTransferBack;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final RecyclerView datesListRecycler;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  /**
   * An AppCompatImageView, not a Button, found through info_button, which is a different id from
   * button_info used for buttonInfo.
   */
  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ImageView receiverPhoto;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketSeat;

  @NonNull
  public final TextView ticketType;

  /**
   * findChildViewById is generic, so the view found under R.id.ticketView is cast to TicketView on
   * assignment; a view of another class under that id fails there with ClassCastException.
   */
  @NonNull
  public final TicketView ticketView;

  /**
   * Private: instances come only from bind, which passes every view already checked non-null.
   */
  private ViewTicketDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccelerateAnalysis, @NonNull Button buttonBilletOrderDetails,
      @NonNull Button buttonInfo, @NonNull Button buttonRevealQrcode,
      @NonNull Button buttonRevealedQrcode, @NonNull Button buttonTransfer,
      @NonNull Button buttonTransferBack, @NonNull RelativeLayout buttonsContainer,
      @NonNull RecyclerView datesListRecycler, @NonNull TextView eventDate,
      @NonNull TextView eventName, @NonNull TextView eventTime,
      @NonNull AppCompatImageView infoButton, @NonNull TextView orderNumber,
      @NonNull TextView pageCount, @NonNull ImageView qrcode, @NonNull ImageView receiverPhoto,
      @NonNull TextView status, @NonNull TextView statusDescription, @NonNull TextView ticketNumber,
      @NonNull TextView ticketPrice, @NonNull TextView ticketSeat, @NonNull TextView ticketType,
      @NonNull TicketView ticketView) {
    this.rootView = rootView;
    this.buttonAccelerateAnalysis = buttonAccelerateAnalysis;
    this.buttonBilletOrderDetails = buttonBilletOrderDetails;
    this.buttonInfo = buttonInfo;
    this.buttonRevealQrcode = buttonRevealQrcode;
    this.buttonRevealedQrcode = buttonRevealedQrcode;
    this.buttonTransfer = buttonTransfer;
    this.buttonTransferBack = buttonTransferBack;
    this.buttonsContainer = buttonsContainer;
    this.datesListRecycler = datesListRecycler;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.infoButton = infoButton;
    this.orderNumber = orderNumber;
    this.pageCount = pageCount;
    this.qrcode = qrcode;
    this.receiverPhoto = receiverPhoto;
    this.status = status;
    this.statusDescription = statusDescription;
    this.ticketNumber = ticketNumber;
    this.ticketPrice = ticketPrice;
    this.ticketSeat = ticketSeat;
    this.ticketType = ticketType;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and is not attached; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps bind receiving the layout's own
    // root in both cases, whereas inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.view_ticket_detail_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketDetailItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break; each step overwrites it before
    // its lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      // If several views are missing, only the first in this sequence is reported, since the first
      // null breaks out before later ids are tried.
      id = R.id.button_accelerate_analysis;
      Button buttonAccelerateAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccelerateAnalysis == null) {
        break missingId;
      }

      id = R.id.button_billet_order_details;
      Button buttonBilletOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonBilletOrderDetails == null) {
        break missingId;
      }

      id = R.id.button_info;
      Button buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.button_reveal_qrcode;
      Button buttonRevealQrcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevealQrcode == null) {
        break missingId;
      }

      id = R.id.button_revealed_qrcode;
      Button buttonRevealedQrcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevealedQrcode == null) {
        break missingId;
      }

      id = R.id.button_transfer;
      Button buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      id = R.id.button_transfer_back;
      Button buttonTransferBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransferBack == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      RelativeLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Looked up like any other child; bind sets no adapter or layout manager on this
      // RecyclerView.
      id = R.id.dates_list_recycler;
      RecyclerView datesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (datesListRecycler == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.info_button;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.receiver_photo;
      ImageView receiverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoto == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_seat;
      TextView ticketSeat = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeat == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      // Last of the twenty-four lookups; getting past it means every field of the new binding is
      // non-null.
      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ViewTicketDetailItemBinding((ConstraintLayout) rootView, buttonAccelerateAnalysis,
          buttonBilletOrderDetails, buttonInfo, buttonRevealQrcode, buttonRevealedQrcode,
          buttonTransfer, buttonTransferBack, buttonsContainer, datesListRecycler, eventDate,
          eventName, eventTime, infoButton, orderNumber, pageCount, qrcode, receiverPhoto, status,
          statusDescription, ticketNumber, ticketPrice, ticketSeat, ticketType, ticketView);
    }
    // Reached only by a break; turns the numeric id into its resource name, so the message ends in
    // something like id/ticket_seat for a missing seat view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
