package app.terminal.resource;

import android.content.Context;
import android.content.SharedPreferences;

import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;
import app.payment.runner.codes.ProcessingConstants;
import card.exchange.TagId;

import com.mastercard.terminalsdk.listeners.PaymentDataProvider;
import com.mastercard.terminalsdk.utility.ByteArrayWrapper;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import java.util.HashMap;

/**
 * Builder/provider for EMV payment transaction data.
 * This class constructs the EMV tags used in transaction processing:
 * amounts, merchant value, sequence counter and transaction type.
 */

public class PaymentDataMapBuilder implements PaymentDataProvider {
    public final HashMap<Integer, ByteArrayWrapper> paymentData;

    public PaymentDataMapBuilder(TransactionRecord transaction) {
        int check = StringDecoder.primaryCheck();
        StringDecoder.unmask(check * 3 % check == 0 ? "" : StringDecoder.decode(70, 119, ""), 3, 111);
        paymentData = new HashMap<>();
        buildPaymentData(transaction.getPaddedIndex(), transaction.getAccountValue(), transaction.getReferenceValue(), transaction.getTransactionType());
    }

    public final void buildPaymentData(String merchantId, long amount, long otherAmount, TransactionType transactionType) {
        StringBuilder amountBuilder = new StringBuilder();
        int check = StringDecoder.secondaryCheck();
        String amountPrefix = StringDecoder.decode(3, 26, check * 4 % check != 0 ? StringDecoder.decodeWithShift("", 126, 37) : "");
        amountBuilder.append(amountPrefix);
        amountBuilder.append(amount / 100L);
        amountBuilder.append("");
        check = StringDecoder.secondaryCheck();
        String amountFormat = StringDecoder.decode(126, 6, check * 5 % check == 0 ? "" : StringDecoder.unmaskWithKey("", 102));
        String amountText = amountBuilder.append(String.format(amountFormat, amount % 100L)).toString();
        // Only the last 12 characters are kept
        if (amountText.length() > 12) {
            amountText = amountText.substring(amountText.length() - 12);
        }

        String otherAmountText;
        if (otherAmount == 0L) {
            StringBuilder otherBuilder = new StringBuilder();
            check = StringDecoder.secondaryCheck();
            String otherPrefix = StringDecoder.decode(208, 83, check * 3 % check == 0 ? "" : StringDecoder.unmaskAt(63, 36, ""));
            otherBuilder.append(otherPrefix);
            otherBuilder.append(otherAmount / 100L);
            otherBuilder.append("");
            check = StringDecoder.secondaryCheck();
            String otherFormat = StringDecoder.decode(248, 35, check * 5 % check == 0 ? "" : StringDecoder.decodeWithKey("", 117));
            otherAmountText = otherBuilder.append(String.format(otherFormat, otherAmount % 100L)).toString();
        } else {
            StringBuilder otherBuilder = new StringBuilder();
            check = StringDecoder.secondaryCheck();
            String otherPrefix = StringDecoder.decode(2, 106, check * 5 % check != 0 ? StringDecoder.decode(112, 91, "") : "");
            otherBuilder.append(otherPrefix);
            otherBuilder.append(otherAmount / 100L);
            otherBuilder.append("");
            check = StringDecoder.secondaryCheck();
            String otherFormat = StringDecoder.decode(312, 87, check * 4 % check != 0 ? StringDecoder.decode(96, 44, "") : "");
            otherAmountText = otherBuilder.append(String.format(otherFormat, otherAmount % 100L)).toString();
        }
        if (otherAmountText.length() > 12) {
            otherAmountText = otherAmountText.substring(otherAmountText.length() - 12);
        }

        paymentData.put(TagId.AMOUNT_OTHER.tag, new ByteArrayWrapper(otherAmountText));
        paymentData.put(TagId.AMOUNT.tag, new ByteArrayWrapper(amountText));
        check = StringDecoder.secondaryCheck();
        paymentData.put(TagId.FIXED_ENTRY.tag, new ByteArrayWrapper(StringDecoder.decode(170, 111, check * 5 % check == 0 ? "" : StringDecoder.decodeWithKey("", 85))));
        paymentData.put(TagId.MERCHANT_ID.tag, new ByteArrayWrapper(merchantId));

        Context appContext = TapOnPhone.getInstance().b;
        check = StringDecoder.secondaryCheck();
        SharedPreferences prefs = appContext.getSharedPreferences(StringDecoder.decode(276, 16, check * 5 % check == 0 ? "" : StringDecoder.decodeWithShift("", 112, 24)), 0);
        check = StringDecoder.secondaryCheck();
        int counter = prefs.getInt(StringDecoder.decode(172, 111, check * 3 % check == 0 ? "" : StringDecoder.unmaskWithKey("", 94)), -1);
        // A missing counter starts at 1
        if (counter == -1) {
            counter = 1;
        }
        check = StringDecoder.secondaryCheck();
        String counterFormat = StringDecoder.decode(110, 1, check * 2 % check != 0 ? StringDecoder.unmaskWithKey("", 117) : "");
        paymentData.put(TagId.SEQUENCE_COUNTER.tag, new ByteArrayWrapper(String.format(counterFormat, counter)));

        String transactionTypeCode = TransactionType.shouldUseRefundTransaction(transactionType) ? ProcessingConstants.REFUND.code : ProcessingConstants.PURCHASE.code;
        paymentData.put(TagId.TRANSACTION_TYPE.tag, new ByteArrayWrapper(transactionTypeCode));
    }

    @Override // com.mastercard.terminalsdk.listeners.PaymentDataProvider
    public HashMap<Integer, ByteArrayWrapper> getPaymentDataMap() {
        return paymentData;
    }

    @Override // com.mastercard.terminalsdk.listeners.PaymentDataProvider
    public void setPaymentDataEntry(Integer key, ByteArrayWrapper value) {
        paymentData.put(key, value);
    }
}
