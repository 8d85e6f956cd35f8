package app.aid.constants;

/** What reading a PPSE or SELECT answer gave. */
public enum SelectResult {
    /**
     * ordinal() follows this order, so inserting a constant shifts the ones after it.
     */
    SENW_REJECT, INVALID_FCI, LIST_CHANGED, NEW_AID_ALLOWLIST
}
