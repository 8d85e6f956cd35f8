/*
 * Wraps a layout made of a single TextView, exposed as text1, which is also the root returned by
 * getRoot(). inflate creates and optionally attaches the view, then bind turns it into the holder
 * with a null check and a cast, without searching for children.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalneno.R;

public final class ViewProductOptionSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ViewProductOptionSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOptionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attaching is done by the addView call below when
    // requested.
    View root = inflater.inflate(R.layout.view_product_option_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOptionSpinnerItemBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" when the argument is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast accepts a TextView or any subclass of it; any other view type throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ViewProductOptionSpinnerItemBinding((TextView) rootView, text1);
  }
}
