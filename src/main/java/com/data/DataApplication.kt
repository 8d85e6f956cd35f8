/*
 * Keeps process-wide state for the data layer as an Android Application subclass. It stores itself
 * and a Prefs instance in companion statics, keeps the signed-in user in memory, and saves that
 * user's token through Prefs. Its remaining setters pass configuration values straight through to
 * Config. The statics are lateinit and are only set in onCreate, so any read before that runs
 * throws UninitializedPropertyAccessException.
 */
package com.data

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import com.data.model.tickets.User
import com.data.storage.Prefs

open class DataApplication : Application() {

    companion object {
        lateinit var dataApplication: DataApplication
        lateinit var prefs: Prefs
    }

    /**
     * This is held in memory only; onCreate never restores it, so after a process restart it is
     * null even if a token is still stored in Prefs.
     */
    var user : User? = null

    override fun onCreate() {
        super.onCreate()
        prefs = Prefs(applicationContext)
        dataApplication = this
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs from attachBaseContext, which comes before onCreate. A RuntimeException is
        // only printed, and startup carries on.
        try {
            MultiDex.install(this)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    open fun signInUser(user: User) {
        this.user = user
        // A null token skips the write, so any token stored earlier stays in Prefs while the
        // in-memory user is replaced.
        user.token?.let {
            prefs.setUserToken(it)
        }
    }

    open fun logoutUser() {
        this.user = null
        // This clears both places the session lives, the in-memory user and the stored token.
        prefs.clearUserToken()
    }

    /**
     * Each setter below forwards its argument to Config unchanged, with no checks here.
     */
    fun setApiUrl(url: String?) {
        Config.setApiUrl(url)
    }

    fun setStoreApiKey(key: String) {
        Config.setStoreApiKey(key)
    }

    fun setStoreApiUser(user: String) {
        Config.setStoreApiUser(user)
    }

    fun setStoreApiUrl(url: String?) {
        Config.setStoreApiUrl(url)
    }

    fun setProduct(product: Int) {
        Config.setProductValue(product)
    }

    fun setCepUrl(url: String?) {
        Config.setCepUrl(url)
    }

    fun setWebUrl(url: String?) {
        Config.setWebUrl(url)
    }

    fun setApiVersion(version: Int) {
        Config.setApiVersion(version)
    }

    fun setBuildVersion(version: Int) {
        Config.setBuildVersion(version)
    }

    fun setApplicationId(application: Int) {
        Config.setApplicationID(application)
    }

    fun setUserAgentData(flavor: String, appVersion: String, appVersionCode: Int) {
        val sdkVersion = Build.VERSION.SDK_INT
        val deviceName = Build.MODEL
        val deviceManufacturer = Build.MANUFACTURER
        // For example, flavor "app", version "1.2", code 12, SDK 34, manufacturer "M" and model
        // "X" give "app/1.2 (android/34; build 12; M X)", followed by the fixed okhttp token and a
        // trailing space.
        val newUserAgent = "$flavor/$appVersion (android/${sdkVersion}; build ${appVersionCode}; $deviceManufacturer $deviceName) okhttp/4.12.0 "
        Config.setUserAgentData(newUserAgent)
    }
}
