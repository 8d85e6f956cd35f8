/*
 * Binds a text-answer question: a RelativeLayout root holding a Material TextInputEditText for the
 * answer and a TextView for the title. Either inflate overload creates the tree and forwards it to
 * bind. bind resolves both children by ID, or throws a NullPointerException naming the first one
 * missing. The returned binding keeps the root and both children in final fields, so callers use
 * them without further lookups.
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

public final class ViewQuestionEdittextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The answer input field, found under the root by its ID.
   */
  @NonNull
  public final TextInputEditText edittextQuestionEdittextAnswer;

  @NonNull
  public final TextView textQuestionEdittextTitle;

  private ViewQuestionEdittextItemBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextInputEditText edittextQuestionEdittextAnswer,
                                          @NonNull TextView textQuestionEdittextTitle) {
    this.rootView = rootView;
    this.edittextQuestionEdittextAnswer = edittextQuestionEdittextAnswer;
    this.textQuestionEdittextTitle = textQuestionEdittextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionEdittextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionEdittextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is used only for layout params.
    View root = inflater.inflate(R.layout.view_question_edittext_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionEdittextItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The answer field is looked up before the title, so a layout missing both reports the answer
    // field's ID.
    missingId: {
      id = R.id.edittext_question_edittext_answer;
      TextInputEditText edittextQuestionEdittextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edittextQuestionEdittextAnswer == null) {
        break missingId;
      }

      id = R.id.text_question_edittext_title;
      TextView textQuestionEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionEdittextTitle == null) {
        break missingId;
      }

      // Reached only when both views exist. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ViewQuestionEdittextItemBinding((RelativeLayout) rootView,
          edittextQuestionEdittextAnswer, textQuestionEdittextTitle);
    }
    // Reached only through a break. The failing ID becomes its package:type/entry name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
