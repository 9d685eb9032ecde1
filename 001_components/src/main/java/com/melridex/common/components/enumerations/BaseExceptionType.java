/*
 * Maps Undefined to 0 and each code MEnnnn to the negative of its numeric suffix, for example
 * ME0007 to -7 and ME0022 to -22.
 */
package com.melridex.common.components.enumerations;

public enum BaseExceptionType {
    Undefined (0),
    ME0001 (-1),
    ME0002 (-2),
    ME0003 (-3),
    ME0004 (-4),
    ME0005 (-5),
    ME0006 (-6),
    ME0007 (-7),
    ME0008 (-8),
    ME0009 (-9),
    ME0010 (-10),
    ME0011 (-11),
    ME0012 (-12),
    ME0013 (-13),
    ME0014 (-14),
    ME0015 (-15),
    ME0016 (-16),
    ME0017 (-17),
    ME0018 (-18),
    ME0019 (-19),
    ME0020 (-20),
    ME0021 (-21),
    ME0022 (-22);

    /**
     * Set only by the constructor; getValue exposes it and nothing here maps an int back to a
     * constant.
     */
    private int value;

    BaseExceptionType(int value) {

        this.value = value;
    }

    public int getValue() {

        return value;
    }
}
