// Stand-in for the Firebase entry point of its Kotlin extensions (Google's Maven only, not served
// here): the receiver that `Firebase.crashlytics` hangs on.
package com.google.firebase.ktx

object Firebase
