package com.pelvinex.app.ttpkernel;

import java.util.HashMap;

/** The terminal data (tag to value) that transactions read, shared by all of them. */
public class ContactlessConfiguration {
    private static ContactlessConfiguration instance;
    private final HashMap<String, byte[]> terminalData = new HashMap<String, byte[]>();

    /**
     * Created on the first call. Every later call returns the same instance and so the same map.
     */
    public static ContactlessConfiguration getInstance() {
        if (instance == null) {
            instance = new ContactlessConfiguration();
        }
        return instance;
    }

    /**
     * The live map, not a copy: entries put here are seen by every transaction that reads it
     * afterwards.
     */
    public HashMap<String, byte[]> getTerminalData() {
        return terminalData;
    }
}
