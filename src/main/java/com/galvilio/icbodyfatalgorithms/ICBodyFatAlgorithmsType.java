/*
 * Pairs two body-fat algorithm choices with integer codes and converts a code back to its
 * constant.
 */
package com.galvilio.icbodyfatalgorithms;

public enum ICBodyFatAlgorithmsType {
    ICBodyFatAlgorithmsTypeWLA17(0x10),
    ICBodyFatAlgorithmsTypeRev(0x63);

    private final int value;

    private ICBodyFatAlgorithmsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * This is the reverse of getValue, and any code other than 0x10 or 0x63 yields null, so
     * callers must check the result.
     */
    public static ICBodyFatAlgorithmsType valueOf(int value) {
        switch (value) {
            case 0x10:
                return ICBodyFatAlgorithmsTypeWLA17;

            case 0x63:
                return ICBodyFatAlgorithmsTypeRev;

            default:
                return null;
        }
    }
}
