package com.zaldefen.taponphone.Enums;

/** The payment backend the SDK works against. */
public enum Environment {
    /**
     * TapOnPhone starts on Production.
     */
    Production, Test
}
