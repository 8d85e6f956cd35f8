package com.talrolio.mpos.sdk;

import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.security.RandomNumberGenerator;
import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionHandler;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.context.TransactionContext;
import com.talrolio.mpos.sdk.transaction.context.TransactionOutcomeHandler;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import java.util.Collections;
import java.util.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A reader configured as CardTransactionHandler configures it, and handlers that keep the outcome. */
public final class SdkTestSupport {
    static final Currency USD = Currency.getInstance("USD");
    /**
     * The only AID the reader accepts unless a caller passes another.
     */
    static final String AID = "A0000001523010";

    private SdkTestSupport() {
    }

    /**
     * Only the floor limit and the zero-amount rule vary; the transaction limit stays 500 and the
     * CVM limit 100.
     */
    static ReaderConfiguration readerConfiguration(double floorLimit, boolean zeroAmountAllowed) {
        return readerConfiguration(floorLimit, zeroAmountAllowed, AID);
    }

    private static ReaderConfiguration readerConfiguration(double floorLimit, boolean zeroAmountAllowed, String aid) {
        TerminalConfiguration terminal = new TerminalConfiguration("Shop", new TerminalCapabilitiesQualifiers("E068C8"),
                TerminalType.Companion.getEnumByValue("22"), "6000F0A001", "00000001", Collections.emptyList(), "0840", "0001", null, null);
        EntryPointConfigurationData entryPoint = new EntryPointConfigurationData(true, zeroAmountAllowed, false,
                new Amount(500.0, USD), new Amount(floorLimit, USD), new Amount(100.0, USD), new Amount(0.0, USD),
                new TerminalTransactionQualifiers("32004000"), true);
        CombinationConfiguration combination = new CombinationConfiguration("D-PAS", aid, entryPoint, false, false, false, false,
                Collections.emptyList());
        return new ReaderConfiguration(terminal, "0840", Collections.singletonList(
                new TransactionTypeConfiguration(TransactionType.PURCHASE, Collections.singletonList(combination))));
    }

    public static ReaderConfiguration readerConfiguration() {
        // Floor limit 0 and zero amounts refused: a zero-amount purchase ends in try another
        // interface.
        return readerConfiguration(0.0, false);
    }

    /** A reader that takes the card application of the AID. */
    public static ReaderConfiguration readerConfiguration(String aid) {
        return readerConfiguration(0.0, false, aid);
    }

    public static TransactionData purchase(double amount) {
        // A fixed epoch-millisecond time, so every run sees the same transaction time.
        return new TransactionData(new Amount(amount, USD), USD, TransactionType.PURCHASE, null, ConnectorType.NFC, 1_760_000_000_000L);
    }

    /**
     * Every call returns the same array, so a change a caller makes to it shows in later values
     * too.
     */
    static RandomNumberGenerator random(byte[] value) {
        return new RandomNumberGenerator() {
            @Override
            public byte[] nextRandomValue() {
                return value;
            }
        };
    }

    /** Keeps the outcome; offers no CA public key, as CardTransactionHandler does. */
    static class RecordingHandler implements TransactionHandler {
        TransactionOutcome outcome;

        @Override
        public void onUIRequest(Transaction transaction, UiRequest request) {
        }

        @Override
        public void onComplete(Transaction transaction, TransactionOutcome outcome) {
            // Only the last outcome is kept; an earlier one is overwritten.
            this.outcome = outcome;
        }

        @Override
        public TerminalCAPublicKey onCAPKeyRequest(Transaction transaction, String rid, String iccPKIndex) {
            // Null for every RID and index: no CA public key is ever offered.
            return null;
        }

        @Override
        public void onDataStorageProcessingRequest(DataStorageRequest request, Function1<? super DataStorageResponse, Unit> response) {
        }

        @Override
        public void onExtendedLoggingDataProcessingRequest(ExtendedLoggingDataRequest request, Function1<? super ExtendedLoggingDataResponse, Unit> response) {
        }
    }

    /** The same for a TransactionContext run directly. */
    static class OutcomeRecorder implements TransactionOutcomeHandler {
        TransactionOutcome outcome;

        @Override
        public void handle(TransactionContext transaction, TransactionOutcome outcome) {
            // As in RecordingHandler, a later outcome replaces an earlier one.
            this.outcome = outcome;
        }

        @Override
        public TerminalCAPublicKey terminalCaPublicKey(TransactionContext transaction, String rid, String keyIndex) {
            return null;
        }

        @Override
        public void extendedLoggingData(ExtendedLoggingDataRequest request, Function1<? super ExtendedLoggingDataResponse, Unit> callback) {
        }

        @Override
        public void dataStorage(DataStorageRequest request, Function1<? super DataStorageResponse, Unit> callback) {
        }

        @Override
        public void displayUi(TransactionContext transaction, UiRequest request) {
        }
    }
}
