/*
 * Checks ProtoWriter's protobuf wire encoding into part of a caller's array, and what happens when
 * that part is full. In the first test, a varint field and a UTF-8 string field fill exactly bytes
 * 1 to 7 of an 8-byte buffer, and byte 0 is left untouched. In the second, a write larger than the
 * remaining room throws BufferOverflowException.
 */
package com.google.io.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ProtoWriterTest {

    @Test
    public void writesFieldsInWireFormatAndStopsAtTheEndOfItsRange() throws Exception {
        byte[] buffer = new byte[8];
        // Offset 1, length 7: the 3 bytes of field 1 plus the 4 bytes of field 2 fill the range
        // exactly, so spaceLeft ends at 0.
        ProtoWriter writer = ProtoWriter.wrap(buffer, 1, 7);
        writer.writeUInt64Field(1, 300);
        writer.writeStringField(2, "é");
        // field 1 varint: tag 0x08, 300 = 0xAC 0x02; field 2 length-delimited: tag 0x12, length 2, UTF-8 bytes
        assertArrayEquals(new byte[]{0, 0x08, (byte) 0xAC, 0x02, 0x12, 0x02, (byte) 0xC3, (byte) 0xA9}, buffer);
        assertEquals(0, writer.spaceLeft());
    }

    @Test
    public void throwsWhenTheRangeIsFull() throws Exception {
        ProtoWriter writer = ProtoWriter.wrap(new byte[2]);
        writer.writeRawByte(1);
        try {
            // Two bytes do not fit in one byte of room; afterwards spaceLeft is still 1, so the
            // failed write stored nothing.
            writer.writeRawBytes(new byte[]{2, 3});
            fail("no overflow");
        } catch (BufferOverflowException e) {
            assertEquals(1, writer.spaceLeft());
        }
    }
}
