package com.pelvinex.app.ttpkernel;

/**
 * How a kernel transaction ended.
 */
public enum TtpOutcome {
    COMPLETED, ABORTED, DECLINED, SELECTAGAIN, TRYNEXT
}
