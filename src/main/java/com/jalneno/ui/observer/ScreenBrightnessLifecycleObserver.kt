package com.jalneno.ui.observer

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Raises the window's brightness to full while the observed screen is resumed, so a code on it
 * scans well, and gives it back to the system's setting when the screen pauses. Two observers of
 * the same activity are equal, so a new one removes the one that was added.
 */
class ScreenBrightnessLifecycleObserver(
    private val activity: WeakReference<Activity?>
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Only this window's brightness is overridden; the system setting is left unchanged.
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }

    override fun onPause(owner: LifecycleOwner) {
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's preference.
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    private fun setBrightness(brightness: Float) {
        // The activity is held weakly; once it has been collected, nothing happens.
        activity.get()?.window?.let { window ->
            window.attributes = window.attributes.apply { screenBrightness = brightness }
        }
    }

    /**
     * Compares the referenced activities, so two observers whose activities were both collected
     * (both null) are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ScreenBrightnessLifecycleObserver && other.activity.get() === activity.get()

    /**
     * Matches equals: the same activity gives the same hash.
     */
    override fun hashCode(): Int = System.identityHashCode(activity.get())
}
