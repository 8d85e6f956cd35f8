package com.mastercard.terminalsdk.listeners;

/** Stand-in of the proprietary Mastercard terminal SDK (not served): the kernel's source of unpredictable numbers. */
public interface UnpredictableNumberProvider {
    byte[] generateRandomBytes(int length);
}
