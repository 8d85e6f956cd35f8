/*
 * Wraps one radio-group question item: a RelativeLayout root holding a title TextView and a
 * LinearLayout wrapper. Both inflate overloads end in bind. bind resolves the two children by id
 * once and stores them in final fields, so callers reach them without further lookups. A missing
 * child makes bind throw instead of returning a partially filled binding.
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

public final class ViewQuestionsRadioGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants by bind; it cannot be null here, because bind builds no
   * binding without it.
   */
  @NonNull
  public final LinearLayout linearRadioGroupQuestionItemWrapper;

  @NonNull
  public final TextView textQuestionRadioGroupTitle;

  private ViewQuestionsRadioGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearRadioGroupQuestionItemWrapper,
      @NonNull TextView textQuestionRadioGroupTitle) {
    this.rootView = rootView;
    this.linearRadioGroupQuestionItemWrapper = linearRadioGroupQuestionItemWrapper;
    this.textQuestionRadioGroupTitle = textQuestionRadioGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionsRadioGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionsRadioGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater use the parent's layout params for the
    // root without attaching it. Attachment, if wanted, happens in the next step, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.view_questions_radio_group_item, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionsRadioGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a break leaves this block, id still holds the id
    // that failed, and the message below names that view.
    missingId: {
      id = R.id.linear_radio_group_question_item_wrapper;
      LinearLayout linearRadioGroupQuestionItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearRadioGroupQuestionItemWrapper == null) {
        break missingId;
      }

      id = R.id.text_question_radio_group_title;
      TextView textQuestionRadioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionRadioGroupTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new ViewQuestionsRadioGroupItemBinding((RelativeLayout) rootView,
          linearRadioGroupQuestionItemWrapper, textQuestionRadioGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
