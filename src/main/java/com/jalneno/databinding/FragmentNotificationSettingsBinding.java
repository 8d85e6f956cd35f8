/*
 * Binds the notification settings screen, whose root is a NestedScrollView, to twenty-one typed
 * child references. These are a top guideline, a header, an icon, a page description, six title
 * and description text pairs, and five numbered relative layouts. inflate creates the tree from
 * the layout resource and passes the root to bind. bind checks every id in a fixed sequence and
 * constructs the binding only when none is missing, so a partly bound instance never exists. A
 * failure is reported as a NullPointerException carrying the resource name of the first id in that
 * sequence that could not be found.
 */
package com.jalneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * The scroll view is the layout root itself. bind casts the passed view to this type, so binding
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView item2Description;

  @NonNull
  public final TextView item2Title;

  @NonNull
  public final TextView item3Description;

  @NonNull
  public final TextView item3Title;

  @NonNull
  public final TextView item4Description;

  @NonNull
  public final TextView item4Title;

  @NonNull
  public final TextView item5Description;

  @NonNull
  public final TextView item5Title;

  @NonNull
  public final TextView item6Description;

  @NonNull
  public final TextView item6Title;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView pageDescription;

  /**
   * Five containers numbered 3 to 7. Each is a required lookup in bind, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * Parameters follow the field order. Every argument comes from a successful non-null lookup in
   * bind, the only caller of this private constructor.
   */
  private FragmentNotificationSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineTop, @NonNull RelativeLayout header,
      @NonNull TextView item2Description, @NonNull TextView item2Title,
      @NonNull TextView item3Description, @NonNull TextView item3Title,
      @NonNull TextView item4Description, @NonNull TextView item4Title,
      @NonNull TextView item5Description, @NonNull TextView item5Title,
      @NonNull TextView item6Description, @NonNull TextView item6Title,
      @NonNull TextView itemDescription, @NonNull TextView itemTitle,
      @NonNull ImageView notificationIcon, @NonNull TextView pageDescription,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout relativeLayout7) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.item2Description = item2Description;
    this.item2Title = item2Title;
    this.item3Description = item3Description;
    this.item3Title = item3Title;
    this.item4Description = item4Description;
    this.item4Title = item4Title;
    this.item5Description = item5Description;
    this.item5Title = item5Title;
    this.item6Description = item6Description;
    this.item6Title = item6Title;
    this.itemDescription = itemDescription;
    this.itemTitle = itemTitle;
    this.notificationIcon = notificationIcon;
    this.pageDescription = pageDescription;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attachment is applied by
    // hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so the order decides which id the
      // error reports.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Each pair checks the description before the title, so if both item2 views are absent, the
      // message names item2_description.
      id = R.id.item2_description;
      TextView item2Description = ViewBindings.findChildViewById(rootView, id);
      if (item2Description == null) {
        break missingId;
      }

      id = R.id.item2_title;
      TextView item2Title = ViewBindings.findChildViewById(rootView, id);
      if (item2Title == null) {
        break missingId;
      }

      id = R.id.item3_description;
      TextView item3Description = ViewBindings.findChildViewById(rootView, id);
      if (item3Description == null) {
        break missingId;
      }

      id = R.id.item3_title;
      TextView item3Title = ViewBindings.findChildViewById(rootView, id);
      if (item3Title == null) {
        break missingId;
      }

      id = R.id.item4_description;
      TextView item4Description = ViewBindings.findChildViewById(rootView, id);
      if (item4Description == null) {
        break missingId;
      }

      id = R.id.item4_title;
      TextView item4Title = ViewBindings.findChildViewById(rootView, id);
      if (item4Title == null) {
        break missingId;
      }

      id = R.id.item5_description;
      TextView item5Description = ViewBindings.findChildViewById(rootView, id);
      if (item5Description == null) {
        break missingId;
      }

      id = R.id.item5_title;
      TextView item5Title = ViewBindings.findChildViewById(rootView, id);
      if (item5Title == null) {
        break missingId;
      }

      id = R.id.item6_description;
      TextView item6Description = ViewBindings.findChildViewById(rootView, id);
      if (item6Description == null) {
        break missingId;
      }

      id = R.id.item6_title;
      TextView item6Title = ViewBindings.findChildViewById(rootView, id);
      if (item6Title == null) {
        break missingId;
      }

      // The unnumbered pair is checked after all numbered pairs. With only item_title and
      // relativeLayout3 absent, the error names item_title, because item_description is found and
      // item_title comes next.
      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.page_description;
      TextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      // The five numbered containers are checked last. A missing one is reported only once every
      // text view, the guideline, the header and the icon have been found.
      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the cast root is passed first, then the children in
      // constructor order.
      return new FragmentNotificationSettingsBinding((NestedScrollView) rootView, guidelineTop,
          header, item2Description, item2Title, item3Description, item3Title, item4Description,
          item4Title, item5Description, item5Title, item6Description, item6Title, itemDescription,
          itemTitle, notificationIcon, pageDescription, relativeLayout3, relativeLayout4,
          relativeLayout5, relativeLayout6, relativeLayout7);
    }
    // Reached only by a break, so id is the failed lookup. getResourceName turns it into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
