package com.pelvinex.vac.tc;

import android.content.Context;
import android.util.ArrayMap;

import com.pelvinex.vac.tc.emvconverter.Transaction;

/**
 * Stand-in for the proprietary VAC thin client, a payment kernel engine that is not served
 * anywhere. It does not run a kernel: it selects the PPSE on the card through the transaction's
 * reader and completes when the card answers '9000', with no CVM; anything else terminates.
 */
public class VACThinClient {
    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1', 0x00};
    private static VACThinClient instance;

    public interface TransactionCallback {
        void onCVM(int code, Transaction transaction);

        void onComplete(int code, Transaction transaction);

        void onFailure(int code, Transaction transaction);

        void onProgress(int code, Transaction transaction);
    }

    public static VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    public void init(Context context, String licence, String configuration, Object listener) {
    }

    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback, ArrayMap<Object, Object> terminalData) throws Exception {
        if (!transaction.emvReader.start() || !transaction.emvReader.isCardPresent()) {
            transaction.finalStatus = "TERMINATED";
            callback.onFailure(0, transaction);
            return;
        }
        byte[] response = transaction.emvReader.sendAndReceive(SELECT_PPSE);
        int n = response.length;
        if (n >= 2 && response[n - 2] == (byte) 0x90 && response[n - 1] == 0x00) {
            transaction.finalStatus = "COMPLETED";
            transaction.cvm = "CVMNotRequired";
            callback.onComplete(0, transaction);
        } else {
            transaction.finalStatus = "TERMINATED";
            callback.onFailure(0, transaction);
        }
        transaction.emvReader.stop();
    }

    public void clearInternalData() {
    }
}
