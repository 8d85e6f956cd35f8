package com.talrolio.mpos.sdk.card.connectors

/**
 * CardReader looks up its connectors by this type.
 */
enum class ConnectorType { NFC }

/** The link to a card: sends one command APDU and returns the response with its status word. */
interface Connector {
    fun transceive(command: ByteArray): ByteArray
}
