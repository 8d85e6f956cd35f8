/*
 * Carries the two optional arguments of the billet success screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "orderResult" and "storeBillet". Each conversion
 * decides at runtime whether the model class is Parcelable or Serializable, checking Parcelable
 * first, and stores or reads the value accordingly. A missing key turns into null, so a screen
 * opened with no arguments ends up with both fields null.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.store.server.StorePaymentBilletResponse.Billet
import com.data.model.tickets.PaymentOrderResult
import java.io.Serializable

/**
 * Both default to null, and the fragment gives storeBillet priority over orderResult when both are
 * set.
 */
data class PaymentBilletSuccessFragmentArgs(
  val orderResult: PaymentOrderResult? = null,
  val storeBillet: StorePaymentBilletResponse.Billet? = null
) : NavArgs {
  /**
   * The suppression covers the casts to whichever interface the class does not implement, since
   * only the branch that matches the class runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the class implements neither interface, the key is never written, and reading it back
    // then gives null.
    if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      // A null value is still written, so the key exists and fromBundle reads back null.
      result.putParcelable("orderResult", this.orderResult as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.putSerializable("orderResult", this.orderResult as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Billet::class.java)) {
      result.putParcelable("storeBillet", this.storeBillet as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Billet::class.java)) {
      result.putSerializable("storeBillet", this.storeBillet as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys and the same order of checks as toBundle, so values round-trip through
    // fromSavedStateHandle.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.set("orderResult", this.orderResult as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
      result.set("orderResult", this.orderResult as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Billet::class.java)) {
      result.set("storeBillet", this.storeBillet as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Billet::class.java)) {
      result.set("storeBillet", this.storeBillet as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentBilletSuccessFragmentArgs {
      // Sets the class loader so the app's own Parcelable classes can be unmarshalled from the
      // bundle.
      bundle.classLoader = PaymentBilletSuccessFragmentArgs::class.java.classLoader
      val __orderResult : PaymentOrderResult?
      if (bundle.containsKey("orderResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          // bundle.get is untyped, so a stored value of another type fails this cast with
          // ClassCastException.
          __orderResult = bundle.get("orderResult") as PaymentOrderResult?
        } else {
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderResult = null
      }
      val __storeBillet : Billet?
      if (bundle.containsKey("storeBillet")) {
        if (Parcelable::class.java.isAssignableFrom(Billet::class.java) ||
            Serializable::class.java.isAssignableFrom(Billet::class.java)) {
          __storeBillet = bundle.get("storeBillet") as Billet?
        } else {
          throw UnsupportedOperationException(Billet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __storeBillet = null
      }
      // Arguments are positional and must follow the constructor's declaration order.
      return PaymentBilletSuccessFragmentArgs(__orderResult, __storeBillet)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentBilletSuccessFragmentArgs {
      val __orderResult : PaymentOrderResult?
      if (savedStateHandle.contains("orderResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          // The generic get infers PaymentOrderResult? from the declared variable type.
          __orderResult = savedStateHandle["orderResult"]
        } else {
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderResult = null
      }
      val __storeBillet : Billet?
      if (savedStateHandle.contains("storeBillet")) {
        if (Parcelable::class.java.isAssignableFrom(Billet::class.java) ||
            Serializable::class.java.isAssignableFrom(Billet::class.java)) {
          __storeBillet = savedStateHandle["storeBillet"]
        } else {
          throw UnsupportedOperationException(Billet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __storeBillet = null
      }
      return PaymentBilletSuccessFragmentArgs(__orderResult, __storeBillet)
    }
  }
}
