/*
 * Runs one contactless card payment through the card-reader SDK and turns the kernel's outcome
 * into a PaymentResult for the app. startTransaction builds a ReaderConfiguration from the
 * CurrencyConfig (terminal settings, entry-point amount limits, a single PURCHASE combination) and
 * initializes the SDK with an NFC connector when the context's initialized flag is still false. It
 * then builds the transaction data and extras and starts the kernel with this object as the
 * TransactionHandler. The kernel reports back through onComplete, which maps the verification
 * method and outcome type and passes the result to callback. setKeyStore must be called before
 * startTransaction and setCallback before onComplete runs, because both fields are read without
 * null checks.
 */
package a.a.a.payment.config;

import app.client.core.payment.PaymentResult;
import app.client.core.payment.device.config.DeviceSettings;
import app.flow.session.NfcCardCommunicator;
import app.client.core.payment.listener.PaymentResultListener;
import app.client.core.payment.model.DataRecord;
import app.client.core.payment.model.VerificationType;
import app.client.core.request.TransactionRequest;
import app.sync.SecureRandomProvider;
import app.client.core.util.CoreUtils;

import android.app.Application;

import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.cardreader.CardReader;
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.config.MPosConfiguration;
import com.talrolio.mpos.sdk.core.DiscoverMPos;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.core.debug.Debugger;
import com.talrolio.mpos.sdk.core.debug.logger.AndroidLogger;
import com.talrolio.mpos.sdk.core.initialization.MPosModule;
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData;
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData;
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.TransactionExtras;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.initialization.CustomInitializer;
import com.talrolio.mpos.sdk.module.CardReaderModule;
import com.talrolio.mpos.sdk.module.CardReaderModuleKt;
import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionHandler;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardTransactionHandler implements TransactionHandler {

    /**
     * Receives the single result built by onComplete; it must be set before the kernel completes
     * or onComplete throws a NullPointerException.
     */
    public PaymentResultListener callback;
    /**
     * Communicator passed to the NfcConnector during SDK setup; it is read only in the
     * initialization branch of startTransaction.
     */
    public NfcCardCommunicator keyStore;
    /**
     * Set true right after the kernel transaction starts and cleared at the start of onComplete.
     */
    public Boolean transactionActive = false;
    /**
     * Compared with markerEnd in onComplete; when they match, the result carries a message instead
     * of a status, unless END_APPLICATION already produced one.
     */
    public byte[] pendingData = new byte[0];
    public static final byte[] markerEnd = new byte[]{(byte) 0x69, (byte) 0x84};
    /**
     * Reference for an absent data record in the END_APPLICATION case of onComplete.
     */
    public static final byte[] empty = new byte[0];

    /**
     * Precondition: transaction.amount must parse as a double, otherwise NumberFormatException is
     * thrown after setup has already run. The aid fills both identifier slots of the application
     * candidate, and tlvData is passed unchanged to the kernel as extras.
     */
    public void startTransaction(CurrencyConfig ti, Application ua, TransactionRequest transaction, String aid, byte[] tlvData) {
        PaymentContext paymentContext = new PaymentContext(this);
        TransactionData transactionData;

        int appIdGuard = CoreUtils.guardValue();
        String appId = CoreUtils.decodeWithKeys(53, 202,
                appIdGuard * 5 % appIdGuard == 0 ? "" : CoreUtils.decodeWithKey(60, ""));

        // The capabilities string depends only on onlineSupport, with each branch decoding a
        // different value through CoreUtils.
        TerminalCapabilitiesQualifiers capabilities;
        if (ti.onlineSupport) {
            int check = CoreUtils.checkValue();
            capabilities = new TerminalCapabilitiesQualifiers(CoreUtils.decodeShifted(
                    check * 2 % check == 0 ? "" : CoreUtils.decodeWithKeys(74, 57, ""), 74));
        } else {
            int check = CoreUtils.checkValue();
            capabilities = new TerminalCapabilitiesQualifiers(CoreUtils.decodeShifted(
                    check * 2 % check != 0 ? CoreUtils.decodeRotated("", 5) : "", 4));
        }

        String merchantName = ti.merchantName;
        int typeGuard = CoreUtils.guardValue();
        TerminalType terminalType = TerminalType.Companion.getEnumByValue(CoreUtils.decodeWithKeys(45, 2,
                typeGuard * 4 % typeGuard != 0 ? CoreUtils.decodeRotatedWithKeys("", 1, 24) : ""));
        int capabilitiesGuard = CoreUtils.guardValue();
        String additionalCapabilities = CoreUtils.decodeWithKeys(78, 268,
                capabilitiesGuard * 5 % capabilitiesGuard == 0 ? "" : CoreUtils.decodeWithKey(25, ""));
        int idGuard = CoreUtils.guardValue();
        String terminalId = CoreUtils.decodeWithKeys(108, 252,
                idGuard * 2 % idGuard != 0 ? CoreUtils.decodeWithKeys(31, 15, "") : "");

        // The terminal configuration gets an empty list and four nulls for its remaining optional
        // settings.
        TerminalConfiguration terminalConfiguration = new TerminalConfiguration(
                merchantName,
                capabilities,
                terminalType,
                additionalCapabilities,
                terminalId,
                Collections.emptyList(),
                null,
                null,
                null,
                null);

        // The limits come from the CurrencyConfig: its transaction limit and CVM limit, with the
        // other two amounts fixed at zero. All four use ti.currency. The qualifiers follow
        // onlineSupport, using the below-limit set that startTransaction also uses later for small
        // amounts.
        EntryPointConfigurationData entryPointData = new EntryPointConfigurationData(
                true,
                false,
                false,
                new Amount(ti.transactionLimit, ti.currency),
                new Amount(0.0, ti.currency),
                new Amount(ti.cvmLimit, ti.currency),
                new Amount(0.0, ti.currency),
                ti.onlineSupport ? CurrencyConfig.onlineQualifiers : CurrencyConfig.offlineQualifiers,
                true);

        // One combination ties the configured name and appId to the entry-point data; it is the
        // only entry under PURCHASE in the reader configuration.
        CombinationConfiguration combinationConfiguration = new CombinationConfiguration(
                ti.name,
                appId,
                entryPointData,
                false,
                false,
                false,
                false,
                Collections.emptyList()
        );

        List<CombinationConfiguration> combination = new ArrayList<CombinationConfiguration>();
        combination.add(combinationConfiguration);

        TransactionTypeConfiguration tc = new TransactionTypeConfiguration(
                TransactionType.PURCHASE,
                combination);

        List<TransactionTypeConfiguration> transactionTypeConfigurations = new ArrayList<TransactionTypeConfiguration>();
        transactionTypeConfigurations.add(tc);

        int countryGuard = CoreUtils.guardValue();
        String countryCode = CoreUtils.decodeWithKeys(80, 5,
                countryGuard * 4 % countryGuard != 0 ? CoreUtils.decodeShiftedWithKeys("", 36, 37) : "");

        ReaderConfiguration configuration = new ReaderConfiguration(
                terminalConfiguration,
                countryCode,
                transactionTypeConfigurations);

        // The SDK and its NFC connector are set up only once per context
        NfcCardCommunicator communicator = this.keyStore;
        // compareAndSet lets only the caller that flips the flag from false to true run setup, so
        // the SDK is not initialized twice for the same context. The communicator is copied into
        // the context first because the NfcConnector is built from the context's copy.
        if (paymentContext.initialized.compareAndSet(false, true)) {
            paymentContext.communicator = communicator;
            Debugger debugger = DiscoverMPos.Companion.getDebugger();
            debugger.setEnabled(true);
            debugger = DiscoverMPos.Companion.getDebugger();
            debugger.register(new AndroidLogger());
            Map connectors = new HashMap<>();
            // NFC is the only connector registered, matching ConnectorType.NFC in the transaction
            // data below.
            connectors.put(ConnectorType.NFC, new NfcConnector(paymentContext.communicator, paymentContext.handler));
            DiscoverMPos sdk = paymentContext.sdk;
            MPosModule[] modules = new MPosModule[1];
            // The module carries the reader configuration, the Application and an initializer that
            // reports through InitializationListener, which gets the same context.
            modules[0] = new CardReaderModule(
                    new MPosConfiguration(configuration),
                    ua,
                    new CustomInitializer(new InitializationListener(paymentContext), connectors));
            sdk.init(modules);
        }

        double amount = Double.parseDouble(transaction.amount);
        com.zaldefen.taponphone.Enums.TransactionType requestType = transaction.transactionType;
        requestType.getStringValue();
        TransactionType kernelType;
        // Payment and SaleWithFinancing become PURCHASE, the two annulment types become REFUND,
        // and any other type becomes ERROR. Only PURCHASE has a combination in the reader
        // configuration built above.
        switch (requestType) {
            case Payment:
            case SaleWithFinancing:
                kernelType = TransactionType.PURCHASE;
                break;
            case Annulment:
            case AnnulmentSaleWithFinancing:
                kernelType = TransactionType.REFUND;
                break;
            default:
                kernelType = TransactionType.ERROR;
                break;
        }
        transactionData = new TransactionData(
                new Amount(amount, ti.currency),
                ti.currency,
                kernelType,
                null,
                ConnectorType.NFC,
                transaction.timestamp);

        int labelGuard = CoreUtils.keyValue();
        String applicationLabel = CoreUtils.decodeShiftedWithKeys(
                labelGuard * 3 % labelGuard == 0 ? "" : CoreUtils.decodeShiftedWithKeys("", 91, 77), 284, 89);
        int nameGuard = CoreUtils.keyValue();
        String preferredName = CoreUtils.decodeShiftedWithKeys(
                nameGuard * 5 % nameGuard == 0 ? "" : CoreUtils.decodeShifted("", 119), 5, 4);
        List<String> emptyList = Collections.emptyList();
        ApplicationCandidateData data = new ApplicationCandidateData(aid, aid, applicationLabel, preferredName, false, false, false, false, emptyList);

        // Amounts at or above the CVM limit use the dedicated qualifiers
        TerminalTransactionQualifiers preProcessingQualifiers;
        // The comparison is inclusive. With cvmLimit 50.0, an amount of 50.0 gets the above-limit
        // qualifiers and 49.99 gets the normal ones; onlineSupport then picks the online or
        // offline variant of either set.
        if (amount >= ti.cvmLimit)
            preProcessingQualifiers = ti.onlineSupport ? CurrencyConfig.onlineQualifiersAboveLimit : CurrencyConfig.offlineQualifiersAboveLimit;
        else
            preProcessingQualifiers = ti.onlineSupport ? CurrencyConfig.onlineQualifiers : CurrencyConfig.offlineQualifiers;

        // The extras combine the candidate application, the chosen pre-processing qualifiers, the
        // caller's TLV data and four fresh seed bytes from the shared random source.
        TransactionExtras te = new TransactionExtras(
                data,
                new PreProcessingIndicatorData(
                        preProcessingQualifiers,
                        true),
                tlvData,
                SecureRandomProvider.instance.random.generateSeed(4));

        // Stops the transaction with an error if the context's initialized flag is not set, before
        // the reader is requested from the SDK.
        if (!paymentContext.initialized.get()) {
            int errorGuard = CoreUtils.keyValue();
            throw new ExceptionInInitializerError(CoreUtils.decodeShiftedWithKeys(
                    errorGuard * 2 % errorGuard == 0 ? "" : CoreUtils.decodeShifted("", 55), 4, 51));
        }
        CardReader reader = CardReaderModuleKt.getCardReader(paymentContext.sdk);
        // Passing this makes the kernel call back into onComplete and the other handler methods
        // below.
        reader.startKernelTransaction(transactionData, this, te);
        // Set only after startKernelTransaction returns, so it stays false if that call throws.
        transactionActive = true;
    }

    @Override
    public TerminalCAPublicKey onCAPKeyRequest(Transaction transaction, String rid, String ci) {
        return null;
    }

    @Override
    public void onDataStorageProcessingRequest(DataStorageRequest dsr, Function1<? super DataStorageResponse, Unit> function1) {
    }

    /**
     * The result has one of two forms: a message-only PaymentResult or a status result that
     * carries the parsed data record, the verification type and DeviceSettings.defaults. Exactly
     * one is delivered per call.
     */
    @Override
    public void onComplete(Transaction tx, TransactionOutcome outcome) {
        if (transactionActive) {
            transactionActive = false;
        }

        // Map the cardholder verification method reported by the kernel
        CardholderVerificationMethod cvm = outcome.getParams().getCardholderVerificationMethod();
        // A null verification method, or any method other than the three matched below, leaves the
        // verification as none.
        VerificationType verification = VerificationType.none;
        if (cvm != null) {
            switch (cvm) {
                case ONLINE_PIN:
                    verification = VerificationType.pin;
                    break;
                case CONFIRMATION_CODE_VERIFIED:
                    verification = VerificationType.verify;
                    break;
                case SIGNATURE:
                    verification = VerificationType.sign;
                    break;
                default:
                    break;
            }
        }

        OutcomeParameters params = outcome.getParams();
        byte[] dataRecordPresent = params.getDataRecordPresent();
        // The data record is parsed whatever the outcome type is, even when the result ends up
        // message-only.
        DataRecord drpResult = CoreUtils.parseDataRecord(dataRecordPresent);
        // Starts as decline, so outcome types not listed below report decline. So does
        // END_APPLICATION when its data record is not empty.
        PaymentResult.Status result = PaymentResult.Status.decline;
        PaymentResult observation = null;

        switch (outcome.getType()) {
            case SELECT_NEXT:
            case TRY_AGAIN:
                // SELECT_NEXT and TRY_AGAIN share the next status, and both online-request
                // outcomes share request.
                result = PaymentResult.Status.next;
                break;
            case APPROVED:
                result = PaymentResult.Status.accept;
                break;
            case DECLINED:
            case TRY_ANOTHER_INTERFACE:
                result = PaymentResult.Status.decline;
                break;
            case ONLINE_REQUEST:
            case REQUEST_ONLINE_PIN:
                result = PaymentResult.Status.request;
                break;
            case END_APPLICATION:
                // Only an empty data record turns END_APPLICATION into a message result; a
                // non-empty one keeps the decline status.
                if (Arrays.equals(dataRecordPresent, empty)) {
                    int endGuard = CoreUtils.guardValue();
                    observation = new PaymentResult(CoreUtils.decodeWithKeys(5, 230,
                            endGuard * 5 % endGuard == 0 ? "" : CoreUtils.decodeMixed(33, 21, "")));
                }
                break;
            default:
                break;
        }
        // Precedence: the END_APPLICATION message wins, then the pendingData marker match, and
        // only then the status result.
        if (observation == null) {
            if (Arrays.equals(pendingData, markerEnd)) {
                int markerGuard = CoreUtils.guardValue();
                observation = new PaymentResult(CoreUtils.decodeWithKeys(36, 4,
                        markerGuard * 2 % markerGuard == 0 ? "" : CoreUtils.decodeMixed(31, 34, "")));
            } else {
                // Only this branch sends the mapped status, the parsed data record and the
                // verification type to the listener.
                observation = new PaymentResult(result, drpResult, verification, DeviceSettings.defaults);
            }
        }

        int unusedSeed = CoreUtils.seedValue();
        CoreUtils.decodeOffset(174, unusedSeed * 2 % unusedSeed != 0 ? CoreUtils.decodeWithKey(84, "") : "");

        StringBuilder sb = new StringBuilder();
        int prefixSeed = CoreUtils.seedValue();
        String prefix = CoreUtils.decodeOffset(286, prefixSeed * 5 % prefixSeed == 0 ? "" : CoreUtils.decodeMixed(6, 90, ""));
        sb.append(prefix);
        sb.append(outcome.getType());
        sb.append(" ");
        sb.append(outcome);
        String output = sb.toString();
        // The listener gets one PaymentResult per kernel completion, delivered on whatever thread
        // the kernel uses to call onComplete.
        callback.onRandomReady(observation);
    }

    @Override
    public void onUIRequest(Transaction transaction, UiRequest uiRequest) {
    }

    @Override
    public void onExtendedLoggingDataProcessingRequest(ExtendedLoggingDataRequest extendedLoggingDataRequest, Function1<? super ExtendedLoggingDataResponse, Unit> function1) {
    }

    /**
     * Must be called before a transaction completes, because onComplete calls the listener without
     * a null check.
     */
    public void setCallback(PaymentResultListener callback) {
        this.callback = callback;
    }

    /**
     * Must be called before the first startTransaction whose context is not yet initialized,
     * because SDK setup hands this communicator to the NFC connector.
     */
    public void setKeyStore(NfcCardCommunicator keyStore) {
        this.keyStore = keyStore;
    }
}
