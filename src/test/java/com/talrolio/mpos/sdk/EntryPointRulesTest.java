package com.talrolio.mpos.sdk;

import static com.talrolio.mpos.sdk.SdkTestSupport.AID;
import static com.talrolio.mpos.sdk.SdkTestSupport.purchase;
import static com.talrolio.mpos.sdk.SdkTestSupport.readerConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.cardreader.entrypoint.DefaultEntryPoint;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CandidateList;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.PreProcessingIndicatorsExternal;
import com.talrolio.mpos.sdk.cardreader.kernel.DPasClKernel;
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.context.TransactionContext;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import stubcard.ContactlessCard;

/** The entry point's full path (pre-processing, PPSE, candidate list, final selection) on the stand-in card. */
public class EntryPointRulesTest {

    private static final class Run {
        final TransactionContext context;
        final SdkTestSupport.OutcomeRecorder handler = new SdkTestSupport.OutcomeRecorder();
        final ContactlessCard card;

        Run(TransactionData data, ReaderConfiguration config, ContactlessCard card) {
            this.card = card;
            context = new TransactionContext(config, data, handler, SdkTestSupport.random(new byte[]{1, 2, 3, 4}), card);
            DefaultEntryPoint entryPoint = new DefaultEntryPoint();
            entryPoint.addKernel(new Combination("06", AID), new DPasClKernel());
            entryPoint.startTransaction(context);
        }

        PreProcessingIndicatorsExternal indicators() {
            return context.getProcessingData().getPreProcessingData().getPreProcessingIndicators().get(0).getSecond();
        }

        OutcomeType outcome() {
            return handler.outcome.getType();
        }
    }

    @Test
    public void preProcessingLimits() {
        // At the contactless transaction limit (500) contactless is not allowed: try another interface.
        Run overLimit = new Run(purchase(500.0), readerConfiguration(), ContactlessCard.dpas());
        assertEquals(OutcomeType.TRY_ANOTHER_INTERFACE, overLimit.outcome());
        assertTrue(overLimit.card.getCommands().isEmpty());

        // Over the floor limit an online cryptogram is required; at the CVM limit (100) a CVM is.
        Run overLimits = new Run(purchase(100.0), readerConfiguration(50.0, false), ContactlessCard.dpas());
        assertTrue(overLimits.indicators().getReaderContactlessFloorLimitExceeded());
        assertTrue(overLimits.indicators().getReaderCVMRequiredLimitExceeded());
        assertTrue(overLimits.indicators().getTerminalTransactionQualifiers().getOnlineCryptogramRequired());
        assertTrue(overLimits.indicators().getTerminalTransactionQualifiers().getCvmRequired());

        Run underLimits = new Run(purchase(40.0), readerConfiguration(50.0, false), ContactlessCard.dpas());
        assertFalse(underLimits.indicators().getReaderContactlessFloorLimitExceeded());
        assertFalse(underLimits.indicators().getReaderCVMRequiredLimitExceeded());
        assertFalse(underLimits.indicators().getTerminalTransactionQualifiers().getCvmRequired());
        assertEquals(OutcomeType.ONLINE_REQUEST, underLimits.outcome());
    }

    @Test
    public void zeroAmount() {
        Run refused = new Run(purchase(0.0), readerConfiguration(), ContactlessCard.dpas());
        assertEquals(OutcomeType.TRY_ANOTHER_INTERFACE, refused.outcome());
        assertTrue(refused.card.getCommands().isEmpty());

        Run allowed = new Run(purchase(0.0), readerConfiguration(0.0, true), ContactlessCard.dpas());
        assertTrue(allowed.indicators().getZeroAmountFlag());
        assertTrue(allowed.indicators().getTerminalTransactionQualifiers().getOnlineCryptogramRequired());
    }

    @Test
    public void aPriorityThatAsksForConfirmationSortsByItsPriorityBits() {
        Candidate confirmFirst = new Candidate(new ApplicationCandidateData("A0000000010001", "A0000000010001", null, null,
                false, false, false, false, Collections.emptyList(), "06", new byte[]{(byte) 0x81}));
        Candidate second = new Candidate(new ApplicationCandidateData("A0000000010002", "A0000000010002", null, null,
                false, false, false, false, Collections.emptyList(), "06", new byte[]{0x02}));

        assertEquals(1, confirmFirst.getPriority());
        assertEquals(confirmFirst, new CandidateList(Arrays.asList(second, confirmFirst)).getCandidates().get(0));
    }

    @Test
    public void selectionAndCardErrorsEndTheApplication() {
        // The card's only application is not one the reader accepts: no candidate, no SELECT of an AID.
        Run noMatch = new Run(purchase(20.0), readerConfiguration(), ContactlessCard.dpas("A0000000031010"));
        assertEquals(OutcomeType.END_APPLICATION, noMatch.outcome());
        assertEquals(Collections.singletonList("00A404000E" + ContactlessCard.PPSE + "00"), noMatch.card.getCommands());

        // A record the AFL names is missing: the card answers '6A83' and the application ends there.
        ContactlessCard card = ContactlessCard.dpas();
        card.getRecords().remove("1:2");
        Run missingRecord = new Run(purchase(20.0), readerConfiguration(), card);
        assertEquals(OutcomeType.END_APPLICATION, missingRecord.outcome());
        assertEquals("00B2020C00", card.getCommands().get(card.getCommands().size() - 1));
    }
}
