/*
 * Decor status is compared first, so a decor view at position 0 still sorts after a non-decor view
 * at position 9; every view must hold PagerLayoutParams, or the cast throws.
 */
package com.dalvovex.alvovo.views;

import android.view.View;

import java.util.Comparator;

/**
* Orders views by position, with decor views last.
*/
class ViewOrderComparator implements Comparator<View> {
    @Override
    public int compare(View lhs, View rhs) {
        final PagerLayoutParams llp = (PagerLayoutParams) lhs.getLayoutParams();
        final PagerLayoutParams rlp = (PagerLayoutParams) rhs.getLayoutParams();
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        return llp.position - rlp.position;
    }
}
