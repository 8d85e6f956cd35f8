package com.jalneno.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.data.model.tickets.PushNotificationData

/**
 * State the main screen shares with its tabs: the push notification it was opened from, and the
 * screen waiting for the Google Pay activity result.
 */
class MainViewModel : ViewModel() {
    var pushNotificationData: PushNotificationData? = null
    var googlePayResultReceiver: GooglePayResultReceiver? = null

    fun interface GooglePayResultReceiver {
        fun onGooglePayResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
