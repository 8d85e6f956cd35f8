/*
 * Shows the profile screen, whose layout flips between a signed-out state and a signed-in state
 * depending on whether CustomApplication.application.user is null. setupLayout makes that switch.
 * It runs in onCreate and onResume, after a sign-in result and after logout. In the signed-in case
 * it asks the presenter to push name, email and photo back through the ProfileView setters. The
 * wallet balance is requested on resume and arrives later through the EventBus handler onEvent,
 * which caches it in walletBalance for the deposit and history screens. Button listeners route to
 * navigation destinations, web views, dialogs and outside apps.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.data.Config
import com.data.model.tickets.server.NotificationParams
import com.data.model.tickets.server.WalletBalanceResponse
import com.data.prefs
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentProfileBinding
import com.jalneno.extensions.formatDecimal
import com.jalneno.extensions.gone
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.ProfilePresenter
import com.jalneno.ui.activity.GenericWebViewActivity
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.activity.PhoneVerificationActivity
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.util.DialogUtils
import com.jalneno.view.ProfileView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * showBottomNav = true is passed to the base fragment, and the spinner listener methods required
 * by OnItemSelectedListener are left as no-ops.
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>(showBottomNav = true),
    ProfileView, AdapterView.OnItemSelectedListener {

    @Inject
    lateinit var presenter: ProfilePresenter

    /**
     * Starts false, matching the hidden amount view as the default state, and only
     * onRevealBalanceClicked flips it.
     */
    private var isBlackCoinBalanceVisible = false
    /**
     * Cached formatted balance passed as a navigation argument to the deposit and history screens;
     * it keeps this placeholder until onEvent receives a positive balance and falls back to it
     * otherwise.
     */
    private var walletBalance = "00,00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // takeView has to come before setupLayout because the signed-in branch calls
        // presenter.setUser, which answers through this fragment's view setters.
        presenter.takeView(this)

        setupLayout()
    }

    override fun onResume() {
        super.onResume()

        // Only a signed-in user gets a balance request, and the result comes back asynchronously
        // in onEvent rather than as a return value.
        if (CustomApplication.application.user != null) {
            fetchWalletBalance()
        }

        // Re-running on every resume picks up a sign-in or sign-out that happened in an activity
        // started without a result, such as SignInActivity.
        setupLayout()
    }

    override fun setUserName(name: String?) {
        binding.profileName.text = name
    }

    override fun setUserEmail(email: String?) {
        binding.profileEmail.text = email
    }

    override fun setUserImage(facebookPhoto: String?) {
        // A null URL skips Glide and puts the placeholder in the background; a non-null URL is
        // loaded circle-cropped, with the placeholder shown while it loads.
        if (facebookPhoto != null) {
            Glide
                .with(binding.profileAvatarPhoto.context)
                .load(facebookPhoto)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .placeholder(ContextCompat.getDrawable(activity as MainActivity, R.drawable.profile_avatar_placeholder))
                .into(binding.profileAvatarPhoto)
        } else {
            binding.profileAvatarPhoto.background =
                ContextCompat.getDrawable(activity as MainActivity, R.drawable.profile_avatar_placeholder)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result code is compared, so any child activity returning SIGN_RESULT_CODE
        // triggers the refresh; here only the phone verification screen is started for a result.
        if (resultCode == ProfileConstants.SIGN_RESULT_CODE) {
            val user = CustomApplication.application.user
            if (user != null) {
                setupLayout()

                // For the user now signed in, the email is added to the OneSignal user, and the
                // stored notification token, if any, is linked through the presenter; with no
                // token the link is skipped.
                OneSignal.user.addEmail(user.email)

                prefs.getNotificationToken()?.let {
                    presenter.linkUserToken(NotificationParams(it))
                }
            }
        }
    }

    override fun setListeners() {
        binding.buttonLogin.setOnClickListener {
            startActivity(SignInActivity.getActivityIntent(activity as MainActivity))
        }

        binding.balanceTitle.setOnClickListener { onRevealBalanceClicked() }

        binding.buttonEditProfile.setOnClickListener {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToEdit())
        }

        binding.buttonEditPhone.setOnClickListener {
            // Started for a result with SIGN_REQUEST_CODE so that onActivityResult can rebuild the
            // layout once verification returns.
            startActivityForResult(
                PhoneVerificationActivity.getActivityIntent(requireContext()),
                ProfileConstants.SIGN_REQUEST_CODE
            )
        }

        binding.buttonMyCards.setOnClickListener {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToMyCards())
        }

        binding.buttonTheme.setOnClickListener { onThemeButtonClicked() }

        binding.buttonLogout.setOnClickListener { onLogoutClicked() }

        binding.buttonFrequentQuestions.setOnClickListener {
            startActivity(
                GenericWebViewActivity.getActivityIntent(
                    activity as MainActivity,
                    Config.getFrequentQuestionsUrl()
                )
            )
        }
        binding.buttonTermsAndPolicy.setOnClickListener {
            startActivity(
                GenericWebViewActivity.getActivityIntent(
                    activity as MainActivity,
                    Config.getTermsAndPolicyUrl()
                )
            )
        }

        binding.buttonReview.setOnClickListener { (activity as MainActivity).startAppReview() }
        binding.buttonFollow.setOnClickListener { startFollowDialog() }
        binding.buttonContact.setOnClickListener {
            startActivity(
                GenericWebViewActivity.getActivityIntent(
                    activity as MainActivity,
                    Config.getContactUrl(),
                    true
                )
            )
        }

        binding.buttonDeposit.setOnClickListener { onWalletDepositClicked() }
        binding.buttonWalletMore.setOnClickListener { onWalletMoreClicked() }

        binding.buttonDeleteAccount.setOnClickListener {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToDeleteAccount())
        }

        binding.followingContainer.setOnClickListener {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToLikedAgencies())
        }

        binding.likesContainer.setOnClickListener {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToLikedEvents())
        }
    }

    private fun onWalletMoreClicked() {
        PopupMenu(requireContext(), binding.buttonWalletMore).also {
            it.menuInflater.inflate(R.menu.menu_wallet_more, it.menu)
            // Every menu item leads to the wallet history because the item is never inspected;
            // returning true marks the click as handled.
            it.setOnMenuItemClickListener {
                goToWalletHistoryScreen()
                true
            }
        }.show()
    }

    private fun goToWalletHistoryScreen() {
        // Sends whatever walletBalance holds at click time, which is the placeholder if no
        // positive balance has arrived yet.
        findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToWalletHistory(walletBalance))
    }

    private fun fetchWalletBalance() {
        presenter.fetchWalletBalance()
    }

    private fun onWalletDepositClicked() {
        findNavController().safeNavigate(ProfileFragmentDirections.actionProfileToWalletDeposit(walletBalance))
    }

    private fun onLogoutClicked() {
        val message = getString(R.string.logout_confirmation)
        DialogUtils.showQuestion(
            activity as MainActivity,
            message,
            R.string.no,
            R.string.yes
        ) {
            // Logout must happen before setupLayout so that it sees a null user and switches to
            // the signed-out layout; the scroll is then reset to the top.
            CustomApplication.application.logoutUser()
            setupLayout()
            binding.scrollProfileContainer.scrollTo(0, 0)
        }
    }

    private fun onRevealBalanceClicked() {
        // Each click toggles the state: when it is visible, the amount is hidden, the icon changes
        // to ic_unhidden and the flag goes false; the next click reverses all three.
        if (isBlackCoinBalanceVisible) {
            binding.balanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_unhidden, 0)

            binding.amountShown.gone()
            binding.amountHidden.visible()
            isBlackCoinBalanceVisible = false
        } else {
            binding.balanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_hidden, 0)

            binding.amountShown.visible()
            binding.amountHidden.gone()

            isBlackCoinBalanceVisible = true
        }
    }

    private fun onThemeButtonClicked() {
        DialogUtils.showSingleChoiceSelection(
            activity as MainActivity,
            R.array.themes,
            prefs.getSelectedTheme(),
            R.string.theme
        ) { _, which, _ ->
            prefs.setSelectedTheme(which)

            // The chosen index is stored first so that it becomes the preselected entry next time:
            // 0 is light, 1 is dark and 2 follows the system; any other index is stored without
            // changing the mode.
            when (which) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    private fun startFollowDialog() {
        DialogUtils.showListDialog(activity as MainActivity, R.array.social_networks) { _, which, _ ->
            when (which) {
                0 -> {
                    try {
                        // getPackageInfo throws when the app is not installed, which skips the
                        // deep link and goes to the catch, where the error is recorded and the web
                        // page opens instead.
                        requireContext().packageManager.getPackageInfo("com.facebook.katana", 0)
                        startActivity(Intent(Intent.ACTION_VIEW, "fb://page/000000000000000".toUri()))
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                        CustomApplication.logger.e(e.message ?: "Exception", e)
                        startActivity(Intent(Intent.ACTION_VIEW, "https://www.facebook.com/examplevendor".toUri()))
                    }
                }

                1 -> {
                    try {
                        val uri = "http://instagram.com/_u/examplevendor".toUri()
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // setPackage limits the intent to that one app, so if it is missing
                        // startActivity throws and the catch opens the plain web profile URL.
                        intent.setPackage("com.instagram.android")
                        startActivity(intent)
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                        CustomApplication.logger.e(e.message ?: "Exception", e)
                        startActivity(Intent(Intent.ACTION_VIEW, "http://instagram.com/examplevendor".toUri()))
                    }
                }
            }
        }
    }

    private fun setupLayout() = with(binding) {
        // user decides the whole layout: null shows only the avatar placeholder and the login
        // button, non-null shows the account controls and asks the presenter to fill in name,
        // email and photo.
        if (CustomApplication.application.user == null) {
            // Clearing the Glide target cancels any pending load and releases the image, so a
            // previous user's photo does not linger.
            Glide.with(profileAvatarPhoto.context).clear(profileAvatarPhoto)

            profileAvatarPhotoNoUser.visible()
            profileAvatarPhoto.gone()

            profileName.invisible()
            profileEmail.invisible()
            blackCoinCard.gone()
            followingContainer.gone()
            likesContainer.gone()
            buttonEditProfile.gone()
            buttonEditPhone.gone()
            buttonMyCards.gone()
            buttonDeleteAccount.gone()
            buttonLogout.gone()

            buttonLogin.visible()
        } else {
            // The counts are read from the cached user object and refreshed each time setupLayout
            // runs.
            binding.likesQuantity.text = CustomApplication.application.user?.totalEventsLikes.toString()
            binding.followQuantity.text = CustomApplication.application.user?.totalAgenciesLikes.toString()

            profileAvatarPhotoNoUser.gone()
            profileAvatarPhoto.visible()

            profileName.visible()
            profileEmail.visible()
            blackCoinCard.visible()
            followingContainer.visible()
            likesContainer.visible()
            settings.visible()
            buttonEditProfile.visible()
            buttonEditPhone.visible()
            buttonMyCards.visible()
            buttonDeleteAccount.visible()
            buttonLogout.visible()

            buttonLogin.gone()

            // setUser is expected to drive setUserName, setUserEmail and setUserImage to fill the
            // views that were just made visible.
            presenter.setUser()
        }
    }

    override fun getViewBinding() = FragmentProfileBinding.inflate(layoutInflater)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // empty
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // empty
    }

    fun onProfileReselected() {
        // Scrolls back to the top over 800 ms instead of jumping there.
        binding.scrollProfileContainer.smoothScrollTo(0, 0, 800)
    }

    /**
     * Both values are 1: the request code tags the phone verification launch, and onActivityResult
     * compares the result code.
     */
    object ProfileConstants {
        const val SIGN_REQUEST_CODE = 1
        const val SIGN_RESULT_CODE = 1
    }

    /**
     * Called by EventBus whenever a WalletBalanceResponse is posted; by default it runs on the
     * posting thread, and it writes to the binding directly.
     */
    @Subscribe
    fun onEvent(walletBalanceResponse: WalletBalanceResponse) {
        // A positive balance replaces the cached text with the formatted amount; a zero or negative
        // response resets both the label and walletBalance to "00,00".
        if (walletBalanceResponse.result.balance > 0) {
            // Only amountShown receives the new text; amountHidden is left as it is, so hiding the
            // balance still masks it.
            walletBalance = walletBalanceResponse.result.balance.formatDecimal()
            binding.amountShown.text = walletBalance
        } else {
            walletBalance = "00,00"
            binding.amountShown.text = walletBalance
        }
    }
}
