/*
 * Template status codes with a fixed int per constant, and a static map that `parse` uses to turn
 * an int back into its constant.
 */
package com.melridex.common.components;

import java.util.HashMap;

public enum EmailTemplateStatus {
    Deleted(-1),
    InUse(1);

    private int value;
    private static final HashMap<Integer, EmailTemplateStatus> intToTypeMap = new HashMap<Integer, EmailTemplateStatus>();

    static {
        // Constants are created before this static block runs, so `values()` holds both constants
        // when the map is filled.
        for (EmailTemplateStatus type : EmailTemplateStatus.values()) {
            EmailTemplateStatus.intToTypeMap.put(type.value, type);
        }
    }

    EmailTemplateStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for an int that no constant uses; e.g. `parse(1)` gives `InUse`, but `parse(0)`
     * gives null.
     */
    public static EmailTemplateStatus parse(int i) {
        return intToTypeMap.get(i);
    }
}
