package com.talrolio.mpos.sdk;

import static com.talrolio.mpos.sdk.SdkTestSupport.USD;
import static com.talrolio.mpos.sdk.SdkTestSupport.purchase;
import static com.talrolio.mpos.sdk.SdkTestSupport.readerConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrolio.mpos.sdk.callback.FlowCallback;
import com.talrolio.mpos.sdk.card.apdu.gpo.GetProcessingOptionsResponse;
import com.talrolio.mpos.sdk.card.apdu.gpo.GetProcessingOptionsResponseContent;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad.SignedDynamicApplicationDataVerificationStep;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationData;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdoloptionalchecks.PdolOptionalFiller;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.core.extensions.ExtensionsKt;
import com.talrolio.mpos.sdk.core.extensions.tlv.ByteArrayBuilder;
import com.talrolio.mpos.sdk.transaction.context.TransactionContext;
import com.talrolio.mpos.sdk.transaction.flow.DataProvider;
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder;
import com.talrolio.mpos.sdk.transaction.flow.FlowContext;
import com.talrolio.mpos.sdk.transaction.flow.FlowStep;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.talrolio.mpos.sdk.transaction.processing.pdol.PdolData;
import com.talrolio.mpos.sdk.transaction.processing.tlv.TlvTagSet;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import stubcard.ContactlessCard;

public class KernelRulesTest {

    private static byte[] hex(String value) {
        return ExtensionsKt.hexToByteArray(value);
    }

    /**
     * Fills the card's value into a PDOL entry of the given length in bytes.
     */
    private static String fill(PdolOptionalFiller filler, String tag, String value, int length) {
        return ExtensionsKt.toHexString(filler.fillTlvWithData(new TlvTagSet(tag, length), new Tlv(tag, hex(value))).getContent());
    }

    @Test
    public void pdolFillerPadsAndTruncatesByFormat() {
        PdolOptionalFiller filler = new PdolOptionalFiller();
        assertEquals("000000001234", fill(filler, "9F02", "1234", 6)); // n: right-aligned
        assertEquals("6510FFFF", fill(filler, "5A", "6510", 4)); // cn: padded with 'F'
        assertEquals("32000000", fill(filler, "9F66", "32", 4)); // b: trailing zeros
        assertEquals("1234", fill(filler, "9F02", "000000001234", 2)); // n keeps the rightmost digits
        assertEquals("3200", fill(filler, "9F66", "32004000", 2)); // others keep the leftmost bytes
        // An empty value is filled out to the full length with zeros.
        assertEquals("0000", fill(filler, "9F66", "", 2));
        // A tag the filler does not know gets as many zero bytes as the PDOL asks for.
        assertEquals("000000", ExtensionsKt.toHexString(filler.fillUnknownTag(new TlvTagSet("DF01", 3)).getContent()));
    }

    @Test
    public void amountEncoding() {
        // 12.34 USD has two fraction digits, so it is 1234 minor units in 6-byte BCD.
        assertEquals("000000001234", ExtensionsKt.toHexString(new Amount(12.34, USD).getEmvFormattedAmount(USD)));
        Currency yen = Currency.getInstance("JPY");
        // The yen has no fraction digits, so 1234 stays 1234.
        assertEquals("000000001234", ExtensionsKt.toHexString(new Amount(1234.0, yen).getEmvFormattedAmount(yen)));
        assertEquals(BigDecimal.valueOf(12.34), new Amount(hex("000000001234"), USD).getValue());
    }

