/*
 * Serves as a property delegate that reads its value by calling a getter on the owning object.
 */
package com.talrolio.mpos.sdk.core.data

import kotlin.reflect.KProperty

class ExtentionProp<E, K>(private val getter: (E) -> K) {
    operator fun getValue(thisRef: E, property: KProperty<*>): K = getter(thisRef)
}
