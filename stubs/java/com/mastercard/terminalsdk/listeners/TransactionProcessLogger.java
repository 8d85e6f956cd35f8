package com.mastercard.terminalsdk.listeners;

/** Stand-in of the proprietary Mastercard terminal SDK (not served): the kernel's log sink. */
public interface TransactionProcessLogger {
    void logStage(String str);

    void logInternalOperation(String str);

    void logDebug(String str);

    void logVerbose(String str);

    void logWarning(String str);

    void logTlvParsing(String str);

    void logApduExchange(String str);

    void logCryptoOperations(String str);

    void logInfo(String str);

    void logError(String str);
}
