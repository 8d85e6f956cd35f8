/*
 * Converts the single required PaymentOrderResult argument between a Bundle or SavedStateHandle
 * and a typed object. The writers check at run time whether PaymentOrderResult is Parcelable, then
 * Serializable, and store it under the key "orderResult" in that form; the readers accept either
 * form and cast it back. Reading throws IllegalArgumentException when the key is absent or maps to
 * null, and every path throws UnsupportedOperationException if the type is neither.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.PaymentOrderResult
import java.io.Serializable

data class WalletDepositBilletFragmentArgs(
  val orderResult: PaymentOrderResult
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.putParcelable("orderResult", this.orderResult as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.putSerializable("orderResult", this.orderResult as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.set("orderResult", this.orderResult as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.set("orderResult", this.orderResult as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WalletDepositBilletFragmentArgs {
      // Sets the class loader before reading so the bundle can rebuild PaymentOrderResult from its
      // parcel.
      bundle.classLoader = WalletDepositBilletFragmentArgs::class.java.classLoader
      val __orderResult : PaymentOrderResult?
      if (bundle.containsKey("orderResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          // A value of another type makes this cast throw ClassCastException; a null passes the
          // cast and is rejected below.
          __orderResult = bundle.get("orderResult") as PaymentOrderResult?
        } else {
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderResult == null) {
          throw IllegalArgumentException("Argument \"orderResult\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a missing key ends construction here.
        throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
      }
      return WalletDepositBilletFragmentArgs(__orderResult)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WalletDepositBilletFragmentArgs {
      // Same checks as fromBundle, but no class loader is set because the handle keeps values in a
      // map rather than a parcel to unmarshal.
      val __orderResult : PaymentOrderResult?
      if (savedStateHandle.contains("orderResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          __orderResult = savedStateHandle.get<PaymentOrderResult?>("orderResult")
        } else {
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderResult == null) {
          throw IllegalArgumentException("Argument \"orderResult\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
      }
      return WalletDepositBilletFragmentArgs(__orderResult)
    }
  }
}
