package a.a.a.payment.config;

import app.flow.session.NfcCardCommunicator;

import com.talrolio.mpos.sdk.card.connectors.Connector;

import java.util.Arrays;

/**
 * The card-reader SDK's link to the card: sends each command through the card channel and keeps
 * the status word of the last answer in the handler's pendingData.
 */
public class NfcConnector implements Connector {
    private final NfcCardCommunicator communicator;
    private final CardTransactionHandler handler;

    public NfcConnector(NfcCardCommunicator communicator, CardTransactionHandler handler) {
        this.communicator = communicator;
        this.handler = handler;
    }

    @Override
    public byte[] transceive(byte[] command) {
        byte[] answer = communicator.transceive(command);
        // Keeps a copy of the last two bytes, the status word: an answer ending 90 00 leaves
        // {0x90, 0x00}. A shorter answer leaves the previous status word in place.
        if (answer.length >= 2) handler.pendingData = Arrays.copyOfRange(answer, answer.length - 2, answer.length);
        return answer;
    }
}
