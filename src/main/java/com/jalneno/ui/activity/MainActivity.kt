/*
 * Hosts the bottom-navigation container and routes system events into it. On create it builds a
 * BottomNavManager or re-attaches an existing one, registers a push-subscription observer that
 * sends tokens to the presenter, copies notification-launch extras into the view model, and
 * installs a back handler that asks the manager first. Saved state goes through the manager, and
 * after a restore the setup runs again on that same manager. Fragments call back in to finish
 * purchases, to ask for an in-app review, or to receive a reselected tab, which is dispatched by
 * fragment tag to the matching fragment.
 */
package com.jalneno.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.data.model.tickets.PushNotificationData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.ActivityMainBinding
import com.jalneno.extensions.safeFindNavController
import com.jalneno.extensions.shouldRequestNotification
import com.jalneno.presenter.MainPresenter
import com.jalneno.ui.BottomNavManager
import com.jalneno.ui.MenuReselectionCallback
import com.jalneno.ui.fragment.EventsFragment
import com.jalneno.ui.fragment.HomeFragment
import com.jalneno.ui.fragment.OrdersFragment
import com.jalneno.ui.fragment.ProfileFragment
import com.jalneno.ui.fragment.StoresFragment
import com.jalneno.view.MainView
import com.jalneno.viewmodel.MainViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseContainerActivity<ActivityMainBinding>(), MainView, MenuReselectionCallback {
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: MainPresenter

    /**
     * Null until the first setup, and setupNavigationManager checks it so later calls reuse the
     * manager instead of replacing it.
     */
    private var bottomNavManager: BottomNavManager? = null

    private val viewModel: MainViewModel by viewModels()

    /**
     * Lazy, so the review manager is only created the first time startAppReview runs.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(this) }

    /**
     * The first lookup is cached, and every caller uses safe calls on this nullable handle.
     */
    private val bottomNav: BottomNavigationView? by lazy {
        findViewById(R.id.bottom_navigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupNavigationManager()
        initOneSignal()
        checkPushNotification()
        setOnBackPressed()

        // Asks for permission only when the helper says to and OneSignal reports none granted, on
        // an IO scope that is not tied to this activity's lifecycle.
        if (shouldRequestNotification() && !OneSignal.Notifications.permission) {
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(false)
            }
        }
    }

    private fun setupNavigationManager() {
        // The first call constructs the manager, and a later call, such as the one after a
        // restore, only runs setupNavController on the existing one.
        if (bottomNavManager != null) {
            bottomNavManager!!.setupNavController()
        } else {
            bottomNavManager = BottomNavManager(
                supportFragmentManager,
                R.id.nav_host_container,
                findViewById(R.id.bottom_navigation),
                this
            )
        }
        // Hidden after every setup so the stores tab stays out of the bar, while Home's "see all"
        // can still select it and its reselection branch below remains.
        bottomNav?.menu?.findItem(R.id.stores)?.isVisible = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bottomNavManager?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        bottomNavManager?.onRestoreInstanceState(savedInstanceState)
        // The saved state is restored into the manager first, and then setup runs again and takes
        // the non-null branch.
        setupNavigationManager()
    }

    private fun setOnBackPressed() {
        onBackPressedDispatcher.addCallback {
            // The manager gets the first chance. A null manager gives null, which is not false, so
            // the press is consumed and nothing happens.
            if (bottomNavManager?.onBackPressed() == false) {
                // On the home tab, back closes the activity. On any other tab it pops the
                // activity-level back stack.
                if (bottomNav?.selectedItemId == R.id.home) finish()
                else {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    private fun initOneSignal() {
        OneSignal.User.pushSubscription.addObserver(
            object : IPushSubscriptionObserver {
                override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
                    // Sends only when the subscription changes from not opted in to opted in, so
                    // later changes while still opted in send nothing.
                    if (state.current.optedIn && !state.previous.optedIn)
                        presenter.sendNotificationToken(state.current.token)
                }
            }
        )
        // Also sends the current token at startup if it is non-empty, so an existing subscription
        // is reported without waiting for a change. Both paths can send the same token.
        val token = OneSignal.User.pushSubscription.token
        if (token.isNotEmpty()) {
            presenter.sendNotificationToken(token)
        }
    }

    private fun checkPushNotification() {
        // Acts only on launches flagged fromNotification. eventId may be null, and isGroup
        // defaults to false.
        if (intent.getBooleanExtra("fromNotification", false))
            viewModel.pushNotificationData =
                PushNotificationData(
                    intent.getStringExtra("eventId"),
                    intent.getBooleanExtra("isGroup", false),
                )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the Google Pay flow
        if (requestCode == 991) {
            viewModel.googlePayResultReceiver?.onGooglePayResult(requestCode, resultCode, data)
        }
        // Cleared after every result, whatever the request code, so a registered receiver is
        // invoked at most once.
        viewModel.googlePayResultReceiver = null
    }

    fun getBottomNavView(): BottomNavigationView? {
        return bottomNav
    }

    fun startAppReview() {
        val request = reviewManager.requestReviewFlow()
        // A failed request is ignored, and the empty listener on the launch flow leaves its
        // outcome unhandled.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { }
            }
        }
    }

    fun onPurchaseConcluded(
        fragment: Fragment,
        runAppReview: Boolean = true,
        bottomNavId: Int = R.id.home,
    ) {
        // Switches tab first. The pops run 300 ms later on the main looper, and if
        // safeFindNavController returns null nothing is popped.
        bottomNav?.selectedItemId = bottomNavId
        Handler(Looper.getMainLooper()).postDelayed(
            {
                fragment
                    .safeFindNavController()
                    ?.apply {
                        // Each inclusive pop removes that destination and everything above it when
                        // it is on the fragment's stack. A destination that is absent leaves the
                        // stack unchanged.
                        popBackStack(R.id.eventDetailScreen, true)
                        popBackStack(R.id.eventGroupDetailScreen, true)
                        popBackStack(R.id.storeDetailScreen, true)
                        popBackStack(R.id.productDetailScreen, true)
                    }
            },
            300,
        )

        // The review is requested right away, before the delayed pops run.
        if (runAppReview) startAppReview()
    }

    override fun onMenuItemReselected(itemId: Int) {
        // Each branch finds a container by tag (#0 home, #1 events, #2 stores, #3 orders, #4
        // profile), takes its first child, and calls the handler only if the child has the
        // expected type. An empty child list makes first() throw, which is recorded to Crashlytics
        // and the logger. Any other id does nothing.
        when (itemId) {
            R.id.events -> {
                try {
                    (supportFragmentManager.findFragmentByTag("BottomNavManager#1")?.childFragmentManager?.fragments?.first() as? EventsFragment)?.onEventsReselected()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    CustomApplication.logger.e(e.message ?: "Exception", e)
                }
            }

            R.id.stores -> {
                try {
                    (supportFragmentManager.findFragmentByTag("BottomNavManager#2")?.childFragmentManager?.fragments?.first() as? StoresFragment)?.onStoresReselected()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    CustomApplication.logger.e(e.message ?: "Exception", e)
                }
            }

            R.id.home -> {
                try {
                    (supportFragmentManager.findFragmentByTag("BottomNavManager#0")?.childFragmentManager?.fragments?.first() as? HomeFragment)?.onHomeReselected()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    CustomApplication.logger.e(e.message ?: "Exception", e)
                }
            }

            R.id.orders -> {
                try {
                    (supportFragmentManager.findFragmentByTag("BottomNavManager#3")?.childFragmentManager?.fragments?.first() as? OrdersFragment)?.onOrdersReselected()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    CustomApplication.logger.e(e.message ?: "Exception", e)
                }
            }

            R.id.profile -> {
                try {
                    (supportFragmentManager.findFragmentByTag("BottomNavManager#4")?.childFragmentManager?.fragments?.first() as? ProfileFragment)?.onProfileReselected()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    CustomApplication.logger.e(e.message ?: "Exception", e)
                }
            }
        }
    }
}
