package com.pelvinex.vac.tc.emvconverter;

import java.util.HashMap;

/** Stand-in of the thin client's transaction record (see VACThinClient). */
public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public HashMap<String, byte[]> resultTlv = new HashMap<String, byte[]>();
    public String finalStatus;
}
