package com.talrolio.mpos.sdk.core

import com.talrolio.mpos.sdk.core.debug.Debugger
import com.talrolio.mpos.sdk.core.initialization.MPosModule

/** The SDK: holds the modules it was initialised with. */
class DiscoverMPos {
    val modules = mutableListOf<MPosModule>()

    fun init(modules: Array<MPosModule>) {
        // A module is added only after its initialize returns. One that throws is not added, and
        // the modules after it are not initialised.
        modules.forEach {
            it.initialize(this)
            this.modules.add(it)
        }
    }

    companion object {
        /**
         * One debugger shared by every instance and every step.
         */
        val debugger = Debugger()
    }
}
