// Stand-in for the OneSignal push subscription (see com.onesignal.OneSignal): the device's token and
// whether it is opted in, as read from OneSignal.User.pushSubscription.
package com.onesignal.user.subscriptions

import com.onesignal.OneSignal

class PushSubscription(val token: String = "", val optedIn: Boolean = false) {
    /** Called when the device's subscription changes (it gets its token), until the app's process ends. */
    fun addObserver(observer: IPushSubscriptionObserver) {
        OneSignal.User.observers += observer
    }
}

interface IPushSubscriptionObserver {
    fun onPushSubscriptionChange(state: PushSubscriptionChangedState)
}

class PushSubscriptionChangedState(val previous: PushSubscription, val current: PushSubscription)
