/*
 * Gives typed access to the views of the ticket selection layout, whose root is a RelativeLayout.
 * Both inflate overloads create the tree from R.layout.fragment_ticket_selection and hand it to
 * bind. bind looks up nine children by id in a fixed order and passes them to the private
 * constructor. The first child that is not found ends bind with a NullPointerException carrying
 * its resource name, so a binding that is built has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentTicketSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button floatingButton;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is bound like any other child and must
   * be present for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView noTicketsDescription;

  @NonNull
  public final ImageView noTicketsImage;

  @NonNull
  public final TextView noTicketsTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final RecyclerView recyclerTicketSelectionList;

  /**
   * This constructor is private, so instances come only from bind, after each lookup has returned
   * a view.
   */
  private FragmentTicketSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull TextView noTicketsDescription,
      @NonNull ImageView noTicketsImage, @NonNull TextView noTicketsTitle,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull RecyclerView recyclerTicketSelectionList) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.noTicketsDescription = noTicketsDescription;
    this.noTicketsImage = noTicketsImage;
    this.noTicketsTitle = noTicketsTitle;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.recyclerTicketSelectionList = recyclerTicketSelectionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTicketSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created on its own, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. false keeps the inflater from
    // attaching it, since that is done below when asked.
    View root = inflater.inflate(R.layout.fragment_ticket_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Any break leaves this block with id set to the lookup that failed, which skips the
    // constructor call.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.no_tickets_description;
      TextView noTicketsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsDescription == null) {
        break missingId;
      }

      id = R.id.no_tickets_image;
      ImageView noTicketsImage = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsImage == null) {
        break missingId;
      }

      id = R.id.no_tickets_title;
      TextView noTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsTitle == null) {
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

      id = R.id.recycler_ticket_selection_list;
      RecyclerView recyclerTicketSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicketSelectionList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all nine lookups passed.
      return new FragmentTicketSelectionBinding((RelativeLayout) rootView, constraintLayout,
          floatingButton, guidelineTop, noTicketsDescription, noTicketsImage, noTicketsTitle,
          pageTitle, pageTitleContainer, recyclerTicketSelectionList);
    }
    // Example: if floating_button is absent, constraintLayout is found, id becomes
    // R.id.floating_button and the break fires, so the message names floating_button in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The error goes to whoever called bind or inflate, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
