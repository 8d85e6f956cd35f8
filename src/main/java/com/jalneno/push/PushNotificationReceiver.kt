/*
 * Turns an incoming broadcast carrying event extras into a launch of SplashActivity, forwarding
 * the event id and group flag under new extra names plus a fromNotification marker.
 */
package com.jalneno.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.jalneno.ui.activity.SplashActivity

class PushNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.let { data ->
            val eventId = data.getString("event_id")
            val isGroup = data.getBoolean("is_group")

            val activityIntent = Intent(context, SplashActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a receiver's non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("fromNotification", true)
                putExtra("isGroup", isGroup)
                putExtra("eventId", eventId)
            }
            context?.startActivity(activityIntent)
        }
    }
}
