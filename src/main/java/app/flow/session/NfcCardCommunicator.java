package app.flow.session;

import android.nfc.tech.IsoDep;

import com.talrolio.mpos.sdk.card.connectors.Connector;

import java.io.IOException;

/**
 * The APDU channel to the tapped card: an IsoDep connection on a device, or any other link to a
 * card (on this machine, the stand-in card of stubs/).
 */
public class NfcCardCommunicator {
    private static final byte[] NO_ANSWER = {0x6F, 0x00};

    private final Connector card;
    private final IsoDep isoDep;

    public NfcCardCommunicator(Connector card) {
        this.card = card;
        this.isoDep = null;
    }

    public NfcCardCommunicator(IsoDep isoDep) {
        this.card = null;
        this.isoDep = isoDep;
    }

    /** Sends one command APDU; a lost card answers '6F00'. */
    public byte[] transceive(byte[] command) {
        // When a Connector is given, it takes every command and the IsoDep is never touched.
        if (card != null) return card.transceive(command);
        try {
            // Connects on the first command, so a tap alone opens nothing.
            if (!isoDep.isConnected()) isoDep.connect();
            return isoDep.transceive(command);
        } catch (IOException e) {
            // The same NO_ANSWER array comes back every time; callers must not write into it.
            return NO_ANSWER;
        }
    }

    public void disconnectReader() {
        if (isoDep == null) return;
        try {
            isoDep.close();
        } catch (IOException ignored) {
        }
    }
}
