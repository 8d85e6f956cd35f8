/*
 * Hashes byte arrays with SHA-1 by default, reusing one MessageDigest that is created on first
 * use.
 */
package com.talrolio.mpos.sdk.security

import com.talrolio.mpos.sdk.core.extensions.unsafeLazy
import java.security.MessageDigest

/**
 * @suppress
 */
class DigestHasher private constructor(algorithm: DigestAlgorithm): Digester {

    private val digestLazy: Lazy<MessageDigest> = unsafeLazy(DigestFactory(algorithm))

    constructor(): this(DigestAlgorithm.SHA_1)

    /**
     * MessageDigest.digest resets after each call, so successive inputs never mix.
     */
    override fun digest(input: ByteArray): ByteArray = digestLazy.value.digest(input)

}
