/*
 * Holds typed references to the address form's views, fetched once from an inflated tree so
 * callers use fields instead of repeated id lookups. Both inflate overloads build
 * R.layout.fragment_address and pass its root to bind. bind looks up each required id in a fixed
 * order and wraps the included progress-bar view in its own binding. It calls the private
 * constructor only when every lookup succeeded, so a returned binding never holds a null field. If
 * an id is absent, bind throws a NullPointerException naming that id, and the root must be a
 * NestedScrollView for the final cast.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.R;

public final class FragmentAddressBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView; getRoot is the only way to reach it, and bind casts the
   * view it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final TextInputLayout cepFieldContainer;

  @NonNull
  public final TextInputEditText cepFieldInput;

  @NonNull
  public final TextView cepFieldTitle;

  /**
   * Not a View but the nested binding of the included progress-bar layout; that include's own
   * views are reached through this object.
   */
  @NonNull
  public final ViewCircularProgressBarBinding circularProgressBar;

  @NonNull
  public final TextInputLayout cityFieldContainer;

  @NonNull
  public final TextInputEditText cityFieldInput;

  @NonNull
  public final TextView cityFieldTitle;

  @NonNull
  public final TextInputLayout complementFieldContainer;

  @NonNull
  public final TextInputEditText complementFieldInput;

  @NonNull
  public final TextView complementFieldTitle;

  /**
   * Typed as TextView, so only TextView members are reachable without a cast, and the view found
   * under edit_button must be a TextView or subclass for bind's assignment to hold.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final Button floatingButton;

  /**
   * Looked up like every other field, so a layout without this guideline makes bind throw even
   * though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout neighborhoodFieldContainer;

  @NonNull
  public final TextInputEditText neighborhoodFieldInput;

  @NonNull
  public final TextView neighborhoodFieldTitle;

  @NonNull
  public final ConstraintLayout numberComplement;

  @NonNull
  public final TextInputLayout numberFieldContainer;

  @NonNull
  public final TextInputEditText numberFieldInput;

  @NonNull
  public final TextView numberFieldTitle;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView pageDescription;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final ProgressBar progressEditAddressCep;

  @NonNull
  public final TextInputLayout stateFieldContainer;

  @NonNull
  public final TextInputEditText stateFieldInput;

  @NonNull
  public final TextView stateFieldTitle;

  @NonNull
  public final TextInputLayout streetFieldContainer;

  @NonNull
  public final TextInputEditText streetFieldInput;

  @NonNull
  public final TextView streetFieldTitle;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * the constructor does no checks and only stores references.
   */
  private FragmentAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout addressContainer, @NonNull TextInputLayout cepFieldContainer,
      @NonNull TextInputEditText cepFieldInput, @NonNull TextView cepFieldTitle,
      @NonNull ViewCircularProgressBarBinding circularProgressBar,
      @NonNull TextInputLayout cityFieldContainer, @NonNull TextInputEditText cityFieldInput,
      @NonNull TextView cityFieldTitle, @NonNull TextInputLayout complementFieldContainer,
      @NonNull TextInputEditText complementFieldInput, @NonNull TextView complementFieldTitle,
      @NonNull TextView editButton, @NonNull Button floatingButton,
      @NonNull Guideline guidelineTop, @NonNull TextInputLayout neighborhoodFieldContainer,
      @NonNull TextInputEditText neighborhoodFieldInput, @NonNull TextView neighborhoodFieldTitle,
      @NonNull ConstraintLayout numberComplement, @NonNull TextInputLayout numberFieldContainer,
      @NonNull TextInputEditText numberFieldInput, @NonNull TextView numberFieldTitle,
      @NonNull ConstraintLayout ordersDetailsContainer, @NonNull TextView pageDescription,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleContainer,
      @NonNull ProgressBar progressEditAddressCep, @NonNull TextInputLayout stateFieldContainer,
      @NonNull TextInputEditText stateFieldInput, @NonNull TextView stateFieldTitle,
      @NonNull TextInputLayout streetFieldContainer, @NonNull TextInputEditText streetFieldInput,
      @NonNull TextView streetFieldTitle) {
    // Assignments follow parameter order, and with seven TextInputLayout and seven
    // TextInputEditText parameters a swapped argument in bind's call would compile yet bind the
    // wrong view, so keep both lists aligned.
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.cepFieldContainer = cepFieldContainer;
    this.cepFieldInput = cepFieldInput;
    this.cepFieldTitle = cepFieldTitle;
    this.circularProgressBar = circularProgressBar;
    this.cityFieldContainer = cityFieldContainer;
    this.cityFieldInput = cityFieldInput;
    this.cityFieldTitle = cityFieldTitle;
    this.complementFieldContainer = complementFieldContainer;
    this.complementFieldInput = complementFieldInput;
    this.complementFieldTitle = complementFieldTitle;
    this.editButton = editButton;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.neighborhoodFieldContainer = neighborhoodFieldContainer;
    this.neighborhoodFieldInput = neighborhoodFieldInput;
    this.neighborhoodFieldTitle = neighborhoodFieldTitle;
    this.numberComplement = numberComplement;
    this.numberFieldContainer = numberFieldContainer;
    this.numberFieldInput = numberFieldInput;
    this.numberFieldTitle = numberFieldTitle;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.pageDescription = pageDescription;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.progressEditAddressCep = progressEditAddressCep;
    this.stateFieldContainer = stateFieldContainer;
    this.stateFieldInput = stateFieldInput;
    this.stateFieldTitle = stateFieldTitle;
    this.streetFieldContainer = streetFieldContainer;
    this.streetFieldInput = streetFieldInput;
    this.streetFieldTitle = streetFieldTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view bind received; after the one-argument inflate it has no parent until
    // the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, because with true LayoutInflater returns parent
    // instead of the new root, and bind needs the layout's own root; passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one from inflate; rootView must be a
   * NestedScrollView or the cast at the end throws ClassCastException, and each listed id must
   * resolve under it.
   */
  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, letting the throw below name it.
    int id;
    // Every null check breaks out of this block and skips the constructor; the block ends in a
    // return, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several ids are absent
      // only the earliest one listed here is reported.
      id = R.id.address_container;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.cep_field_container;
      TextInputLayout cepFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (cepFieldContainer == null) {
        break missingId;
      }

      id = R.id.cep_field_input;
      TextInputEditText cepFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (cepFieldInput == null) {
        break missingId;
      }

      id = R.id.cep_field_title;
      TextView cepFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (cepFieldTitle == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      // Fetched as a plain View because it is the root of an included layout, and only wrapped in
      // ViewCircularProgressBarBinding after the null check.
      View circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      // Built here, between lookups, so the include is bound before city_field_container is
      // searched; the outer binding keeps this object rather than the View.
      ViewCircularProgressBarBinding binding_circularProgressBar = ViewCircularProgressBarBinding.bind(circularProgressBar);

      id = R.id.city_field_container;
      TextInputLayout cityFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityFieldContainer == null) {
        break missingId;
      }

      id = R.id.city_field_input;
      TextInputEditText cityFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (cityFieldInput == null) {
        break missingId;
      }

      id = R.id.city_field_title;
      TextView cityFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityFieldTitle == null) {
        break missingId;
      }

      id = R.id.complement_field_container;
      TextInputLayout complementFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (complementFieldContainer == null) {
        break missingId;
      }

      id = R.id.complement_field_input;
      TextInputEditText complementFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (complementFieldInput == null) {
        break missingId;
      }

      id = R.id.complement_field_title;
      TextView complementFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (complementFieldTitle == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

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

      id = R.id.neighborhood_field_container;
      TextInputLayout neighborhoodFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodFieldContainer == null) {
        break missingId;
      }

      id = R.id.neighborhood_field_input;
      TextInputEditText neighborhoodFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodFieldInput == null) {
        break missingId;
      }

      id = R.id.neighborhood_field_title;
      TextView neighborhoodFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodFieldTitle == null) {
        break missingId;
      }

      id = R.id.number_complement;
      ConstraintLayout numberComplement = ViewBindings.findChildViewById(rootView, id);
      if (numberComplement == null) {
        break missingId;
      }

      id = R.id.number_field_container;
      TextInputLayout numberFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldContainer == null) {
        break missingId;
      }

      id = R.id.number_field_input;
      TextInputEditText numberFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldInput == null) {
        break missingId;
      }

      id = R.id.number_field_title;
      TextView numberFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldTitle == null) {
        break missingId;
      }

      // R.id constants mirror resource names as written, so this one and pageTitleContainer are
      // camelCase while the other ids use underscores.
      id = R.id.ordersDetailsContainer;
      ConstraintLayout ordersDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersDetailsContainer == null) {
        break missingId;
      }

      id = R.id.page_description;
      TextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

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

      id = R.id.progress_edit_address_cep;
      ProgressBar progressEditAddressCep = ViewBindings.findChildViewById(rootView, id);
      if (progressEditAddressCep == null) {
        break missingId;
      }

      id = R.id.state_field_container;
      TextInputLayout stateFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldContainer == null) {
        break missingId;
      }

      id = R.id.state_field_input;
      TextInputEditText stateFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldInput == null) {
        break missingId;
      }

      id = R.id.state_field_title;
      TextView stateFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldTitle == null) {
        break missingId;
      }

      id = R.id.street_field_container;
      TextInputLayout streetFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (streetFieldContainer == null) {
        break missingId;
      }

      id = R.id.street_field_input;
      TextInputEditText streetFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (streetFieldInput == null) {
        break missingId;
      }

      id = R.id.street_field_title;
      TextView streetFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetFieldTitle == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed; rootView itself is neither null-checked nor
      // type-checked earlier, so the cast here is where a wrong root type fails.
      return new FragmentAddressBinding((NestedScrollView) rootView, addressContainer,
          cepFieldContainer, cepFieldInput, cepFieldTitle, binding_circularProgressBar,
          cityFieldContainer, cityFieldInput, cityFieldTitle, complementFieldContainer,
          complementFieldInput, complementFieldTitle, editButton, floatingButton, guidelineTop,
          neighborhoodFieldContainer, neighborhoodFieldInput, neighborhoodFieldTitle, numberComplement,
          numberFieldContainer, numberFieldInput, numberFieldTitle, ordersDetailsContainer,
          pageDescription, pageTitle, pageTitleContainer, progressEditAddressCep,
          stateFieldContainer, stateFieldInput, stateFieldTitle, streetFieldContainer,
          streetFieldInput, streetFieldTitle);
    }
    // Turns the numeric id left by the break into its full resource name, e.g. a missing
    // cep_field_input gives a name of the form "<package>:id/cep_field_input".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partly filled binding, so callers never need to null-check its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
