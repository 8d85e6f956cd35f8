/*
 * Wraps the deposit options layout, whose LinearLayout root holds two radio buttons, a radio group
 * and a button. inflate builds the tree and calls bind. bind finds three children by id, takes the
 * root itself as frame, finds the radio group, and then builds the binding. If any id is not
 * found, it throws a NullPointerException that names the first one.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentWalletDepositOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton depositBilletOption;

  @NonNull
  public final RadioButton depositPixOption;

  @NonNull
  public final Button floatingButton;

  /**
   * Same object as the root; bind assigns it by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final RadioGroup radioGroup;

  private FragmentWalletDepositOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton depositBilletOption, @NonNull RadioButton depositPixOption,
      @NonNull Button floatingButton, @NonNull LinearLayout frame,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.depositBilletOption = depositBilletOption;
    this.depositPixOption = depositPixOption;
    this.floatingButton = floatingButton;
    this.frame = frame;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDepositOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDepositOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the root is returned; it is added below only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_deposit_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDepositOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if only radio_group is absent, the first three lookups succeed, id holds
    // R.id.radio_group at the break, and the message names that id.
    missingId: {
      id = R.id.deposit_billet_option;
      RadioButton depositBilletOption = ViewBindings.findChildViewById(rootView, id);
      if (depositBilletOption == null) {
        break missingId;
      }

      id = R.id.deposit_pix_option;
      RadioButton depositPixOption = ViewBindings.findChildViewById(rootView, id);
      if (depositPixOption == null) {
        break missingId;
      }

      id = R.id.floating_button;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before radio_group is searched.
      LinearLayout frame = (LinearLayout) rootView;

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FragmentWalletDepositOptionsBinding((LinearLayout) rootView,
          depositBilletOption, depositPixOption, floatingButton, frame, radioGroup);
    }
    // getResourceName turns the int id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
