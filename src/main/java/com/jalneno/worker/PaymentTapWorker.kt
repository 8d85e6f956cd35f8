package com.jalneno.worker

import android.app.KeyguardManager
import android.content.Context
import android.os.Build

/**
 * The bridge from the checkout to the tap-on-phone payment SDK.
 */
object PaymentTapWorker {

    /**
     * Card reading on the phone needs Android 8 or newer and a device protected by a screen lock,
     * since the card's PIN is typed on this screen.
     */
    @JvmStatic
    fun getCanDeviceUseTapOnPhone(context: Context): Boolean {
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguard?.isDeviceSecure == true
    }
}
