/*
 * Context helpers that fetch system services, size a layout guideline from the screen width, check
 * and prompt for NFC, read night mode, and limit how often notifications are requested using a
 * date stored in prefs. NFC presence is looked up the same way in two places: the default adapter
 * first, then the adapter from the NFC system service. The helpers with a nullable receiver return
 * false for a null context instead of throwing. shouldRequestNotification both reads and writes
 * the stored request date, so each true result starts a new waiting period.
 */
package com.jalneno.extensions

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.data.prefs
import com.jalneno.R
import com.jalneno.worker.PaymentTapWorker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Holds the first manager fetched, from whichever context asked first, and returns that same
 * instance on every later call for the life of the process.
 */
@SuppressLint("StaticFieldLeak")
private var inputMethodManager: InputMethodManager? = null
fun Context.getInputMethodManager(): InputMethodManager? {
    if (inputMethodManager == null) {
        inputMethodManager =
            ContextCompat.getSystemService(this, InputMethodManager::class.java)
    }
    return inputMethodManager
}

fun Context.setClipBoard(text: String) {
    val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
}

/**
 * Takes 54% of the screen width and then removes 9.1% of that: at 1080 px, 583.2 rounds to 583,
 * and 583 minus 53.05 rounds to 530.
 */
fun Context.getEventDetailGuidelineBegin(): Int {
    val guidelineWidth = (resources.displayMetrics.widthPixels * 0.54).roundToInt()
    return (guidelineWidth - (guidelineWidth * 0.091)).roundToInt()
}

/**
 * Does nothing when the device has no adapter or NFC is already on. The dialog cannot be closed
 * with back or an outside touch, so only its buttons dismiss it, and only the negative button
 * calls onRefused.
 */
fun Context.promptEnableNFCIfNeeded(onRefused: () -> Unit) {
    val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        ?: (getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter

    nfcAdapter?.let { safeNFCAdapter ->
        if (!safeNFCAdapter.isEnabled) {
            AlertDialog.Builder(this).run {
                setTitle(getString(R.string.tap_nfc_dialog_title))
                setMessage(R.string.tap_nfc_dialog_description)

                setPositiveButton(R.string.tap_nfc_dialog_positive_button) { dialog, _ ->
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS)).also {
                        dialog.dismiss()
                    }
                }
                setNegativeButton(R.string.tap_nfc_dialog_negative_button) { dialog, _ ->
                    onRefused()
                    dialog.dismiss()
                }

                create().apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }
    }
}

/**
 * The hardware check runs first, so PaymentTapWorker is asked only on devices that have an NFC
 * adapter; a null context gives false.
 */
fun Context?.canDeviceUseTapPayment(): Boolean =
    this?.run { doesDeviceHaveNFC() && PaymentTapWorker.getCanDeviceUseTapOnPhone(this) } ?: false

/**
 * True whenever an adapter exists, whether or not NFC is switched on.
 */
fun Context?.doesDeviceHaveNFC(): Boolean {
    return this?.let {
        NfcAdapter.getDefaultAdapter(it)
            ?: (getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter
    } != null
}

fun Context?.isDarkMode(): Boolean =
    this?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

// Allows a new notification request only when 90 days have passed since the last stored one
fun Context.shouldRequestNotification(): Boolean {
    val sharedPrefFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val currentDate = Date()
    val cal: Calendar = Calendar.getInstance()
    val sharedPreferencesDate = prefs.getNotificationRequestedDate()
    sharedPreferencesDate?.let { savedDate ->
        sharedPrefFormat.parse(savedDate)?.let {
            cal.time = it
            cal.add(Calendar.DAY_OF_YEAR, 90)
        }
        // The saved date parses to local midnight, so the wait ends at midnight 90 days later; if
        // parsing yields null, cal stays at the current time.
        if (currentDate.before(cal.time)) return false
    }
    // Reaching this line means there is no saved date or the wait has passed, so today's date is
    // stored before true is returned.
    prefs.setNotificationRequested(sharedPrefFormat.format(currentDate))
    return true
}
