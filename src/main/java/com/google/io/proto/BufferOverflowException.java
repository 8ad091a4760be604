/*
 * Reports where a write stopped: position 10 and limit 8, for example, both appear in the message.
 * As an IOException, it must be caught or declared.
 */
package com.google.io.proto;

import java.io.IOException;

/** Thrown by ProtoWriter when its byte range is full. */
public class BufferOverflowException extends IOException
{
    public BufferOverflowException(final int position, final int limit)
    {
        super("Out of space: position " + position + ", limit " + limit);
    }
}
