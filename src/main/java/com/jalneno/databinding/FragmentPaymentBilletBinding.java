/*
 * Connects the fragment_payment_billet layout to typed fields for its seventeen child views, with
 * a NestedScrollView as root. Both inflate overloads funnel into bind. bind resolves the ids one
 * after another in a fixed order, wraps the loading view in a ViewCircularProgressBarBinding, and
 * passes the results, in constructor order, to the private constructor. A failed lookup ends the
 * sequence at once and throws a NullPointerException with the resource name of that id. This means
 * no field of a returned binding is null and later lookups are skipped.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentPaymentBilletBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to NestedScrollView only after all seventeen
   * lookups succeed, so a root of another type still fails with ClassCastException at
   * construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout billetContainer;

  @NonNull
  public final ImageView billetLogo;

  @NonNull
  public final TextView billetName;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references together, so
   * one call on this field shows or hides the whole set.
   */
  @NonNull
  public final Group eventGroup;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Declared as TextView. Even if the layout uses a subclass, code that needs subclass methods
   * must cast this reference.
   */
  @NonNull
  public final TextView installmentInput;

  @NonNull
  public final TextView installmentTitle;

  /**
   * Binding for the included loading layout rather than the raw view; the view found under
   * R.id.loading is this binding's getRoot.
   */
  @NonNull
  public final ViewCircularProgressBarBinding loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleContainer;

  @NonNull
  public final TextView productBilletDescription;

  /**
   * Another Group, separate from eventGroup. The two are toggled independently, and a view
   * referenced by both is affected by whichever visibility change runs last.
   */
  @NonNull
  public final Group storeGroup;

  @NonNull
  public final TextView ticketBilletDescription;

  /**
   * Typed as TextView like installmentInput, so text set here goes through TextView methods unless
   * the caller casts.
   */
  @NonNull
  public final TextView valueInput;

  @NonNull
  public final TextView valueTitle;

  /**
   * Private and takes eighteen arguments. bind must pass them in this exact order, since many
   * share the TextView type and a swap would still compile.
   */
  private FragmentPaymentBilletBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout billetContainer, @NonNull ImageView billetLogo,
      @NonNull TextView billetName, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group eventGroup, @NonNull Button floatingButton, @NonNull Guideline guidelineTop,
      @NonNull TextView installmentInput, @NonNull TextView installmentTitle,
      @NonNull ViewCircularProgressBarBinding loading, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleContainer, @NonNull TextView productBilletDescription,
      @NonNull Group storeGroup, @NonNull TextView ticketBilletDescription,
      @NonNull TextView valueInput, @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.billetContainer = billetContainer;
    this.billetLogo = billetLogo;
    this.billetName = billetName;
    this.constraintLayout = constraintLayout;
    this.eventGroup = eventGroup;
    this.floatingButton = floatingButton;
    this.guidelineTop = guidelineTop;
    this.installmentInput = installmentInput;
    this.installmentTitle = installmentTitle;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.pageTitleContainer = pageTitleContainer;
    this.productBilletDescription = productBilletDescription;
    this.storeGroup = storeGroup;
    this.ticketBilletDescription = ticketBilletDescription;
    this.valueInput = valueInput;
    this.valueTitle = valueTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout params from the file are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentPaymentBilletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBilletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for it without attaching. The conditional
    // addView below performs the attachment as a separate step.
    View root = inflater.inflate(R.layout.fragment_payment_billet, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers that ask to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads an existing hierarchy. The order of the checks below decides which missing id is
   * reported when several are absent.
   */
  @NonNull
  public static FragmentPaymentBilletBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The first check, so a view with none of the expected children is reported as missing
      // billet_container.
      id = R.id.billet_container;
      RelativeLayout billetContainer = ViewBindings.findChildViewById(rootView, id);
      if (billetContainer == null) {
        break missingId;
      }

      id = R.id.billet_logo;
      ImageView billetLogo = ViewBindings.findChildViewById(rootView, id);
      if (billetLogo == null) {
        break missingId;
      }

      id = R.id.billet_name;
      TextView billetName = ViewBindings.findChildViewById(rootView, id);
      if (billetName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Groups are looked up like any other view. If event_group is absent, construction stops
      // here even when every later view exists.
      id = R.id.event_group;
      Group eventGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventGroup == null) {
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

      id = R.id.installment_input;
      TextView installmentInput = ViewBindings.findChildViewById(rootView, id);
      if (installmentInput == null) {
        break missingId;
      }

      id = R.id.installment_title;
      TextView installmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapped right after the lookup succeeds, so the nested binding exists before page_title is
      // checked.
      ViewCircularProgressBarBinding binding_loading = ViewCircularProgressBarBinding.bind(loading);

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

      // From here on, each check can run only if every earlier one passed. For example, reaching
      // store_group means thirteen lookups have already succeeded.
      id = R.id.product_billet_description;
      TextView productBilletDescription = ViewBindings.findChildViewById(rootView, id);
      if (productBilletDescription == null) {
        break missingId;
      }

      id = R.id.store_group;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.ticket_billet_description;
      TextView ticketBilletDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketBilletDescription == null) {
        break missingId;
      }

      id = R.id.value_input;
      TextView valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      // The final lookup. Only after it succeeds are the cast and the constructor call reached.
      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with binding_loading in place of the raw loading
      // view.
      return new FragmentPaymentBilletBinding((NestedScrollView) rootView, billetContainer,
          billetLogo, billetName, constraintLayout, eventGroup, floatingButton, guidelineTop,
          installmentInput, installmentTitle, binding_loading, pageTitle, pageTitleContainer,
          productBilletDescription, storeGroup, ticketBilletDescription, valueInput, valueTitle);
    }
    // id still holds the failing value. With value_input missing, the message is "Missing required
    // view with ID: " followed by a name ending in id/value_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
