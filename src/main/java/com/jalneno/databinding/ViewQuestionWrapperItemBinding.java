/*
 * Binds a question group: a RelativeLayout root holding a RecyclerView and a title TextView. The
 * inflate overloads build the tree and call bind. bind finds both children by ID, or throws a
 * NullPointerException with the resource name of the first missing one. The resulting binding
 * keeps the root and the two children in final fields, so callers reach the list and the title
 * without further lookups.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class ViewQuestionWrapperItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView found under the root by its wrapper-list ID.
   */
  @NonNull
  public final RecyclerView recyclerQuestionsWrapperList;

  @NonNull
  public final TextView textQuestionWrapperTitle;

  private ViewQuestionWrapperItemBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RecyclerView recyclerQuestionsWrapperList,
                                         @NonNull TextView textQuestionWrapperTitle) {
    this.rootView = rootView;
    this.recyclerQuestionsWrapperList = recyclerQuestionsWrapperList;
    this.textQuestionWrapperTitle = textQuestionWrapperTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionWrapperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionWrapperItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // The inflater never attaches. parent is used only to build layout params.
    View root = inflater.inflate(R.layout.view_question_wrapper_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionWrapperItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The list is checked before the title. If the list is missing, the title is never looked up
    // and the message names the list ID.
    missingId: {
      id = R.id.recycler_questions_wrapper_list;
      RecyclerView recyclerQuestionsWrapperList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestionsWrapperList == null) {
        break missingId;
      }

      id = R.id.text_question_wrapper_title;
      TextView textQuestionWrapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionWrapperTitle == null) {
        break missingId;
      }

      // Both views exist at this point. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ViewQuestionWrapperItemBinding((RelativeLayout) rootView,
          recyclerQuestionsWrapperList, textQuestionWrapperTitle);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
