// Stand-in for the OneSignal push SDK (v5 calls; its artifacts are not served here). It answers
// like a device with no push service: no token, never opted in, no permission and no prompt.
package com.onesignal

import com.onesignal.user.subscriptions.PushSubscription

object OneSignal {
    @JvmStatic val User = UserManager()
    @JvmStatic val Notifications = NotificationsManager()

    /** The same user, for the callers that spell it in lower case. */
    val user: UserManager @JvmName("user") get() = User

    class UserManager {
        val pushSubscription = PushSubscription()

        /** No push service keeps the address: nothing to tag. */
        fun addEmail(email: String) {}
    }

    class NotificationsManager {
        val permission: Boolean get() = false

        /** Nothing to ask for without a push service: answers "not granted" at once. */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = false
    }
}
