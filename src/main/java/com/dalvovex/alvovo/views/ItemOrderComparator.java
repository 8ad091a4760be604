/*
 * Compares by subtraction, so ascending positions sort first; for example, positions 2 and 5 give
 * -3.
 */
package com.dalvovex.alvovo.views;

import java.util.Comparator;

/**
* Orders pages by their position.
*/
final class ItemOrderComparator implements Comparator<PageInfo> {
    @Override
    public int compare(PageInfo lhs, PageInfo rhs) {
        return lhs.position - rhs.position;
    }
}
