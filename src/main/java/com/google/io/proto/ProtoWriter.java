/*
 * Encodes protocol buffer wire-format fields straight into a region of a caller-supplied array,
 * advancing position and throwing BufferOverflowException when a write would pass limit. Each
 * field writer emits a tag from WireFormat.makeTag, then either a varint (wire type 0) or a varint
 * length followed by UTF-8 bytes (wire type 2). The region never grows, and spaceLeft reports the
 * room left. Varints are written one byte at a time, so a write that overflows can leave the
 * earlier bytes written and position advanced.
 */
package com.google.io.proto;

import java.io.UnsupportedEncodingException;

public final class ProtoWriter
{
    private final byte[] buffer;
    private final int limit;
    private int position;

    /**
     * The array reference is kept and written in place. For example, offset 4 and length 10 allow
     * writes to indices 4 through 13.
     */
    private ProtoWriter(final byte[] buffer, final int offset, final int length)
    {
        this.buffer = buffer;
        position = offset;
        limit = offset + length;
    }

    public static ProtoWriter wrap(final byte[] buffer)
    {
        return wrap(buffer, 0, buffer.length);
    }

    public static ProtoWriter wrap(final byte[] buffer, final int offset, final int length)
    {
        return new ProtoWriter(buffer, offset, length);
    }

    public void writeUInt64Field(final int fieldNumber, final long value) throws BufferOverflowException
    {
        // Wire type 0 marks a varint value.
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeStringField(final int fieldNumber, final String value)
            throws BufferOverflowException, UnsupportedEncodingException
    {
        // Wire type 2 marks a length-delimited value.
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public void writeUInt64NoTag(final long value) throws BufferOverflowException
    {
        writeVarint64(value);
    }

    public void writeStringNoTag(final String value)
            throws BufferOverflowException, UnsupportedEncodingException
    {
        // Encoding comes first so the prefix counts bytes, not chars. For example, "é" is 1 char
        // but 2 bytes.
        final byte[] bytes = value.getBytes("UTF-8");
        writeVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public int spaceLeft()
    {
        return limit - position;
    }

    public void writeRawByte(final byte value) throws BufferOverflowException
    {
        // One byte needs one free slot; position == limit means the region is full.
        if (position == limit)
        {
            throw new BufferOverflowException(position, limit);
        }

        buffer[position++] = value;
    }

    public void writeRawByte(final int value) throws BufferOverflowException
    {
        writeRawByte((byte) value);
    }

    public void writeRawBytes(final byte[] value) throws BufferOverflowException
    {
        writeRawBytes(value, 0, value.length);
    }

    public void writeRawBytes(final byte[] value, final int offset, final int length)
            throws BufferOverflowException
    {
        // The whole length is checked before copying, so an overflow copies nothing.
        if (limit - position < length)
        {
            throw new BufferOverflowException(position, limit);
        }

        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    public void writeTag(final int fieldNumber, final int wireType) throws BufferOverflowException
    {
        writeVarint32(WireFormat.makeTag(fieldNumber, wireType));
    }

    // 7 bits per byte, the high bit marks that more bytes follow.
    public void writeVarint32(int value) throws BufferOverflowException
    {
        while (true)
        {
            // For example, 300 is written as 0xAC, which is its low 7 bits 0x2C plus the 0x80
            // flag, then 300 >>> 7 = 2 gives 0x02. The unsigned shift makes a negative int end
            // after 5 bytes.
            if ((value & ~0x7F) == 0)
            {
                writeRawByte(value);
                return;
            } else
            {
                writeRawByte((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public void writeVarint64(long value) throws BufferOverflowException
    {
        while (true)
        {
            if ((value & ~0x7FL) == 0)
            {
                // Values below 128 here, so the int cast loses nothing.
                writeRawByte((int) value);
                return;
            } else
            {
                writeRawByte(((int) value & 0x7F) | 0x80);
                // The unsigned shift ends the loop for negative values too, after 10 bytes.
                value >>>= 7;
            }
        }
    }
}
