/*
 * Shows the browse-site button and routes its clicks to the details activity, but only when the
 * recipe has a URL; a null or empty URL leaves the button untouched.
 */
package com.dalvovex.alvovo;

import android.text.TextUtils;
import android.view.View;

import com.manalalalem.R;

class BrowseSiteRunnable implements Runnable {
    final RecipeDetailsActivity activity;

    BrowseSiteRunnable(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(activity.recipe.getUrl())) {
            View browse = activity.findViewById(R.id.vBrowseSite);
            browse.setVisibility(View.VISIBLE);
            browse.setOnClickListener(activity);
        }
    }
}
