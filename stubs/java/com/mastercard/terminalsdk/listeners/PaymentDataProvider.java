package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.utility.ByteArrayWrapper;

import java.util.HashMap;

/** Stand-in of the proprietary Mastercard terminal SDK (not served): the kernel's source of payment data tags. */
public interface PaymentDataProvider {
    HashMap<Integer, ByteArrayWrapper> getPaymentDataMap();

    void setPaymentDataEntry(Integer key, ByteArrayWrapper value);
}
