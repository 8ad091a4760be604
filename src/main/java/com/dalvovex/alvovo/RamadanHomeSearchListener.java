/*
 * Click listener for the Ramadan home screen that opens CategoryRecipesActivity from
 * RamadanHomeActivity, passing null as the second argument.
 */
package com.dalvovex.alvovo;

import android.view.View;

/*package*/ class RamadanHomeSearchListener implements View.OnClickListener {

    final RamadanHomeActivity activity;

    RamadanHomeSearchListener(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the category list with null, whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        CategoryRecipesActivity.start(activity, null);
    }
}
