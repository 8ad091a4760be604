package com.dalvovex.alvovo;

import android.text.TextUtils;

import com.alvovo.auth.StringResultCallback;
import com.manalalalem.R;

class PrintCallback implements StringResultCallback {
    final RecipeDetailsActivity activity;

    PrintCallback(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * content is the page to print; any exception, or a null or empty string, shows
     * the print error.
     */
    @Override
    public void onResult(String content, Exception error) {
        if (error != null || TextUtils.isEmpty(content)) {
            activity.showError(activity.getString(R.string.error_printing_recipe));
        } else {
            PrintActivity.start(activity, content);
        }
    }
}
