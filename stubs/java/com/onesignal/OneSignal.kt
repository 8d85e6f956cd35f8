// Stand-in for the OneSignal push SDK (v5 calls; its artifacts are not served here). It answers
// like a device whose notifications are allowed: each install of the app gets one push token, made
// on its first start and kept in the app's own storage, and its subscription is opted in from then on.
package com.onesignal

import android.app.ActivityThread
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscription
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import java.util.UUID

object OneSignal {
    @JvmStatic val User = UserManager()
    @JvmStatic val Notifications = NotificationsManager()

    /** The same user, for the callers that spell it in lower case. */
    val user: UserManager @JvmName("user") get() = User

    class UserManager {
        internal val observers = mutableListOf<IPushSubscriptionObserver>()
        private var process: Application? = null

        /**
         * The device's subscription as it stands. The first read in a process of an install with no
         * token yet has the push service make one, shortly after on the main thread: it is stored and
         * the observers hear that the subscription went from empty to opted in, as the real SDK's do.
         * (Under Robolectric each test's app is a new install.)
         */
        val pushSubscription: PushSubscription
            get() {
                val app = ActivityThread.currentApplication()
                val store = app.getSharedPreferences("onesignal", Context.MODE_PRIVATE)
                if (process !== app) {
                    process = app
                    observers.clear()
                    if (store.getString("push_token", null) == null) Handler(Looper.getMainLooper()).post {
                        val current = PushSubscription(UUID.randomUUID().toString(), true)
                        store.edit().putString("push_token", current.token).apply()
                        observers.toList().forEach {
                            it.onPushSubscriptionChange(PushSubscriptionChangedState(PushSubscription(), current))
                        }
                    }
                }
                val token = store.getString("push_token", "")!!
                return PushSubscription(token, token.isNotEmpty())
            }

        /** No push service keeps the address: nothing to tag. */
        fun addEmail(email: String) {}
    }

    class NotificationsManager {
        val permission: Boolean get() = true

        /** Already allowed: answers "granted" at once. */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = true
    }
}
