/*
 * Provides shared lifecycle handling for screen fragments. It builds the view binding once in
 * onCreate and reuses it for each new view, injects dependencies, and switches EventBus
 * registration on and off around creation, start, resume and pause. Subclasses supply
 * getViewBinding and may override setListeners. Loading overlays and error dialogs run on the UI
 * thread and do nothing without an activity or binding. Server errors posted on the bus end
 * loading and show their message, while other exceptions are recorded to Crashlytics and logged.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.data.exception.ServerException
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.extensions.disableFloatingButton
import com.jalneno.extensions.enableFloatingButton
import com.jalneno.extensions.hide
import com.jalneno.extensions.hideLoading
import com.jalneno.extensions.isUserInteractionEnabled
import com.jalneno.extensions.registerEventBus
import com.jalneno.extensions.show
import com.jalneno.extensions.showLoading
import com.jalneno.extensions.unregisterEventBus
import com.jalneno.ui.activity.MainActivity
import com.jalneno.util.DialogUtils

import org.greenrobot.eventbus.Subscribe

import toothpick.Toothpick

/**
 * Base for fragments that own a view binding, take injection from the "appscope" Toothpick scope
 * and receive EventBus events from their creation until their first pause, then while resumed.
 */
abstract class BaseFragment<B : ViewBinding>(
    private val showBottomNav: Boolean = false,
    private val registerBus: Boolean = true,
) : Fragment() {

    /**
     * Created in onCreate and kept through onDestroyView, so a recreated view reuses the same
     * binding; only destroyBinding clears it.
     */
    private var _binding: B? = null

    /**
     * Throws if read before onCreate or after destroyBinding; the loading and button helpers read
     * _binding instead, so they do nothing then.
     */
    protected val binding
        get() = _binding!!

    protected val bottomNav: BottomNavigationView?
        get() = bottomNavView

    /**
     * Resolved on first access, which happens in onResume, and needs the host activity to be a
     * MainActivity.
     */
    private val bottomNavView by lazy {
        (requireActivity() as MainActivity).getBottomNavView()
    }

    abstract fun getViewBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getViewBinding()
        // Injection comes before registration, so any event delivered once registered finds the
        // injected fields already set.
        Toothpick.inject(this, Toothpick.openScope("appscope"))
        // Registered before a subclass's onCreate fetches, so a reply that comes before the page
        // resumes (a page created while its pager scrolls to it) is not missed.
        if (registerBus) registerEventBus()
    }

    override fun onStart() {
        super.onStart()
        // A page in a tab that is not shown listens only once it resumes.
        val hidden = generateSequence(parentFragment) { it.parentFragment }.any { it.isHidden }
        if (hidden) unregisterEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the binding from onCreate; a new one is inflated only after destroyBinding
        // cleared it.
        _binding = _binding ?: getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Registers again on every resume, because onPause always unregisters.
        if (registerBus) {
            registerEventBus()
        }
        setupBottomNavVisibility()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters whether or not registerBus is set, so after the first pause events arrive
        // only while the fragment is resumed.
        unregisterEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers a fragment that is destroyed without ever being resumed, where onPause never ran.
        unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores interaction on the root in case loading was still showing when the view went
        // away.
        hideLoading()
    }

    open fun setListeners() {

    }

    open fun showLoading() {
        // Posted to the UI thread so background callbacks can call it.
        activity?.runOnUiThread {
            _binding?.let {
                it.root?.let { root ->
                    root.isUserInteractionEnabled(false)
                    root.showLoading()
                }
            }
        }
    }

    open fun hideLoading() {
        activity?.runOnUiThread {
            _binding?.let {
                it.root?.let { root ->
                    root.isUserInteractionEnabled(true)
                    root.hideLoading()
                }
            }
        }
    }

    /**
     * Shows the given error message in a dialog.
     */
    open fun onError(error: String) {
        activity?.runOnUiThread {
            // Loading is cleared before the dialog so the screen accepts input again once the
            // dialog closes.
            hideLoading()
            activity?.let { DialogUtils.showMessage(it, error) }
        }
    }

    fun destroyBinding() {
        _binding = null
    }

    private fun setupBottomNavVisibility() {
        // A page inside another screen (the Orders tabs) leaves the bar to that screen.
        if (parentFragment is BaseFragment<*>) return
        if (showBottomNav) {
            bottomNav?.show()
        } else {
            bottomNav?.hide()
        }
    }

    /**
     * Callback called when the server responds with an Exception.
     */
    open fun onServerError(exception: ServerException) {
        hideLoading()
        exception.message?.let { showErrorDialog(it) }
    }

    open fun showErrorDialog(
        message: String? = null,
        @StringRes messageId: Int? = null,
        arg: Any? = null,
        action: ((MaterialDialog) -> Unit)? = null,
    ) {
        // message is preferred over messageId, and with neither given no dialog is shown; arg
        // fills the format argument of the messageId string.
        message?.let {
            activity?.runOnUiThread {
                DialogUtils.showMessage(requireContext(), message, action)
            }
        } ?: kotlin.run {
            messageId?.let {
                activity?.runOnUiThread {
                    DialogUtils.showMessage(requireContext(), getString(messageId, arg), action)
                }
            }
        }
    }

    open fun continueButtonEnabled(enabled: Boolean) {
        if (!enabled) {
            _binding?.root?.disableFloatingButton()
        } else {
            _binding?.root?.enableFloatingButton()
        }
    }

    @Subscribe
    open fun onEvent(exception: ServerException) {
        // Routes a ServerException posted on the bus to onServerError, which subclasses may
        // override.
        onServerError(exception)
    }

    @Subscribe
    open fun onEvent(ex: Exception) {
        // Other exceptions are only recorded and logged, using "Exception" as the log text when
        // the exception has no message.
        Firebase.crashlytics.recordException(ex)
        CustomApplication.logger.e(ex.message ?: "Exception", ex)
    }

    @Subscribe
    open fun onEvent(t: Throwable) {
        Firebase.crashlytics.recordException(t)
        CustomApplication.logger.e(t.message ?: "Exception", t)
    }
}
