package app.flow.model;

import app.aid.entry.AidKey;
import app.codec.HexCodec;

import com.zaldefen.taponphone.Enums.AidType;

import java.util.LinkedList;
import java.util.List;

/** The card applications (AIDs) that the terminal accepts, by kind: credit or debit. */
public class AidRegistry {
    private static final String[] CREDIT = {
            "A0000000041010", // Mastercard
            "A0000000031010", // Visa
            "A00000002501",   // American Express
            "A0000001523010", // Discover
    };
    private static final String[] DEBIT = {
            "A0000000043060", // Maestro
            "A0000000032010", // Visa Electron
            "A0000001524010", // Discover debit
    };

    public List<AidKey> loadAllAids() {
        // Credit AIDs come first, then debit, each in table order.
        List<AidKey> aids = loadAids(AidType.Credit);
        aids.addAll(loadAids(AidType.Debit));
        return aids;
    }

    public List<AidKey> loadAids(AidType type) {
        List<AidKey> aids = new LinkedList<>();
        // Every type but Debit, AidType.All included, gets the credit table.
        for (String aid : type == AidType.Debit ? DEBIT : CREDIT) {
            // Decoded anew on each call into a fresh LinkedList, so callers may add to or change
            // the result.
            aids.add(new AidKey(HexCodec.decode(aid)));
        }
        return aids;
    }
}
