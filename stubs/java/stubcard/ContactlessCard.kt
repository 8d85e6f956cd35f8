package stubcard

import com.talrolio.mpos.sdk.card.connectors.Connector
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for a contactless payment card (a device, so not rebuilt): it answers the reader's
 * APDUs through the SDK's [Connector] from the files it holds. SELECT by DF name returns the FCI
 * of the PPSE or of its one application; GET PROCESSING OPTIONS checks the PDOL data against its
 * PDOL and answers in format 2 with a cryptogram it computes (an ARQC when the reader's TTQ asks
 * for an online cryptogram, else a TC); READ RECORD returns the records the AFL names.
 */
class ContactlessCard(
    val aid: String,
    private val pdol: String,
    /** Data objects the card returns at GPO besides its cryptogram ('82' AIP, '94' AFL, '57', ...). */
    val gpoData: MutableMap<String, String>,
    /** Records by "SFI:record", each a '70' template in hex. */
    val records: MutableMap<String, String>,
    private val key: ByteArray = "0123456789ABCDEFFEDCBA9876543210".hexToByteArray()
) : Connector {
    /** Each command received, as hex. */
    val commands = mutableListOf<String>()
    private val files = mapOf(
        PPSE to tlv("6F", tlv("84", PPSE), tlv("A5", tlv("BF0C", tlv("61", tlv("4F", aid), tlv("87", "01"))))),
        aid to tlv("6F", tlv("84", aid), tlv("A5", tlv("50", "DISCOVER".toByteArray().toHexString()), tlv("87", "01"), tlv("9F38", pdol)))
    )
    private var selected: String? = null
    private var atc = 0

    override fun transceive(command: ByteArray): ByteArray {
        commands.add(command.toHexString())
        val ins = command[1].toInt() and 0xFF
        val p1 = command[2].toInt() and 0xFF
        val p2 = command[3].toInt() and 0xFF
        val data = if (command.size > 5) command.copyOfRange(5, 5 + (command[4].toInt() and 0xFF)) else ByteArray(0)
        val answer = when (ins) {
            0xA4 -> files[data.toHexString()]?.also { selected = data.toHexString() } ?: return SW_NOT_FOUND
            0xA8 -> generateCryptogram(data) ?: return SW_CONDITIONS
            0xB2 -> records["${p2 shr 3}:$p1"] ?: return SW_RECORD_NOT_FOUND
            else -> return SW_INS_NOT_SUPPORTED
        }
        return answer.hexToByteArray() + byteArrayOf(0x90.toByte(), 0x00)
    }

    private fun generateCryptogram(data: ByteArray): String? {
        if (selected != aid || data.size < 2 || data[0] != 0x83.toByte()) return null
        val values = data.copyOfRange(2, data.size)
        val entries = dol(pdol)
        if (values.size != entries.sumOf { it.second }) return null
        var offset = 0
        val given = entries.associate { (tag, length) -> tag to values.copyOfRange(offset, offset + length).also { offset += length } }
        atc++
        val onlineRequired = given["9F66"]?.let { it.size > 1 && it[1].toInt() and 0x80 != 0 } ?: true
        val cid = if (onlineRequired) "80" else "40"
        val atcHex = "%04X".format(atc)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        val cryptogram = mac.doFinal(values + atcHex.hexToByteArray() + cid.hexToByteArray()).copyOf(8).toHexString()
        val objects = gpoData.map { (tag, value) -> tlv(tag, value) } + listOf(tlv("9F36", atcHex), tlv("9F27", cid), tlv("9F26", cryptogram))
        return tlv("77", *objects.toTypedArray())
    }

    private fun dol(hex: String): List<Pair<String, Int>> {
        val bytes = hex.hexToByteArray()
        val result = mutableListOf<Pair<String, Int>>()
        var i = 0
        while (i < bytes.size) {
            val start = i
            if (bytes[i].toInt() and 0x1F == 0x1F) i++
            i++
            result.add(bytes.copyOfRange(start, i).toHexString() to (bytes[i++].toInt() and 0xFF))
        }
        return result
    }

    companion object {
        const val PPSE = "325041592E5359532E4444463031"
        private val SW_NOT_FOUND = byteArrayOf(0x6A, 0x82.toByte())
        private val SW_RECORD_NOT_FOUND = byteArrayOf(0x6A, 0x83.toByte())
        private val SW_CONDITIONS = byteArrayOf(0x69, 0x85.toByte())
        private val SW_INS_NOT_SUPPORTED = byteArrayOf(0x6D, 0x00)

        fun tlv(tag: String, vararg values: String): String {
            val value = values.joinToString("")
            val length = value.length / 2
            return tag + (if (length > 0x7F) "81" else "") + "%02X".format(length) + value
        }

        @JvmStatic
        @JvmOverloads
        /** A D-PAS card of that card number: one application, PDOL with TTQ, amounts, UN and terminal data, one SFI of two records. */
        fun dpas(aid: String = "A0000001523010", pan: String = "6510123456789015") = ContactlessCard(
            aid = aid,
            pdol = "9F66049F02069F03069F1A025F2A029A039C019F3704",
            gpoData = mutableMapOf(
                "82" to "1980",
                "94" to "08010201",
                "57" to "${pan}D29122010000000000000F",
                "9F10" to "0000000000000000"
            ),
            records = mutableMapOf(
                "1:1" to tlv("70", tlv("5A", pan), tlv("5F24", "291231"), tlv("8F", "01"), tlv("9F08", "0001")),
                "1:2" to tlv("70", tlv("9F07", "FF00"), tlv("5F28", "0840"))
            )
        )
    }
}
