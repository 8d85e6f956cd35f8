/*
 * Binds a long-text question: a RelativeLayout root holding a Material TextInputEditText and a
 * title TextView. Inflation produces the tree and bind resolves both children by ID. A missing
 * child stops bind with a NullPointerException that names its resource. On success the root and
 * the two children are kept in final fields, so one binding always matches one inflated tree.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalneno.R;

public final class ViewQuestionTextareaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The input field found under the root by its textarea ID.
   */
  @NonNull
  public final TextInputEditText edittextQuestionTextarea;

  @NonNull
  public final TextView textQuestionTextareaTitle;

  private ViewQuestionTextareaItemBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextInputEditText edittextQuestionTextarea,
                                          @NonNull TextView textQuestionTextareaTitle) {
    this.rootView = rootView;
    this.edittextQuestionTextarea = edittextQuestionTextarea;
    this.textQuestionTextareaTitle = textQuestionTextareaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionTextareaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionTextareaItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // The inflater is told not to attach. parent only shapes the layout params, and addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.view_question_textarea_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionTextareaItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The input field is resolved before the title, so a layout missing both names the input
    // field's ID.
    missingId: {
      id = R.id.edittext_question_textarea;
      TextInputEditText edittextQuestionTextarea = ViewBindings.findChildViewById(rootView, id);
      if (edittextQuestionTextarea == null) {
        break missingId;
      }

      id = R.id.text_question_textarea_title;
      TextView textQuestionTextareaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTextareaTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ViewQuestionTextareaItemBinding((RelativeLayout) rootView,
          edittextQuestionTextarea, textQuestionTextareaTitle);
    }
    // Reached only through a break. It reports the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
