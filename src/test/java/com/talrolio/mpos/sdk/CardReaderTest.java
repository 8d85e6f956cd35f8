package com.talrolio.mpos.sdk;

import static com.talrolio.mpos.sdk.SdkTestSupport.purchase;
import static com.talrolio.mpos.sdk.SdkTestSupport.readerConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.mpos.sdk.card.connectors.Connector;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.config.MPosConfiguration;
import com.talrolio.mpos.sdk.core.DiscoverMPos;
import com.talrolio.mpos.sdk.core.extensions.ExtensionsKt;
import com.talrolio.mpos.sdk.core.initialization.MPosModule;
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData;
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData;
import com.talrolio.mpos.sdk.data.external.TransactionExtras;
import com.talrolio.mpos.sdk.initialization.CustomInitializer;
import com.talrolio.mpos.sdk.initialization.InitializationListener;
import com.talrolio.mpos.sdk.module.CardReaderModule;
import com.talrolio.mpos.sdk.module.CardReaderModuleKt;
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubcard.ContactlessCard;

/**
 * This exercises the card-reader SDK alone, without the payment screen, against the contactless
 * stub card.
 */
public class CardReaderTest {

    /** Set up and started as CardTransactionHandler does: the app selected the AID and hands over its FCI. */
    @Test
    public void kernelTransactionOnTheStandInCardEndsInAnOnlineRequest() {
        ContactlessCard card = ContactlessCard.dpas();
        AtomicBoolean initialized = new AtomicBoolean();
        Map<ConnectorType, Connector> connectors = new HashMap<>();
        connectors.put(ConnectorType.NFC, card);
        DiscoverMPos sdk = new DiscoverMPos();
        // The initializer's listener records that initialization ran. A bare Application serves as
        // the context.
        sdk.init(new MPosModule[]{new CardReaderModule(new MPosConfiguration(readerConfiguration()), new Application(),
                new CustomInitializer((InitializationListener) () -> initialized.set(true), connectors))});
        // This is SELECT by name: Lc 07 means the card's AID must be seven bytes.
        byte[] select = card.transceive(ExtensionsKt.hexToByteArray("00A4040007" + card.getAid() + "00"));
        // The two status bytes that end the SELECT response are not part of the FCI.
        byte[] fci = Arrays.copyOf(select, select.length - 2);
        SdkTestSupport.RecordingHandler handler = new SdkTestSupport.RecordingHandler();

        // The TTQ 32004000 goes in with byte 2 bit 8 clear. The check below shows the kernel
        // setting it.
        CardReaderModuleKt.getCardReader(sdk).startKernelTransaction(purchase(20.0), handler, new TransactionExtras(
                new ApplicationCandidateData(card.getAid(), card.getAid(), "DISCOVER", "", false, false, false, false, Collections.emptyList()),
                new PreProcessingIndicatorData(new TerminalTransactionQualifiers("32004000"), true), fci,
                ExtensionsKt.hexToByteArray("01020304")));

        TransactionOutcome outcome = handler.outcome;
        assertTrue(initialized.get());
        assertEquals(OutcomeType.ONLINE_REQUEST, outcome.getType());
        assertEquals(CardholderVerificationMethod.NO_CVM, outcome.getParams().getCardholderVerificationMethod());
        // The kernel set TTQ B2b8, so the card was asked for an online cryptogram: its ARQC is in the data record.
        String gpo = card.getCommands().stream().filter(c -> c.startsWith("80A8")).findFirst().get();
        // The GPO command starts 80A80000, then Lc, tag 83 and its length, which makes 14 hex
        // digits. So characters 14 to 22 hold the first four PDOL bytes, the TTQ when the card's
        // PDOL lists it first: 32004000 became 32804000.
        assertEquals("32804000", gpo.substring(14, 22));
        // This is tag 9F27, length 01, value 80.
        assertTrue(ExtensionsKt.toHexString(outcome.getParams().getDataRecordPresent()).contains("9F270180"));
        // This is READ RECORD of record 2 with P2 0C, that is SFI 1, since 0C = 1 << 3 | 4.
        assertTrue(card.getCommands().stream().anyMatch(c -> c.startsWith("00B2020C")));
    }
}
