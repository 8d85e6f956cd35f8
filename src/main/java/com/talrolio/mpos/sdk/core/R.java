package com.talrolio.mpos.sdk.core;

public final class R {
    private R() {}

    public static final class color {
        public static final int logDebug = 2131099840;
        public static final int logError = 2131099841;
        public static final int logInfo = 2131099842;

        private color() {}
    }
}
