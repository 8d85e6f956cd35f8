/*
 * Binds a question block made of a title text and a LinearLayout wrapper, both inside a
 * RelativeLayout root. Inflation and binding are separate steps: inflate builds the tree, and bind
 * finds the two children by ID and fails with a NullPointerException naming the first ID it could
 * not find. The fields are final, so one binding always refers to the views of one tree.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewQuestionCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The container view found under the root by its wrapper ID.
   */
  @NonNull
  public final LinearLayout linearCheckboxWrapper;

  @NonNull
  public final TextView textQuestionCheckboxTitle;

  private ViewQuestionCheckboxItemBinding(@NonNull RelativeLayout rootView,
                                          @NonNull LinearLayout linearCheckboxWrapper,
                                          @NonNull TextView textQuestionCheckboxTitle) {
    this.rootView = rootView;
    this.linearCheckboxWrapper = linearCheckboxWrapper;
    this.textQuestionCheckboxTitle = textQuestionCheckboxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // The inflater never attaches. parent only shapes the layout params.
    View root = inflater.inflate(R.layout.view_question_checkbox_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionCheckboxItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The wrapper is checked before the title. If both are missing, the exception names the
    // wrapper ID.
    missingId: {
      id = R.id.linear_checkbox_wrapper;
      LinearLayout linearCheckboxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckboxWrapper == null) {
        break missingId;
      }

      id = R.id.text_question_checkbox_title;
      TextView textQuestionCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionCheckboxTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new ViewQuestionCheckboxItemBinding((RelativeLayout) rootView, linearCheckboxWrapper,
          textQuestionCheckboxTitle);
    }
    // Turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
