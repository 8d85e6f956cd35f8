/*
 * Binds the ticket transfer layout, rooted in a CoordinatorLayout, to typed fields for its email
 * input, send button, texts, inner container and included progress bar. inflate builds the tree
 * from R.layout.fragment_ticket_transfer and hands it to bind. bind finds seven children in order,
 * wraps the progress bar include in its own binding, and then calls the private constructor. Any
 * missing child aborts with a NullPointerException naming its id.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.R;

public final class FragmentTicketTransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the include's binding class, which bind builds from the view it found, rather than the
   * raw View.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  /**
   * The container and its input field are looked up separately, and both must exist for bind to
   * finish.
   */
  @NonNull
  public final TextInputLayout editEmailContainer;

  @NonNull
  public final TextInputEditText editEmailInput;

  @NonNull
  public final ConstraintLayout fragmentTicketTransfer;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private FragmentTicketTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextInputLayout editEmailContainer, @NonNull TextInputEditText editEmailInput,
      @NonNull ConstraintLayout fragmentTicketTransfer, @NonNull Button sendButton,
      @NonNull TextView textView5, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.editEmailContainer = editEmailContainer;
    this.editEmailInput = editEmailInput;
    this.fragmentTicketTransfer = fragmentTicketTransfer;
    this.sendButton = sendButton;
    this.textView5 = textView5;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The parent only supplies layout params, and attaching
    // follows below.
    View root = inflater.inflate(R.layout.fragment_ticket_transfer, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketTransferBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break out of this block carries the id that failed to the error lines after it.
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The found view is wrapped by the include's bind before the email container is looked up.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.edit_email_container;
      TextInputLayout editEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_email_input;
      TextInputEditText editEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (editEmailInput == null) {
        break missingId;
      }

      id = R.id.fragment_ticket_transfer;
      ConstraintLayout fragmentTicketTransfer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTicketTransfer == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. Otherwise it throws ClassCastException,
      // after all lookups have passed.
      return new FragmentTicketTransferBinding((CoordinatorLayout) rootView,
          binding_circularProgressBar, editEmailContainer, editEmailInput, fragmentTicketTransfer,
          sendButton, textView5, title);
    }
    // For example, without send_button the first four lookups pass, id holds R.id.send_button, and
    // the message names send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
