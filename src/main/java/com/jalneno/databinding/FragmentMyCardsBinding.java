/*
 * Binds the my-cards layout: inflate builds the view tree, and bind resolves six required children
 * by id into final fields, failing on the first missing id. The progress bar child is not kept as
 * a plain view. It is wrapped in its own binding object through
 * ViewCircularProgressBarBinding.bind, so callers reach its inner views through that nested
 * binding. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentMyCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding wrapping the circular_progress_bar child, not the child view itself.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextView myCardsPageTitle;

  @NonNull
  public final TextView noCardsDescription;

  @NonNull
  public final ImageView noCardsImage;

  @NonNull
  public final TextView noCardsTitle;

  @NonNull
  public final RecyclerView recyclerMyCardsList;

  private FragmentMyCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextView myCardsPageTitle, @NonNull TextView noCardsDescription,
      @NonNull ImageView noCardsImage, @NonNull TextView noCardsTitle,
      @NonNull RecyclerView recyclerMyCardsList) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.myCardsPageTitle = myCardsPageTitle;
    this.noCardsDescription = noCardsDescription;
    this.noCardsImage = noCardsImage;
    this.noCardsTitle = noCardsTitle;
    this.recyclerMyCardsList = recyclerMyCardsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the inflated root gets no layout params from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_cards, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      // Looked up as a plain View because only the nested binding needs it. The null check comes
      // before the nested bind, so that call never receives null.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // The nested bind is called before the remaining five lookups, so it runs even when a later
      // id is then reported missing.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.my_cards_page_title;
      TextView myCardsPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCardsPageTitle == null) {
        break missingId;
      }

      id = R.id.no_cards_description;
      TextView noCardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noCardsDescription == null) {
        break missingId;
      }

      id = R.id.no_cards_image;
      ImageView noCardsImage = ViewBindings.findChildViewById(rootView, id);
      if (noCardsImage == null) {
        break missingId;
      }

      id = R.id.no_cards_title;
      TextView noCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noCardsTitle == null) {
        break missingId;
      }

      id = R.id.recycler_my_cards_list;
      RecyclerView recyclerMyCardsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyCardsList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new FragmentMyCardsBinding((ConstraintLayout) rootView, binding_circularProgressBar,
          myCardsPageTitle, noCardsDescription, noCardsImage, noCardsTitle, recyclerMyCardsList);
    }
    // id holds the last assigned lookup, which is the one that failed. For example, it is
    // no_cards_image when the title and description views exist but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
