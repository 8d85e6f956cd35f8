package com.talrolio.mpos.sdk.core.initialization

import com.talrolio.mpos.sdk.core.DiscoverMPos

/**
 * A part of the SDK, set up with the DiscoverMPos instance it belongs to.
 */
interface MPosModule {
    fun initialize(sdk: DiscoverMPos)
}
