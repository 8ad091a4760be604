/*
 * Packs a field number and a wire type into one int key.
 */
package com.google.io.proto;

public final class WireFormat
{
    // A field's key: the field number above the 3-bit wire type.
    public static int makeTag(final int fieldNumber, final int wireType)
    {
        // Field 1 with wire type 2 gives 8 | 2 = 10. A wire type above 7 spills into the
        // field-number bits.
        return (fieldNumber << 3) | wireType;
    }
}
