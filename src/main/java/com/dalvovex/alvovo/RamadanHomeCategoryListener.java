package com.dalvovex.alvovo;

import android.view.View;

/*package*/ class RamadanHomeCategoryListener implements View.OnClickListener {

    final RamadanHomeActivity activity;

    RamadanHomeCategoryListener(RamadanHomeActivity activity) {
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
