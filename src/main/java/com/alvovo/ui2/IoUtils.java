/*
 * Turns a whole byte stream into a UTF-8 string and a string back into UTF-8 bytes. read owns its
 * stream and closes it, while write leaves closing to the caller.
 */
package com.alvovo.ui2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Scanner;

/**
 * Whole-stream text reading and writing in UTF-8.
 */
public class IoUtils {

    /**
     * Reads the whole stream and closes it; an empty stream gives "".
     */
    public static String read(InputStream in) {
        // The delimiter \\A matches only at the start of input, so the single token that next()
        // returns is the whole remaining stream.
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        return text;
    }

    /**
     * Writes the text; the caller closes the stream.
     */
    public static void write(String text, OutputStream out) throws IOException {
        out.write(text.getBytes(Charset.forName("UTF-8")));
        out.flush();
    }
}
