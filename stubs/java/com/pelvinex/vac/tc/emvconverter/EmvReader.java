package com.pelvinex.vac.tc.emvconverter;

import android.app.Activity;

/** Stand-in of the thin client's card reader contract (see VACThinClient). */
public abstract class EmvReader {
    public abstract boolean start();

    public abstract byte[] sendAndReceive(byte[] toSend) throws Exception;

    public abstract void sendCancel();

    public abstract void stop();

    public abstract boolean isCardPresent();

    public abstract void updateActivity(Activity activity);

    public abstract int getInterfaceType();

    public abstract int getActiveInterface();
}
