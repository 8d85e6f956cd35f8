/*
 * Pairs a kernel ID with an AID under value equality, where null matches null in either field, so
 * it can serve as a set or map key. DEFAULT gives a ready-made pair built from the private
 * constants.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

class Combination (
    val kernelID: String?,
    val aid: String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        return other is Combination
                && this.kernelID == other.kernelID
                && this.aid == other.aid
    }

    /**
     * Uses the same two fields as equals, with null hashing to 0.
     */
    override fun hashCode(): Int {
        var result = kernelID?.hashCode() ?: 0
        result = 31 * result + (aid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Combination(kernelID=$kernelID, aid=$aid)"
    }

    companion object {
        private const val DEFAULT_KERNEL_ID = "06"
        private const val DEFAULT_AID = "A0000001523010"
        val DEFAULT: Combination = Combination(DEFAULT_KERNEL_ID, DEFAULT_AID)
    }
}
