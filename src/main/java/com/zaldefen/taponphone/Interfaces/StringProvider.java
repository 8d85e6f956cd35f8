package com.zaldefen.taponphone.Interfaces;

import com.zaldefen.taponphone.Enums.StringId;

/** The app's texts for the tap payment screens. */
public interface StringProvider {
    /**
     * Asked for each StringId as the screens need it. getAmount receives text such as "12.50", as
     * startPayment formats it.
     */
    String getString(StringId stringId);

    /** Formats an amount written with a dot decimal for display. */
    String getAmount(String amount);
}
