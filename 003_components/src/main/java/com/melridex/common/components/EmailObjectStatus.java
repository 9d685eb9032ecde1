/*
 * Email status codes, each tied to a fixed int read through `getValue`; no lookup from an int back
 * to a constant is defined here.
 */
package com.melridex.common.components;

public enum EmailObjectStatus {
    Deleted(-1),
    Sending(2),
    Done(3),
    Exception(4);

    private int value;

    EmailObjectStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
