// Stand-in for the OneSignal push subscription (see com.onesignal.OneSignal): the device never
// gets a token, so the subscription stays empty and never changes.
package com.onesignal.user.subscriptions

class PushSubscription(val token: String = "", val optedIn: Boolean = false) {
    /** Nothing will change, so the observer is never called. */
    fun addObserver(observer: IPushSubscriptionObserver) {}
}

interface IPushSubscriptionObserver {
    fun onPushSubscriptionChange(state: PushSubscriptionChangedState)
}

class PushSubscriptionChangedState(val previous: PushSubscription, val current: PushSubscription)
