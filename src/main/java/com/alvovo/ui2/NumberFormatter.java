/*
 * Shortens counts with a k, m, b or t suffix and at most one decimal, truncating rather than
 * rounding.
 */
package com.alvovo.ui2;

public class NumberFormatter {

    private static char[] suffixes = { 'k', 'm', 'b', 't' };

    /**
     * Counts below 1000^length print as plain integers. Otherwise the count is cut to thousands
     * with one decimal and, while still at least 1000, divided again with the next suffix. E.g.
     * 1234 gives 1.2k, 15300 gives 15k, 2000 gives 2k, 1500000 gives 1.5m.
     */
    private static String formatWithSuffix(double count, int suffixIndex, int length) {
        double result = (((long) count)/100) / 10.0;
        boolean round = ( result * 10 ) %10 == 0; //tenth == 0
        if(count < Math.pow(1000,length))
            return "" + (int)count;
        return (result < Math.pow(1000,length)) ?
                (result > 99.9 || round || (!round && result > 9.99) ? // whole number or one decimal place
                        (int)result * 10 / 10 + "" :
                        result + ""
                ) + suffixes[suffixIndex] : formatWithSuffix(result, suffixIndex + 1, length);
    }

    public static String format(double count) {
        int maxIndex= 1;
        return formatWithSuffix(count, 0, maxIndex);
    }

    public static String format(double count, int max) {
        return formatWithSuffix(count, 0, max);
    }
}
