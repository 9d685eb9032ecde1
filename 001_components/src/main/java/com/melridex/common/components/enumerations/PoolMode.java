/*
 * Pairs each pool mode with an int: Disable is -1 and Hikari is 1.
 */
package com.melridex.common.components.enumerations;

public enum PoolMode {
    Disable (-1),
    Hikari (1);

    private int value;

    PoolMode(int value) {

        this.value = value;
    }

    public int getValue() {

        return value;
    }
}
