/*
 * Callback taking a clicked item's position and its view.
 */
package com.alvovo.ui2;

import android.view.View;

public interface OnItemClickListener {

    public void onItemClick(int position, View view);
}
