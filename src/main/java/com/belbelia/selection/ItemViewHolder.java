/*
 * A per-row holder that SelectableAdapter stores as a view tag. It links a recycled row view to
 * the position it currently shows and records whether the view was just inflated.
 */
package com.belbelia.selection;

import android.view.View;

public class ItemViewHolder {

    final SelectableAdapter adapter;
    public boolean newlyInflated;
    public View view;
    /**
     * Rewritten on every getView call, so a click resolves to the row's current position.
     */
    public int position;

    public ItemViewHolder(SelectableAdapter adapter, View view, int position) {
        this.adapter = adapter;
        newlyInflated = false;
        this.view = view;
        this.position = position;
    }
}
