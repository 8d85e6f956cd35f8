/*
 * Fragment helpers for EventBus subscription, the soft keyboard, and a NavController lookup that
 * returns null instead of throwing. The keyboard helpers take a window token from the given view
 * or, failing that, from the activity's focused view, and do nothing without one. Both keyboard
 * helpers reuse the process-wide InputMethodManager cached by getInputMethodManager.
 */
package com.jalneno.extensions

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication

import org.greenrobot.eventbus.EventBus

fun Fragment.registerEventBus() {
    // Checked first so that repeated calls register this fragment only once.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
}

fun Fragment.unregisterEventBus() {
    EventBus.getDefault().unregister(this)
}

fun Fragment.hideKeyboard(focusedView: View? = null, hideFlags: Int = 0): Boolean {
    val windowToken = focusedView?.windowToken ?: activity?.currentFocus?.windowToken

    // Returns false when no token is found or no context is attached; otherwise it returns the
    // manager's own result.
    return windowToken?.let {
        focusedView?.clearFocus()
        context?.getInputMethodManager()?.hideSoftInputFromWindow(windowToken, hideFlags)
    } ?: false
}

fun Fragment.showKeyboard(focusedView: View? = null) {
    val windowToken = focusedView?.windowToken ?: activity?.currentFocus?.windowToken
    val view = focusedView ?: activity?.currentFocus
    windowToken?.let {
        // The token only gates the call; without a given view the activity's focused view is used.
        view?.let { context?.getInputMethodManager()?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }
}

fun Fragment.safeFindNavController(): NavController? {
    return try {
        NavHostFragment.findNavController(this)
    } catch (e: Exception) {
        // Any lookup failure is recorded and logged, and the caller gets null.
        Firebase.crashlytics.recordException(e)
        CustomApplication.logger.e(e.message ?: "Exception", e)
        null
    }
}
