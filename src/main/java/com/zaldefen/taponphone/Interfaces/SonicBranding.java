package com.zaldefen.taponphone.Interfaces;

/** Told when the brand animation after a payment has ended. */
public interface SonicBranding {
    /**
     * Only the flag is reported; no payment data comes with it.
     */
    void onTaskCompleted(boolean completed);
}
