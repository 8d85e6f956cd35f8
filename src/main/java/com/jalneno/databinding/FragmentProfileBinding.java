/*
 * Wraps the profile screen's layout: inflate loads R.layout.fragment_profile, optionally adds it
 * to a parent, and hands the result to bind. bind looks up each required child by ID and passes
 * all of them to the private constructor. The object keeps one final reference per view, so
 * callers read buttons and text views as fields instead of repeating lookups. The root must be a
 * NestedScrollView and every listed ID must be found below it, or bind throws before any object is
 * built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalneno.R;

/**
 * Holds view references only; after bind it never changes them or searches the tree again, so a
 * freshly inflated layout needs a new binding object.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The inflated top view; scrollProfileContainer refers to this same object, because bind fills
   * both from the root itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and bind has already
   * found each one before the constructor runs.
   */
  @NonNull
  public final TextView amountHidden;

  @NonNull
  public final TextView amountShown;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final CardView blackCoinCard;

  @NonNull
  public final ImageView blackCoinLogo;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonDeleteAccount;

  @NonNull
  public final Button buttonDeposit;

  @NonNull
  public final Button buttonEditPhone;

  @NonNull
  public final Button buttonEditProfile;

  @NonNull
  public final Button buttonFollow;

  @NonNull
  public final Button buttonFrequentQuestions;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonMyCards;

  @NonNull
  public final Button buttonReview;

  @NonNull
  public final Button buttonTermsAndPolicy;

  @NonNull
  public final Button buttonTheme;

  @NonNull
  public final Button buttonWalletMore;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView followQuantity;

  @NonNull
  public final RelativeLayout followingContainer;

  @NonNull
  public final TextView followingDescription;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView information;

  @NonNull
  public final RelativeLayout likesContainer;

  @NonNull
  public final TextView likesDescription;

  @NonNull
  public final TextView likesQuantity;

  @NonNull
  public final RelativeLayout profileAvatar;

  @NonNull
  public final ImageView profileAvatarFrame;

  @NonNull
  public final ImageView profileAvatarPhoto;

  @NonNull
  public final ImageView profileAvatarPhotoNoUser;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final ConstraintLayout profileMenu;

  @NonNull
  public final TextView profileName;

  /**
   * Not a child lookup: bind fills this by casting the root, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollProfileContainer;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView social;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView amountHidden,
      @NonNull TextView amountShown, @NonNull TextView balanceTitle,
      @NonNull CardView blackCoinCard, @NonNull ImageView blackCoinLogo,
      @NonNull Button buttonContact, @NonNull Button buttonDeleteAccount,
      @NonNull Button buttonDeposit, @NonNull Button buttonEditPhone,
      @NonNull Button buttonEditProfile, @NonNull Button buttonFollow,
      @NonNull Button buttonFrequentQuestions, @NonNull Button buttonLogin,
      @NonNull Button buttonLogout, @NonNull Button buttonMyCards, @NonNull Button buttonReview,
      @NonNull Button buttonTermsAndPolicy, @NonNull Button buttonTheme,
      @NonNull Button buttonWalletMore, @NonNull TextView currency,
      @NonNull TextView followQuantity, @NonNull RelativeLayout followingContainer,
      @NonNull TextView followingDescription, @NonNull Guideline guidelineTop,
      @NonNull TextView information, @NonNull RelativeLayout likesContainer,
      @NonNull TextView likesDescription, @NonNull TextView likesQuantity,
      @NonNull RelativeLayout profileAvatar, @NonNull ImageView profileAvatarFrame,
      @NonNull ImageView profileAvatarPhoto, @NonNull ImageView profileAvatarPhotoNoUser,
      @NonNull TextView profileEmail, @NonNull ConstraintLayout profileMenu,
      @NonNull TextView profileName, @NonNull NestedScrollView scrollProfileContainer,
      @NonNull TextView settings, @NonNull TextView social) {
    this.rootView = rootView;
    this.amountHidden = amountHidden;
    this.amountShown = amountShown;
    this.balanceTitle = balanceTitle;
    this.blackCoinCard = blackCoinCard;
    this.blackCoinLogo = blackCoinLogo;
    this.buttonContact = buttonContact;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonDeposit = buttonDeposit;
    this.buttonEditPhone = buttonEditPhone;
    this.buttonEditProfile = buttonEditProfile;
    this.buttonFollow = buttonFollow;
    this.buttonFrequentQuestions = buttonFrequentQuestions;
    this.buttonLogin = buttonLogin;
    this.buttonLogout = buttonLogout;
    this.buttonMyCards = buttonMyCards;
    this.buttonReview = buttonReview;
    this.buttonTermsAndPolicy = buttonTermsAndPolicy;
    this.buttonTheme = buttonTheme;
    this.buttonWalletMore = buttonWalletMore;
    this.currency = currency;
    this.followQuantity = followQuantity;
    this.followingContainer = followingContainer;
    this.followingDescription = followingDescription;
    this.guidelineTop = guidelineTop;
    this.information = information;
    this.likesContainer = likesContainer;
    this.likesDescription = likesDescription;
    this.likesQuantity = likesQuantity;
    this.profileAvatar = profileAvatar;
    this.profileAvatarFrame = profileAvatarFrame;
    this.profileAvatarPhoto = profileAvatarPhoto;
    this.profileAvatarPhotoNoUser = profileAvatarPhotoNoUser;
    this.profileEmail = profileEmail;
    this.profileMenu = profileMenu;
    this.profileName = profileName;
    this.scrollProfileContainer = scrollProfileContainer;
    this.settings = settings;
    this.social = social;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's parent-dependent layout attributes are
   * not applied and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, while
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching here instead of through inflate keeps root on the layout's top view, which bind
    // needs to search and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout lacking a required ID fails at this call
    // rather than later at field access.
    return bind(root);
  }

  /**
   * Accepts any view tree carrying this layout's IDs, not only one built by inflate, such as a
   * view a fragment has already inflated.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so the labeled break on the first null
    // leaves id naming exactly the view that was absent; lookups stop there and later IDs are not
    // checked.
    missingId: {
      id = R.id.amount_hidden;
      // findChildViewById returns null when the root is not a ViewGroup, and otherwise searches
      // each direct child's subtree but not the root itself; the generic result is cast to
      // TextView, so a matching ID on another view type throws ClassCastException instead of the
      // missing-view error.
      TextView amountHidden = ViewBindings.findChildViewById(rootView, id);
      if (amountHidden == null) {
        break missingId;
      }

      // Order decides only which ID is reported: if amount_hidden and amount_shown were both
      // absent, the exception would name amount_hidden because it is checked first.
      id = R.id.amount_shown;
      TextView amountShown = ViewBindings.findChildViewById(rootView, id);
      if (amountShown == null) {
        break missingId;
      }

      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.black_coin_card;
      CardView blackCoinCard = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinCard == null) {
        break missingId;
      }

      id = R.id.black_coin_logo;
      ImageView blackCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinLogo == null) {
        break missingId;
      }

      id = R.id.button_contact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.button_delete_account;
      Button buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.button_deposit;
      Button buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = R.id.button_edit_phone;
      Button buttonEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhone == null) {
        break missingId;
      }

      id = R.id.button_edit_profile;
      Button buttonEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfile == null) {
        break missingId;
      }

      id = R.id.button_follow;
      Button buttonFollow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollow == null) {
        break missingId;
      }

      id = R.id.button_frequent_questions;
      Button buttonFrequentQuestions = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrequentQuestions == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_logout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.button_my_cards;
      Button buttonMyCards = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyCards == null) {
        break missingId;
      }

      id = R.id.button_review;
      Button buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.button_terms_and_policy;
      Button buttonTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id.button_theme;
      Button buttonTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonTheme == null) {
        break missingId;
      }

      id = R.id.button_wallet_more;
      Button buttonWalletMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalletMore == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.follow_quantity;
      TextView followQuantity = ViewBindings.findChildViewById(rootView, id);
      if (followQuantity == null) {
        break missingId;
      }

      id = R.id.following_container;
      RelativeLayout followingContainer = ViewBindings.findChildViewById(rootView, id);
      if (followingContainer == null) {
        break missingId;
      }

      id = R.id.following_description;
      TextView followingDescription = ViewBindings.findChildViewById(rootView, id);
      if (followingDescription == null) {
        break missingId;
      }

      // Guideline is a View subclass, so it is found by ID like the widgets around it.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.likes_container;
      RelativeLayout likesContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesContainer == null) {
        break missingId;
      }

      id = R.id.likes_description;
      TextView likesDescription = ViewBindings.findChildViewById(rootView, id);
      if (likesDescription == null) {
        break missingId;
      }

      id = R.id.likes_quantity;
      TextView likesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (likesQuantity == null) {
        break missingId;
      }

      // The avatar container and the three image views after it are each looked up from the root,
      // so nothing here checks that the images sit inside this container.
      id = R.id.profile_avatar;
      RelativeLayout profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_frame;
      ImageView profileAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarFrame == null) {
        break missingId;
      }

      id = R.id.profile_avatar_photo;
      ImageView profileAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.profile_avatar_photo_no_user;
      ImageView profileAvatarPhotoNoUser = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarPhotoNoUser == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_menu;
      ConstraintLayout profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Takes the root itself instead of searching; the cast throws ClassCastException if the top
      // view is not a NestedScrollView, and it runs only after every earlier ID was found.
      NestedScrollView scrollProfileContainer = (NestedScrollView) rootView;

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.social;
      TextView social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, so rootView and scrollProfileContainer become the same object.
      return new FragmentProfileBinding((NestedScrollView) rootView, amountHidden, amountShown,
          balanceTitle, blackCoinCard, blackCoinLogo, buttonContact, buttonDeleteAccount,
          buttonDeposit, buttonEditPhone, buttonEditProfile, buttonFollow, buttonFrequentQuestions,
          buttonLogin, buttonLogout, buttonMyCards, buttonReview, buttonTermsAndPolicy, buttonTheme,
          buttonWalletMore, currency, followQuantity, followingContainer, followingDescription,
          guidelineTop, information, likesContainer, likesDescription, likesQuantity, profileAvatar,
          profileAvatarFrame, profileAvatarPhoto, profileAvatarPhotoNoUser, profileEmail,
          profileMenu, profileName, scrollProfileContainer, settings, social);
    }
    // Turns the numeric ID left by the break into a name of the form package:id/entry, for example
    // ending in id/settings when settings was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying that name, so no half-filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
