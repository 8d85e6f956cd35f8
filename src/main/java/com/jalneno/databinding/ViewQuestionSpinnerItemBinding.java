/*
 * Binds a choice question: a RelativeLayout root holding a Spinner and a title TextView. Both
 * inflate overloads produce the tree and defer to bind. bind locates the two children by ID and
 * throws a NullPointerException with the resource name of the first one it cannot find. A
 * successful bind leaves all three views in final fields that refer to the same tree.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewQuestionSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Spinner found under the root by its question-item ID.
   */
  @NonNull
  public final Spinner spinnerQuestionItem;

  @NonNull
  public final TextView textQuestionSpinnerTitle;

  private ViewQuestionSpinnerItemBinding(@NonNull RelativeLayout rootView,
                                         @NonNull Spinner spinnerQuestionItem,
                                         @NonNull TextView textQuestionSpinnerTitle) {
    this.rootView = rootView;
    this.spinnerQuestionItem = spinnerQuestionItem;
    this.textQuestionSpinnerTitle = textQuestionSpinnerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only provides layout params.
    View root = inflater.inflate(R.layout.view_question_spinner_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionSpinnerItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The spinner is checked first. If it is missing, the title is never looked up and the message
    // names the spinner.
    missingId: {
      id = R.id.spinner_question_item;
      Spinner spinnerQuestionItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuestionItem == null) {
        break missingId;
      }

      id = R.id.text_question_spinner_title;
      TextView textQuestionSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionSpinnerTitle == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a root of the wrong type throws
      // ClassCastException here.
      return new ViewQuestionSpinnerItemBinding((RelativeLayout) rootView, spinnerQuestionItem,
          textQuestionSpinnerTitle);
    }
    // The failing numeric ID is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
