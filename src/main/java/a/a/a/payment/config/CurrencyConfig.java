package a.a.a.payment.config;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;

import java.util.Currency;

/** The merchant's terms for card readings in one currency: limits, whether it goes online, its name. */
public class CurrencyConfig {
    /** Reader qualifiers (tag '9F66') sent to the card: online capable or offline only, below or above the CVM limit. */
    public static final TerminalTransactionQualifiers onlineQualifiers = new TerminalTransactionQualifiers("36004000");
    /**
     * The four sets are static, so every CurrencyConfig shares the same instances; each is four
     * bytes written as eight hex digits.
     */
    public static final TerminalTransactionQualifiers offlineQualifiers = new TerminalTransactionQualifiers("3A004000");
    public static final TerminalTransactionQualifiers onlineQualifiersAboveLimit = new TerminalTransactionQualifiers("36C04000");
    public static final TerminalTransactionQualifiers offlineQualifiersAboveLimit = new TerminalTransactionQualifiers("3A404000");

    public boolean onlineSupport;
    public String merchantName;
    /**
     * The constructor stores the limits as given; nothing here checks that cvmLimit stays at or
     * below transactionLimit, or that either is positive.
     */
    public double transactionLimit;
    public double cvmLimit;
    public Currency currency;
    public String name;

    public CurrencyConfig(boolean onlineSupport, String merchantName, double transactionLimit, double cvmLimit,
                          Currency currency, String name) {
        this.onlineSupport = onlineSupport;
        this.merchantName = merchantName;
        this.transactionLimit = transactionLimit;
        this.cvmLimit = cvmLimit;
        this.currency = currency;
        this.name = name;
    }
}
