/*
 * Binds the questions screen layout: inflate loads R.layout.fragment_questions, bind finds each
 * required child under a ConstraintLayout root, and the private constructor keeps them as final
 * fields. The include4 child is not kept as a plain view; bind passes it to
 * ViewWhiteBarBinding.bind and stores that returned binding instead. A missing required ID stops
 * bind with a NullPointerException naming that ID.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A nested binding for the included subtree rather than a View, so its views are reached through
   * this object.
   */
  @NonNull
  public final ViewWhiteBarBinding include4;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final ConstraintLayout questionsWrapper;

  @NonNull
  public final RecyclerView recyclerQuestionList;

  /**
   * Same object as getRoot(), since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout relativeQuestionsContainer;

  private FragmentQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull ViewWhiteBarBinding include4, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull ConstraintLayout questionsWrapper,
      @NonNull RecyclerView recyclerQuestionList,
      @NonNull ConstraintLayout relativeQuestionsContainer) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.include4 = include4;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.questionsWrapper = questionsWrapper;
    this.recyclerQuestionList = recyclerQuestionList;
    this.relativeQuestionsContainer = relativeQuestionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root on the inflated top view; parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    // A true value needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the break leaves the failing ID ready for the error
    // message.
    missingId: {
      id = R.id.floating_button;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.include4;
      // Held as a plain View only long enough to pass it to the nested bind call.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // Runs only after include4 was found, so the nested bind never receives null; any exception
      // it throws passes out of this method unchanged, outside the missingId handling.
      ViewWhiteBarBinding binding_include4 = ViewWhiteBarBinding.bind(include4);

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageTitleContainer;
      RelativeLayout pageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleContainer == null) {
        break missingId;
      }

      id = R.id.questions_wrapper;
      ConstraintLayout questionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (questionsWrapper == null) {
        break missingId;
      }

      id = R.id.recycler_question_list;
      RecyclerView recyclerQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestionList == null) {
        break missingId;
      }

      // Casts the root itself after the child lookups; a top view that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout relativeQuestionsContainer = (ConstraintLayout) rootView;

      return new FragmentQuestionsBinding((ConstraintLayout) rootView, floatingButton,
          guidelineTop, binding_include4, pageTitle, pageTitleContainer, questionsWrapper,
          recyclerQuestionList, relativeQuestionsContainer);
    }
    // Maps the stored id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
