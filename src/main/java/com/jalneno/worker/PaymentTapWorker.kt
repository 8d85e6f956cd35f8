package com.jalneno.worker

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import com.jalneno.provider.ZaldefenStringProvider
import com.zaldefen.taponphone.Data.PaymentData
import com.zaldefen.taponphone.Enums.AidType
import com.zaldefen.taponphone.Enums.PaymentStatus
import com.zaldefen.taponphone.Enums.StringId
import com.zaldefen.taponphone.TapOnPhone

/**
 * The bridge from the checkout to the tap-on-phone payment SDK.
 */
object PaymentTapWorker {

    /**
     * Card reading on the phone needs Android 8 or newer and a device protected by a screen lock,
     * since the card's PIN is typed on this screen.
     */
    @JvmStatic
    fun getCanDeviceUseTapOnPhone(context: Context): Boolean {
        // A null KeyguardManager gives false. isDeviceSecure is only read on Android 8 or newer,
        // because && stops early.
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguard?.isDeviceSecure == true
    }

    /**
     * Pays the amount on a card tapped on the phone, through the SDK's payment screen with the app's
     * texts. An approved (or partly approved) payment calls onSuccess with its data and the card's
     * PIN key; any other end calls onError with the payment-error text.
     */
    @JvmStatic
    fun requirePayment(
        context: Context,
        amount: Double,
        installments: Int,
        aidType: AidType,
        onSuccess: (PaymentData, String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The same provider gives the SDK its texts and gives onError its message.
        val strings = ZaldefenStringProvider()
        TapOnPhone.getInstance().startPayment(context, amount, installments, aidType, strings) { status, data, pinKey, _ ->
            if (status != PaymentStatus.FAIL && data != null) {
                onSuccess(data, pinKey)
            } else {
                // A missing error text is passed on as "".
                onError(strings.getString(StringId.PaymentErrorText) ?: "")
            }
        }
    }
}
