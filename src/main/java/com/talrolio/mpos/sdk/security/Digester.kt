package com.talrolio.mpos.sdk.security

import java.security.MessageDigest

interface Digester {
    fun digest(input: ByteArray): ByteArray

    /** Same digest; used where callers hash concatenated record data. */
    fun digest2(input: ByteArray): ByteArray = digest(input)
}

/**
 * The name is what MessageDigest.getInstance expects.
 */
enum class DigestAlgorithm(val algorithmName: String) {
    SHA_1("SHA-1")
}

class DigestFactory(private val algorithm: DigestAlgorithm) : () -> MessageDigest {
    /**
     * A new instance on each call, since a MessageDigest keeps state between updates.
     */
    override fun invoke(): MessageDigest = MessageDigest.getInstance(algorithm.algorithmName)
}
