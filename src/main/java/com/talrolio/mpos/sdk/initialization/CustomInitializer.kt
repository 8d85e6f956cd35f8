package com.talrolio.mpos.sdk.initialization

import com.talrolio.mpos.sdk.card.connectors.Connector
import com.talrolio.mpos.sdk.card.connectors.ConnectorType

/** Told when the SDK module it was handed to is ready. */
interface InitializationListener {
    /**
     * Called from CardReaderModule.initialize, after its card reader is set.
     */
    fun onInitialized()
}

/** The caller's listener and the connectors to the card, by type. */
class CustomInitializer(val listener: InitializationListener, val connectors: Map<ConnectorType, Connector>)
