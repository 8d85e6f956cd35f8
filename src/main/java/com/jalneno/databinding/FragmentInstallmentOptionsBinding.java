/*
 * Binds the fragment_installment_options layout, whose root is a LinearLayout, to a binding with a
 * single looked-up RecyclerView. inflate builds the tree and hands its root to bind, which returns
 * an instance only if the recycler is found.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentInstallmentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final RecyclerView installmentListRecycler;

  private FragmentInstallmentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frame, @NonNull RecyclerView installmentListRecycler) {
    this.rootView = rootView;
    this.frame = frame;
    this.installmentListRecycler = installmentListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so that inflate returns the layout
    // root for bind.
    View root = inflater.inflate(R.layout.fragment_installment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout runs first, before any lookup, so a root of another type throws
   * ClassCastException even when installment_list_recycler is present; frame and the value from
   * getRoot are the same object.
   */
  @NonNull
  public static FragmentInstallmentOptionsBinding bind(@NonNull View rootView) {
    // The root view itself is the "frame" layout.
    LinearLayout frame = (LinearLayout) rootView;

    int id;
    // With one required view, the error path names installment_list_recycler whenever it is
    // absent.
    missingId: {
      id = R.id.installment_list_recycler;
      RecyclerView installmentListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (installmentListRecycler == null) {
        break missingId;
      }

      return new FragmentInstallmentOptionsBinding((LinearLayout) rootView, frame,
          installmentListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
