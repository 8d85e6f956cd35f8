package com.talrolio.mpos.sdk.module

import android.app.Application
import com.talrolio.mpos.sdk.cardreader.CardReader
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.initialization.MPosModule
import com.talrolio.mpos.sdk.initialization.CustomInitializer

/** The card reader part of the SDK. */
class CardReaderModule(
    private val configuration: MPosConfiguration,
    application: Application,
    private val initializer: CustomInitializer
) : MPosModule {
    lateinit var cardReader: CardReader
        private set

    override fun initialize(sdk: DiscoverMPos) {
        // Set before the listener is told, so onInitialized can already use the reader.
        cardReader = CardReader(configuration, initializer.connectors)
        initializer.listener.onInitialized()
    }
}

/**
 * Throws when no CardReaderModule is among the modules, and when it is read before initialize set
 * it.
 */
val DiscoverMPos.cardReader: CardReader
    get() = modules.filterIsInstance<CardReaderModule>().first().cardReader
