/*
 * Binds a terms question: a RelativeLayout root holding an AppCompatCheckBox, a term text and a
 * title text. inflate builds the view tree and passes it to bind. bind finds the three children by
 * ID in a fixed order and throws a NullPointerException naming the first one that is absent. After
 * a successful bind the root and all three children sit in final fields, ready for direct use.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewQuestionTermItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The checkbox, found by its term ID under the root.
   */
  @NonNull
  public final AppCompatCheckBox checkboxQuestionTerm;

  /**
   * Holds the term wording. It is a separate view from the title below, and each has its own ID.
   */
  @NonNull
  public final TextView textQuestionTerm;

  @NonNull
  public final TextView textQuestionTermTitle;

  private ViewQuestionTermItemBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppCompatCheckBox checkboxQuestionTerm,
                                      @NonNull TextView textQuestionTerm,
                                      @NonNull TextView textQuestionTermTitle) {
    this.rootView = rootView;
    this.checkboxQuestionTerm = checkboxQuestionTerm;
    this.textQuestionTerm = textQuestionTerm;
    this.textQuestionTermTitle = textQuestionTermTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionTermItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionTermItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_question_term_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionTermItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Order: checkbox, term text, title. For example, with the checkbox present and the term text
    // missing, id holds text_question_term at the break, and the title is never checked.
    missingId: {
      id = R.id.checkbox_question_term;
      AppCompatCheckBox checkboxQuestionTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxQuestionTerm == null) {
        break missingId;
      }

      id = R.id.text_question_term;
      TextView textQuestionTerm = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTerm == null) {
        break missingId;
      }

      id = R.id.text_question_term_title;
      TextView textQuestionTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTermTitle == null) {
        break missingId;
      }

      // All three views were found. The root is cast to RelativeLayout only now, and throws
      // ClassCastException if it is of another type.
      return new ViewQuestionTermItemBinding((RelativeLayout) rootView, checkboxQuestionTerm,
          textQuestionTerm, textQuestionTermTitle);
    }
    // Gives the failing ID's full package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
