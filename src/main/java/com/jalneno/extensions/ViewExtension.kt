/*
 * Extension helpers that toggle visibility and enabled state on views, fade a circular progress
 * indicator in or out, and slide a bottom navigation bar. The loading helpers look the indicator
 * up by id within the receiver. They do nothing when that layout lacks it.
 */
package com.jalneno.extensions

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalneno.R

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Searches the receiver and its descendants for the progress indicator. The fade-in is attached
 * only when it is not already visible, so repeated calls don't restart it.
 */
fun View.showLoading() {
    var loadingView: CircularProgressIndicator? = null

    this.findViewById<CircularProgressIndicator>(R.id.view_circular_progress_bar)?.let {
        loadingView = it
    }

    loadingView?.let {
        if (it.visibility != View.VISIBLE) {
            val fadeIn: Animation = AnimationUtils.loadAnimation(it.context, android.R.anim.fade_in)
            it.animation = fadeIn
            it.visible()
        }
    }
}

/**
 * Unlike showLoading, there is no visibility check. The fade-out is attached and the indicator set
 * to GONE on every call that finds it.
 */
fun View.hideLoading() {
    var loadingView: CircularProgressIndicator? = null

    this.findViewById<CircularProgressIndicator>(R.id.view_circular_progress_bar)?.let {
        loadingView = it
    }

    loadingView?.let {
        val fadeOut: Animation = AnimationUtils.loadAnimation(it.context, android.R.anim.fade_out)
        it.animation = fadeOut
        it.gone()
    }
}

/**
 * Sets the enabled flag on this view and, for a ViewGroup, recursively on every descendant, so
 * disabling a container also disables the buttons and fields nested inside it.
 */
fun View.isUserInteractionEnabled(enabled: Boolean) {
    this.isEnabled = enabled

    if (this is ViewGroup) {
        if (this.childCount > 0) {
            this.children.forEach {
                it.isUserInteractionEnabled(enabled)
            }
        }
    }
}

/**
 * Looks up the button with id floating_button within the receiver. If it is absent, nothing
 * happens.
 */
fun View.enableFloatingButton() {
    this.findViewById<AppCompatButton>(R.id.floating_button)?.let {
        it.enable()
    }
}

fun View.disableFloatingButton() {
    this.findViewById<AppCompatButton>(R.id.floating_button)?.let {
        it.disable()
    }
}

fun View.disable() {
    this.isEnabled = false
}

fun View.enable() {
    this.isEnabled = true
}

/**
 * Starts an animation moving the bar down by its own height, then sets it GONE immediately.
 */
fun BottomNavigationView.hide() {
    animate().translationY((height).toFloat())
    this.gone()
}

fun BottomNavigationView.show() {
    // Acts only when the bar is hidden or still shifted down, for example translationY 120 after
    // hide(). It then becomes visible and animates back to 0.
    if (this.visibility != View.VISIBLE || this.translationY > 0) {
        this.visible()
        animate()?.translationY(0f)
    }
}
