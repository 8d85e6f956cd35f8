/*
 * Carries the one required orderQuestions string for the questions screen. It converts that string
 * to and from a Bundle or a SavedStateHandle, always under the same "orderQuestions" key. Both
 * readers throw IllegalArgumentException when the key is absent or maps to null, so any instance
 * they return holds a non-null string.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class QuestionsFragmentArgs(
  public val orderQuestions: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderQuestions", this.orderQuestions)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderQuestions", this.orderQuestions)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuestionsFragmentArgs {
      // Gives the bundle this class's loader before any values are read from it.
      bundle.classLoader = QuestionsFragmentArgs::class.java.classLoader
      val __orderQuestions : String?
      if (bundle.containsKey("orderQuestions")) {
        __orderQuestions = bundle.getString("orderQuestions")
        if (__orderQuestions == null) {
          throw IllegalArgumentException("Argument \"orderQuestions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderQuestions\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__orderQuestions)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionsFragmentArgs {
      val __orderQuestions : String?
      if (savedStateHandle.contains("orderQuestions")) {
        // A key that is present but holds a non-String value is not caught here and surfaces as a
        // cast failure when read.
        __orderQuestions = savedStateHandle["orderQuestions"]
        if (__orderQuestions == null) {
          throw IllegalArgumentException("Argument \"orderQuestions\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderQuestions\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__orderQuestions)
    }
  }
}
