package app.payment.context;

import app.strings.StringDecoder;

import app.sdk.core.account.Account;

import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.io.Serializable;
import java.util.Date;

public class TransactionRecord implements Serializable {
    public static final long serialVersionUID = 10L;
    public String accountNumber;
    public String reference;
    public TransactionType transactionType;
    public Brand brand;
    public int index;
    public Date timestamp;
    public Account receipt;
    public int sequenceNumber;

    public TransactionRecord(String accountNumber, int activeIndex) {
        this.accountNumber = accountNumber;

        StringDecoder.seedKey();
        this.reference = StringDecoder.decode("", 2, 37);

        this.index = activeIndex;
        timestamp = new Date();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public long getAccountValue() {
        return Long.valueOf(Long.parseLong(formatDigits(accountNumber)));
    }

    public String getFormattedAccount() { return formatDigits(accountNumber);}

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public int getIndex() {
        return this.index;
    }

    public String getPaddedIndex() {
        StringBuilder sb = new StringBuilder("" + index);
        while(sb.length() < 4)
            sb.insert(0, "");
        return sb.toString();
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public long getReferenceValue() {
        if (reference == null) return -1;
        return Long.valueOf(Long.parseLong(formatDigits(reference)));
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setTransactionType(TransactionType type) {
        this.transactionType = type;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public final String formatDigits(String value) {
        StringDecoder.baseKey();
        String format = StringDecoder.decodeAt(5, 55, "");

        return String.format(format, value.replace("", "")).replace(' ', '0');
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }
}
