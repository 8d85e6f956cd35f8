package app.terminal.resource;

import app.crypto.DeviceReporter;

import com.mastercard.terminalsdk.listeners.TransactionProcessLogger;

/**
 * Transaction logger that discards all messages.
 */

public class NoOpTransactionLogger implements TransactionProcessLogger {
    public NoOpTransactionLogger() {
        DeviceReporter.getInstance(null);
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logStage(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logInternalOperation(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logDebug(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logVerbose(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logWarning(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logTlvParsing(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logApduExchange(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logCryptoOperations(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logInfo(String str) {
    }

    @Override // com.mastercard.terminalsdk.listeners.TransactionProcessLogger
    public void logError(String str) {
    }
}
