package com.zaldefen.taponphone.Enums;

/** Which card application a tap payment asks for. */
public enum AidType {
    /**
     * Passed through TapOnPhone.getAidType to AidSelector as the card profile.
     */
    All, Debit, Credit
}
