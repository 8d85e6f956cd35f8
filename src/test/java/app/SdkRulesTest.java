package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.aid.AidSelector;
import app.aid.constants.SelectResult;
import app.codec.HexCodec;
import app.payment.response.PaymentProcessor;
import app.payment.response.PinPaymentHandler;
import app.payment.response.TerminalPaymentHandler;
import app.strings.StringDecoder;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.taponphone.Enums.AidType;
import com.zaldefen.taponphone.TapOnPhone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Arrays;

/** The payment SDK's rules that run without its hidden strings. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {
    private static final String MASTERCARD = "A0000000041010";
    private static final String VISA = "A0000000031010";
    private static final String MAESTRO = "A0000000043060";
    private static final String UNKNOWN = "A0000009999999";

    private static String tlv(String tag, String value) {
        // The length is the value's byte count, so values need an even number of hex digits and
        // fewer than 256 bytes. For example, tlv("87", "01") gives "870101".
        return tag + String.format("%02X", value.length() / 2) + value;
    }

    /** A directory entry ('61') of a PPSE answer: the AID and its priority indicator. */
    private static String entry(String aid, String priority) {
        return tlv("61", tlv("4F", aid) + tlv("87", priority));
    }

    /** The PPSE's answer: its FCI template with the entries in its directory, and the status word. */
    private static byte[] ppse(String... entries) {
        // EMV's BF0C template holds the directory's '61' entries.
        String directory = tlv("BF0C", String.join("", entries));
        String name = HexCodec.encode("2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII));
        // The success status word 9000 follows the FCI template.
        return HexCodec.decode(tlv("6F", tlv("84", name) + tlv("A5", directory)) + "9000");
    }

    private static String next(AidSelector selector) {
        return HexCodec.encode(selector.nextEntry().aid);
    }

    @Test
    public void aidSelectorOrdersAllowedApplicationsByPriority() {
        AidSelector all = new AidSelector(null, AidType.All);
        assertEquals(SelectResult.LIST_CHANGED,
                all.parseResponse(ppse(entry(MASTERCARD, "02"), entry(UNKNOWN, "01"), entry(VISA, "01"), entry(MAESTRO, "03"))));
        // The lowest priority number comes first: Visa (01), then Mastercard (02), then Maestro
        // (03). The unknown AID is skipped even though it also has priority 01.
        assertEquals(VISA, next(all));
        assertEquals(MASTERCARD, next(all));
        assertEquals(MAESTRO, next(all));
        assertNull("an AID off the allow-list is never offered", all.nextEntry());
        assertTrue(all.supportsType(AidType.Credit));
        assertTrue(all.supportsType(AidType.Debit));

        AidSelector debit = new AidSelector(null, AidType.Debit);
        // Mastercard has the better priority but is filtered out under Debit, so Maestro is the
        // only entry offered.
        debit.parseResponse(ppse(entry(MASTERCARD, "01"), entry(MAESTRO, "02")));
        assertEquals(MAESTRO, next(debit));
        assertNull(debit.nextEntry());
        assertFalse(debit.supportsType(AidType.Credit));
    }

    @Test
    public void aidSelectorReadsOneApplicationAndRejectsBadAnswers() {
        AidSelector known = new AidSelector(null, AidType.Credit);
        assertEquals(SelectResult.LIST_CHANGED, known.parseResponse(ppse(entry(VISA, "01"))));
        assertEquals(VISA, next(known));

        AidSelector unknown = new AidSelector(null, AidType.Credit);
        // When every AID is off the allow-list, the result is NEW_AID_ALLOWLIST instead of
        // LIST_CHANGED, and nothing is offered.
        assertEquals(SelectResult.NEW_AID_ALLOWLIST, unknown.parseResponse(ppse(entry(UNKNOWN, "01"))));
        assertNull(unknown.nextEntry());

        // A template other than '6F' is rejected as INVALID_FCI, even with a success status word.
        assertEquals(SelectResult.INVALID_FCI, known.parseResponse(HexCodec.decode(tlv("70", "00") + "9000")));
        // This answer ends inside its own declared length and has no status word.
        assertEquals(SelectResult.SENW_REJECT, known.parseResponse(HexCodec.decode("6F10A5")));
    }

    @Test
    public void pinBlockOfAVariantHoldsThePinDigits() throws Exception {
        PinBlock block = new PinPaymentHandler().createPinBlock(HexCodec.decode("5413330089010434"), (byte) 16, new JSONObject());
        assertNotNull(block);
        // Only the first 4 of the 5 digits count, as the length argument says. The block reads 0,
        // then length 4, then 1234, then F padding to 16 nibbles.
        block.setPinData(new byte[]{1, 2, 3, 4, 9}, (byte) 4);
        // its format's name is hidden, so the block is made without the card number, in clear (no key)
        assertEquals("041234FFFFFFFFFF", HexCodec.encode(block.generateBlock()));

        TapOnPhone.getInstance().b = RuntimeEnvironment.getApplication();
        // the acquirer's variant is chosen by a hidden name: none matches, and the default one stops at its hidden flag
        PaymentProcessor chosen = PaymentProcessor.getInstance();
        assertTrue(chosen instanceof TerminalPaymentHandler);
        assertThrows(NumberFormatException.class,
                () -> chosen.createPinBlock(HexCodec.decode("5413330089010434"), (byte) 16, new JSONObject()));
    }

    @Test
    public void keyAgreementGivesBothSidesTheSameKey() throws Exception {
        KeyPair terminal = StringDecoder.generateKeyPair();
        KeyPair server = StringDecoder.generateKeyPair();
        // Swapping which side's private and public key is used must give equal secrets.
        byte[] ours = StringDecoder.deriveSharedSecret(terminal.getPrivate(), server.getPublic());
        byte[] theirs = StringDecoder.deriveSharedSecret(server.getPrivate(), terminal.getPublic());
        assertArrayEquals(ours, theirs);

        byte[] info = "session".getBytes(StandardCharsets.US_ASCII);
        // 16 is the derived key's length in bytes.
        byte[] key = StringDecoder.deriveKey(ours, 16, info);
        assertEquals(16, key.length);
        assertArrayEquals(key, StringDecoder.deriveKey(theirs, 16, info));
        // The same secret with a different info label must give a different key.
        assertFalse(Arrays.equals(key, StringDecoder.deriveKey(ours, 16, "pin".getBytes(StandardCharsets.US_ASCII))));

        KeyPair other = StringDecoder.generateKeyPair();
        // A third key pair must not reach the same secret with the server.
        assertFalse(Arrays.equals(ours, StringDecoder.deriveSharedSecret(other.getPrivate(), server.getPublic())));
    }

    @Test
    public void amountsShowTheCurrencySymbol() {
        // The numeric code 986, its padded form 0986 and the letters BRL all map to R$.
        // formatAmount puts the symbol first with a space, joinAmount puts it first with no space,
        // and formatTotal puts it after.
        assertEquals("R$ 12,50", StringDecoder.formatAmount("12,50", "986"));
        assertEquals("R$12,50", StringDecoder.joinAmount("12,50", "0986"));
        assertEquals("12,50 R$", StringDecoder.formatTotal("12,50", "BRL"));
        // An unknown code is shown as it is, in place of a symbol.
        assertEquals("XYZ 1", StringDecoder.formatAmount("1", "XYZ"));
    }
}
