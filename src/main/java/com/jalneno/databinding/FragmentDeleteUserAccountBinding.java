/*
 * Binds the fragment_delete_user_account layout, a ConstraintLayout root with two buttons, a
 * title, a divider, three text views, a guideline and an included progress bar, to final typed
 * fields. Both inflate overloads end in bind, which looks up each child by id in the order the
 * fields are declared. bind either builds the binding or throws with the resource name of the
 * first id it cannot find. Callers then read the public fields directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentDeleteUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final Button deleteAccountButton;

  /**
   * A Guideline only positions other views and draws nothing, but bind still fails if it is absent
   * from the layout.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Button recoverAccountButton;

  @NonNull
  public final TextView textBold;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView title;

  /**
   * Typed as a bare View, so any subclass methods need a cast by the caller.
   */
  @NonNull
  public final View titleDivider;

  private FragmentDeleteUserAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull Button deleteAccountButton, @NonNull Guideline guidelineTop,
      @NonNull Button recoverAccountButton, @NonNull TextView textBold, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.deleteAccountButton = deleteAccountButton;
    this.guidelineTop = guidelineTop;
    this.recoverAccountButton = recoverAccountButton;
    this.textBold = textBold;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteUserAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // ViewCircularProgressBarBinding.bind runs on the found child before any of the remaining
      // ids are looked up.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.recover_account_button;
      Button recoverAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverAccountButton == null) {
        break missingId;
      }

      id = R.id.text_bold;
      TextView textBold = ViewBindings.findChildViewById(rootView, id);
      if (textBold == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it, and the lookup depends on that
      // exact spelling of R.id.titleDivider.
      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share the type TextView, so swapping two of
      // them would still compile but bind the wrong view; the cast needs a ConstraintLayout root.
      return new FragmentDeleteUserAccountBinding((ConstraintLayout) rootView,
          binding_circularProgressBar, deleteAccountButton, guidelineTop, recoverAccountButton,
          textBold, textOne, textTwo, title, titleDivider);
    }
    // getResourceName turns the int id into its package:type/name string, so when only text_two is
    // absent the message ends in id/text_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
