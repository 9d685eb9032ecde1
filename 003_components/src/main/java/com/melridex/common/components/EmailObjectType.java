/*
 * Email category codes, each tied to a fixed int read through `getValue`; no lookup from an int
 * back to a constant is defined here.
 */
package com.melridex.common.components;

public enum EmailObjectType {
    Service(1),
    Feedback(2),
    Exception(3),
    Signup(4);

    private int value;

    EmailObjectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
