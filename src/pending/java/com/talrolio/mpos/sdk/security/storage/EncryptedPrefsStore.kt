/*
 * Stores string values by key in encrypted shared preferences, opening the file on first put or
 * get.
 */
package com.talrolio.mpos.sdk.security.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPrefsStore(context: Context): PrefsStore {

    val prefsName = "SHARED_PREFS_MPOS_SDK"

    /**
     * Keys are encrypted with AES256-SIV and values with AES256-GCM, under a master key created in
     * the Android keystore if it does not exist yet.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy {
        EncryptedSharedPreferences.create(
            prefsName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    override fun put(value: String, key: String) {
        // apply() writes to disk asynchronously, so a failed write is not reported here.
        getPrefs().edit().putString(key, value).apply()
    }

    override fun get(key: String): String? {
        // Returns null for a key that was never stored.
        return getPrefs().getString(key, null)
    }

    private fun getPrefs() = prefsLazy.value
}
