package com.jalneno

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.data.BuildConfig
import com.data.DataApplication
import com.data.prefs
import com.jalneno.di.AppModule
import com.solretix.cardinalmobilesdk.Cardinal
import toothpick.Toothpick

/**
 * The app: points the data layer at its servers, opens the Toothpick scope the screens inject
 * from, and holds the signed-in user (DataApplication.user) for the screens.
 */
class CustomApplication : DataApplication() {

    companion object {
        @get:JvmName("applicationInstance")
        lateinit var application: CustomApplication

        @JvmStatic
        fun getApplication(): CustomApplication = application

        /**
         * Whether the store's products are sold in this app (the orders screen then lists them).
         */
        const val appHasStore = true

        val logger = Logger()

        private const val STORE_API_URL = "https://store.eventhub.example/"
        private const val STORE_API_KEY = "YOUR_STORE_API_KEY"
        private const val STORE_API_USER = "app"
        private const val WEB_URL = "https://www.eventhub.example"
    }

    /**
     * The 3-D Secure service that the card payment screens authenticate through.
     */
    val cardinal: Cardinal by lazy { Cardinal.getInstance() }

    override fun onCreate() {
        super.onCreate()
        // Set only here. Reading application before this throws, because the property is lateinit.
        application = this

        // The servers come from the app's settings; a system property points one elsewhere.
        setApiUrl(System.getProperty("api.url", BuildConfig.API_URL))
        setStoreApiUrl(System.getProperty("store.api.url", STORE_API_URL))
        setCepUrl(System.getProperty("cep.url", com.data.Config.getCepUrl()))
        setStoreApiKey(STORE_API_KEY)
        setStoreApiUser(STORE_API_USER)
        setWebUrl(WEB_URL)
        setProduct(1)
        setApiVersion(1)
        setApplicationId(1)
        setBuildVersion(1)
        setUserAgentData("jalneno", "1.0", 1)

        // Screens reach AppModule's bindings only by opening this same scope name.
        Toothpick.openScope("appscope").installModules(AppModule(this))
        AppCompatDelegate.setDefaultNightMode(
            when (prefs.getSelectedTheme()) {
                0 -> AppCompatDelegate.MODE_NIGHT_NO
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /**
     * Writes the app's errors and events to the device log.
     */
    class Logger {
        /**
         * Every entry goes under the tag "Jalneno". throwable may be null.
         */
        fun e(message: String, throwable: Throwable?) {
            Log.e("Jalneno", message, throwable)
        }

        /**
         * Attributes are appended as the map's text, for example "paid {id=3}".
         */
        fun i(message: String, attributes: Map<String, String>) {
            Log.i("Jalneno", "$message $attributes")
        }
    }
}
