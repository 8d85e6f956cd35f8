package com.talrolio.mpos.sdk;

import static org.junit.Assert.assertEquals;

import com.pelvinex.app.ttpkernel.ContactlessConfiguration;
import com.pelvinex.app.ttpkernel.ContactlessKernel;
import com.pelvinex.app.ttpkernel.ContactlessResult;
import com.pelvinex.app.ttpkernel.NfcTransceiver;
import com.pelvinex.app.ttpkernel.TtpOutcome;
import com.talrolio.mpos.sdk.core.extensions.ExtensionsKt;

import org.junit.Test;

import stubcard.ContactlessCard;

public class ContactlessKernelTest {

    @Test
    public void performTransactionRunsOverTheTransceiver() {
        ContactlessCard card = ContactlessCard.dpas();
        // Amount, Authorised as 6-byte BCD: "000000002000" carries the digits 2000.
        ContactlessConfiguration.getInstance().getTerminalData().put("9F02", ExtensionsKt.hexToByteArray("000000002000"));
        ContactlessConfiguration.getInstance().getTerminalData().put("009C", new byte[]{0x00});
        NfcTransceiver transceiver = new NfcTransceiver() {
            @Override
            public byte[] transceive(byte[] command) {
                return card.transceive(command);
            }

            @Override
            public boolean isCardPresent() {
                return true;
            }
        };

        ContactlessResult result = ContactlessKernel.getInstance(null).performTransaction(transceiver, ContactlessConfiguration.getInstance());

        assertEquals(TtpOutcome.COMPLETED, result.getFinalOutcome());
        // The last command sent is the PPSE SELECT: 00 A4 04 00, then Lc 0E (14 name bytes), then
        // Le 00.
        assertEquals("00A404000E" + ContactlessCard.PPSE + "00", ExtensionsKt.toHexString(result.getLastApdu()));
        assertEquals("9000", ExtensionsKt.toHexString(result.getLastSW()));
        assertEquals("DF030100", ExtensionsKt.toHexString(result.getInternalData().get("DF03")));
    }
}
