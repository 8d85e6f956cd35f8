// Stand-in for the Crashlytics Kotlin extension (Google's Maven only, not served here):
// `Firebase.crashlytics` is the stand-in FirebaseCrashlytics.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