    /** Runs the SDAD check on a GPO response whose SDAD the test signed with its own ICC key pair. */
    private static ProcessingData verifySdad(KeyPair keys, String signedCid, String cidInGpo) throws Exception {
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        byte[] pdol = hex("32804000000000002000");
        byte[] un = hex("01020304");
        List<Tlv> gpo = Arrays.asList(new Tlv("9F27", hex(cidInGpo)), new Tlv("9F36", hex("0001")));
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // Transaction data hash code: SHA-1 over the PDOL value, then the GPO's CID and ATC TLVs.
        byte[] tdhc = sha1.digest(concat(pdol, new ByteArrayBuilder().append(gpo).build()));
        // ICC dynamic data: number length 02, number ABCD, the signed CID, an 8-byte cryptogram,
        // then the 20-byte hash.
        String dynamic = "02ABCD" + signedCid + "1122334455667788" + ExtensionsKt.toHexString(tdhc);
        // Header 05 (format) and 01 (SHA-1), then the dynamic data length in bytes.
        StringBuilder body = new StringBuilder("0501").append(String.format("%02X", dynamic.length() / 2)).append(dynamic);
        while (body.length() < 2 * (128 - 22)) body.append("BB");
        // The hash covers the padded body and then the unpredictable number.
        String hash = ExtensionsKt.toHexString(sha1.digest(concat(hex(body.toString()), un)));
        // Raw RSA with the private exponent over 6A, body, hash, BC.
        byte[] signed = new BigInteger(1, hex("6A" + body + hash + "BC"))
                .modPow(((RSAPrivateKey) keys.getPrivate()).getPrivateExponent(), publicKey.getModulus()).toByteArray();
        // toByteArray may add a leading sign byte; only the last 128 bytes are the SDAD.
        byte[] sdad = Arrays.copyOfRange(signed, signed.length - 128, signed.length);
        byte[] modulus = publicKey.getModulus().toByteArray();

        TransactionContext context = new TransactionContext(readerConfiguration(), purchase(20.0), new SdkTestSupport.OutcomeRecorder(),
                SdkTestSupport.random(un), ContactlessCard.dpas());
        ProcessingData data = context.getProcessingData();
        // The same unpredictable number that went into the signed hash.
        data.setUnpredictableNumber(un);
        data.setPdolData(new PdolData(Arrays.asList(new Tlv("9F66", pdol))));
        GetProcessingOptionsResponse response = new GetProcessingOptionsResponse();
        response.setContent(new GetProcessingOptionsResponseContent(Arrays.asList(gpo.get(0), gpo.get(1), new Tlv("9F4B", sdad))));
        data.setGetProcessingOptionsResponse(response);
        Tlv exponent = new Tlv("9F47", publicKey.getPublicExponent().toByteArray());
        // The ICC key comes from the generated pair and is set directly; the certificate tags are
        // empty.
        DataProvider<OfflineDataAuthenticationData> provider = flow -> {
            OfflineDataAuthenticationData oda = new OfflineDataAuthenticationData(flow.getProcessingData(), new Tlv("90"), new Tlv("9F32"),
                    null, new Tlv("9F46"), exponent, new Tlv("8F"), "A000000152", null);
            // A 1024-bit modulus has its top bit set, so toByteArray gives 129 bytes and the sign
            // byte is dropped here.
            oda.setIccPublicKey(Arrays.copyOfRange(modulus, modulus.length - 128, modulus.length));
            return oda;
        };
        // A step that only starts a sub-flow running the SDAD verification.
        FlowStep<TransactionContext> odaStep = new FlowStep<TransactionContext>() {
            @Override
            public void execute(FlowContext<TransactionContext> flow) {
                flow.startSubFlow(provider, new FlowBuilder<OfflineDataAuthenticationData>().add(new SignedDynamicApplicationDataVerificationStep()));
            }

            @Override
            public void execute(FlowCallback<? super FlowContext<TransactionContext>> callback, FlowContext<TransactionContext> flow) {
                execute(flow);
            }
        };
        context.startFlow(new FlowBuilder<TransactionContext>().add(odaStep), context.getOutcomeHandler());
        return data;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    @Test
    public void signedDynamicApplicationDataVerification() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024 bits gives the 128-byte modulus that the SDAD above is sized for.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();

        ProcessingData verified = verifySdad(keys, "80", "80");
        assertFalse(verified.getTerminalVerificationResults().isCdaFailed());
        // The cryptogram is the 8 bytes placed in the signed dynamic data.
        assertEquals("1122334455667788", ExtensionsKt.toHexString(verified.getApplicationCryptogram()));

        // The CID the card returned at GPO differs from the one it signed.
        assertTrue(verifySdad(keys, "80", "40").getTerminalVerificationResults().isCdaFailed());
    }
}
