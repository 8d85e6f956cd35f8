package app.contactless.flow;

import android.app.KeyguardManager;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import androidx.appcompat.app.AppCompatActivity;

import app.flow.session.NfcCardCommunicator;

/**
 * A screen that reads a contactless card: once its checks pass it puts NFC in reader mode and
 * hands each card tapped to {@link #onCardDetected}.
 */
public abstract class ContactlessActivity extends AppCompatActivity implements NfcAdapter.ReaderCallback {

    /** The channel to the card tapped last; reads nothing until a card is tapped. */
    public NfcCardCommunicator reader = new NfcCardCommunicator((IsoDep) null);

    /** A card came close enough to talk to. */
    public abstract void onCardDetected(NfcCardCommunicator card);

    /**
     * Checks that the device may take a card for the amount's currency (a screen lock protects
     * it, as the PIN is typed on it) and starts listening for the card.
     */
    public void runSecurityChecks(String currency) {
        KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // With no KeyguardManager there is no way to confirm a screen lock, so reading is refused
        // then as well.
        if (keyguard == null || !keyguard.isDeviceSecure()) {
            throw new SecurityException("no screen lock: no card reading for " + currency);
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        // A device without NFC gets no adapter: no listening, and no error.
        if (adapter != null) {
            // Only NFC-A and NFC-B tags; with the NDEF check skipped, the system reads nothing
            // before the card reaches onTagDiscovered.
            adapter.enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
                    | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    /** Stops listening for cards and drops the card's channel. */
    public void cancelTransaction() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        // disconnectReader does nothing when no card was tapped, so this may be called before any
        // tap.
        if (adapter != null) adapter.disableReaderMode(this);
        reader.disconnectReader();
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        // Called off the main thread, so onCardDetected runs there too.
        IsoDep isoDep = IsoDep.get(tag);
        // Tags that do not speak ISO-DEP are ignored.
        if (isoDep == null) return;
        reader = new NfcCardCommunicator(isoDep);
        onCardDetected(reader);
    }
}
