/*
 * Wraps the fragment_store_order_detail layout, whose root is a NestedScrollView, and exposes
 * twenty-five references into it: twenty-four views plus one nested progress bar binding. The
 * inflate overloads create the tree and pass it to bind. bind looks up each id in a fixed order,
 * builds the nested binding as soon as its view is found, and either constructs the binding or
 * throws naming the first absent id. Callers keep the returned object for as long as the tree
 * lives and reach every view through its final fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentStoreOrderDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind, so getRoot returns the scroll view itself
   * rather than a generic View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  /**
   * The one nested binding here, made by calling bind on the circular_progress_bar view. Reach
   * that view's own children through it.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView orderQrCode;

  @NonNull
  public final LinearLayoutCompat orderQrCodeContainer;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final TextView paymentDetails;

  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final RecyclerView productListRecycler;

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

  /**
   * A plain TextView bound to R.id.status. It is a separate view from the five status_* views
   * below.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout statusContainer;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to all the views it references
   * together.
   */
  @NonNull
  public final Group statusGroup;

  /**
   * Four of the status views are AppCompatTextView while statusShipped is a plain TextView. Each
   * field's type must match the view class the layout actually creates.
   */
  @NonNull
  public final AppCompatTextView statusOrderCancelled;

  @NonNull
  public final AppCompatTextView statusOrderReceived;

  @NonNull
  public final AppCompatTextView statusPaymentApproved;

  @NonNull
  public final AppCompatTextView statusSent;

  @NonNull
  public final TextView statusShipped;

  /**
   * Many parameters share a type (eleven TextView or AppCompatTextView, three ConstraintLayout),
   * so the argument order in bind must match this list exactly. A swap would still compile but
   * would silently attach fields to the wrong views.
   */
  private FragmentStoreOrderDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout cardContainer,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView orderQrCode,
      @NonNull LinearLayoutCompat orderQrCodeContainer,
      @NonNull ConstraintLayout ordersDetailsContainer, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull TextView paymentDetails,
      @NonNull ImageView paymentMethodLogo, @NonNull TextView paymentMethodName,
      @NonNull RecyclerView productListRecycler, @NonNull ConstraintLayout shippingContainer,
      @NonNull TextView shippingDescription, @NonNull TextView shippingDetails,
      @NonNull ImageView shippingLogo, @NonNull TextView shippingTitle, @NonNull TextView status,
      @NonNull ConstraintLayout statusContainer, @NonNull Group statusGroup,
      @NonNull AppCompatTextView statusOrderCancelled,
      @NonNull AppCompatTextView statusOrderReceived,
      @NonNull AppCompatTextView statusPaymentApproved, @NonNull AppCompatTextView statusSent,
      @NonNull TextView statusShipped) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.circularProgressBar = circularProgressBar;
    this.guidelineTop = guidelineTop;
    this.orderQrCode = orderQrCode;
    this.orderQrCodeContainer = orderQrCodeContainer;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.paymentDetails = paymentDetails;
    this.paymentMethodLogo = paymentMethodLogo;
    this.paymentMethodName = paymentMethodName;
    this.productListRecycler = productListRecycler;
    this.shippingContainer = shippingContainer;
    this.shippingDescription = shippingDescription;
    this.shippingDetails = shippingDetails;
    this.shippingLogo = shippingLogo;
    this.shippingTitle = shippingTitle;
    this.status = status;
    this.statusContainer = statusContainer;
    this.statusGroup = statusGroup;
    this.statusOrderCancelled = statusOrderCancelled;
    this.statusOrderReceived = statusOrderReceived;
    this.statusPaymentApproved = statusPaymentApproved;
    this.statusSent = statusSent;
    this.statusShipped = statusShipped;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the LayoutParams declared
    // in the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView itself. The parent is
    // still passed so it can supply the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_store_order_detail, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView,
    // so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so if an id is missing the exception comes from a tree
    // that is already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block, with id still set to that lookup's
    // resource. Only a full run of twenty-five successful lookups reaches the return.
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The included progress bar is fetched as a plain View and bound immediately. If a later
      // lookup fails, this nested binding is simply discarded along with the others.
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.order_qr_code;
      // findChildViewById is generic, so the local's declared type performs an unchecked cast. If
      // the view under this id is not an AppCompatImageView, assigning it throws
      // ClassCastException here instead of breaking to the missing-id path.
      AppCompatImageView orderQrCode = ViewBindings.findChildViewById(rootView, id);
      if (orderQrCode == null) {
        break missingId;
      }

      id = R.id.order_qr_code_container;
      LinearLayoutCompat orderQrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderQrCodeContainer == null) {
        break missingId;
      }

      // This id and pageTitleContainer are written in camelCase in R, while the other ids use
      // underscores. The field names are the same either way.
      id = R.id.ordersDetailsContainer;
      ConstraintLayout ordersDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersDetailsContainer == null) {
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

      id = R.id.payment_details;
      TextView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.payment_method_logo;
      ImageView paymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_name;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.product_list_recycler;
      RecyclerView productListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productListRecycler == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_container;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_group;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_order_cancelled;
      AppCompatTextView statusOrderCancelled = ViewBindings.findChildViewById(rootView, id);
      if (statusOrderCancelled == null) {
        break missingId;
      }

      id = R.id.status_order_received;
      AppCompatTextView statusOrderReceived = ViewBindings.findChildViewById(rootView, id);
      if (statusOrderReceived == null) {
        break missingId;
      }

      id = R.id.status_payment_approved;
      AppCompatTextView statusPaymentApproved = ViewBindings.findChildViewById(rootView, id);
      if (statusPaymentApproved == null) {
        break missingId;
      }

      id = R.id.status_sent;
      AppCompatTextView statusSent = ViewBindings.findChildViewById(rootView, id);
      if (statusSent == null) {
        break missingId;
      }

      // Last lookup. If it fails, the message names status_shipped even though every earlier view
      // was found.
      id = R.id.status_shipped;
      TextView statusShipped = ViewBindings.findChildViewById(rootView, id);
      if (statusShipped == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for example when
      // bind is given a child of the layout instead of its root.
      return new FragmentStoreOrderDetailBinding((NestedScrollView) rootView, cardContainer,
          binding_circularProgressBar, guidelineTop, orderQrCode, orderQrCodeContainer,
          ordersDetailsContainer, pageTitle, pageTitleContainer, paymentDetails, paymentMethodLogo,
          paymentMethodName, productListRecycler, shippingContainer, shippingDescription,
          shippingDetails, shippingLogo, shippingTitle, status, statusContainer, statusGroup,
          statusOrderCancelled, statusOrderReceived, statusPaymentApproved, statusSent,
          statusShipped);
    }
    // getResourceName returns the full name, for example package:id/card_container when the very
    // first lookup fails. Because lookups are ordered, that first gap hides any later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
