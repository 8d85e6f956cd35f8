/*
 * Stores a few user and device settings in a Preferences DataStore. Each getter blocks the calling
 * thread until the store's current snapshot arrives, then reads one key, falling back to a default
 * where one is given. Each setter starts an edit in a coroutine on the main scope and returns at
 * once. A getter called right after a setter may therefore still see the old value.
 */
package com.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class   Prefs(context: Context){
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "PIXEL_DATABASE")
    /**
     * Resolved once, on the first read or write, so the DataStore is not touched when the object
     * is built.
     */
    private val store by lazy {
        context.dataStore
    }
    /**
     * Every write coroutine runs on the main dispatcher under a supervisor job, so one failed edit
     * does not cancel the others.
     */
    private val mainScope: CoroutineScope by lazy { MainScope() }

    private object PreferencesKeys {
        val USER_TOKEN = stringPreferencesKey("USER_TOKEN")
        val SELECTED_THEME = intPreferencesKey("SELECTED_THEME")
        val NOTIFICATION_TOKEN = stringPreferencesKey("NOTIFICATION_TOKEN")
        val NOTIFICATION_REQUESTED = stringPreferencesKey("NOTIFICATION_REQUESTED")
        val DEVICE_ID = stringPreferencesKey("DEVICE_ID")
    }

    fun getUserToken(): String? {
        // first() takes one snapshot of the data flow and stops collecting; runBlocking holds the
        // caller until the file is read.
        return runBlocking {
            store.data.first()
        }[PreferencesKeys.USER_TOKEN]
    }

    fun getNotificationToken(): String? {
        return runBlocking {
            store.data.first()
        }[PreferencesKeys.NOTIFICATION_TOKEN]
    }

    @Throws(InterruptedException::class)
    fun getNotificationRequestedDate(): String? {
        return runBlocking {
            store.data.first()
        }[PreferencesKeys.NOTIFICATION_REQUESTED]
    }

    fun getSelectedTheme(): Int {
        return runBlocking {
            // With no theme saved, the getter returns 2.
            store.data.first()
        }[PreferencesKeys.SELECTED_THEME] ?: 2
    }
    @Throws(InterruptedException::class)
    fun getDeviceId(): String {
        return runBlocking {
            store.data.first()
        }[PreferencesKeys.DEVICE_ID] ?: ""
    }

    fun setUserToken(value: String){
        mainScope.launch {
            // edit applies the change atomically and suspends until it is written, but the caller
            // does not wait for it.
            store.edit {
                it[PreferencesKeys.USER_TOKEN] = value
            }
        }
    }
    fun clearUserToken(){
        mainScope.launch {
            store.edit {
                // After removal, getUserToken returns null.
                it.remove(PreferencesKeys.USER_TOKEN)
            }
        }
    }

    fun setNotificationToken(value: String){
        mainScope.launch {
            store.edit {
                it[PreferencesKeys.NOTIFICATION_TOKEN] = value
            }
        }
    }

    fun setNotificationRequested(value: String){
        mainScope.launch {
            store.edit {
                it[PreferencesKeys.NOTIFICATION_REQUESTED] = value
            }
        }
    }

    fun setSelectedTheme(value: Int){
        mainScope.launch {
            store.edit {
                it[PreferencesKeys.SELECTED_THEME] = value
            }
        }
    }

    fun setDeviceId(value: String){
        mainScope.launch {
            store.edit {
                it[PreferencesKeys.DEVICE_ID] = value
            }
        }
    }
}
