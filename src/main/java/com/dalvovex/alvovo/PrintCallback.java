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
     * errorString carries the content to print; any exception, or a null or empty string, shows
     * the print error.
     */
    @Override
    public void onResult(String errorString, Exception error) {
        if (error != null || TextUtils.isEmpty(errorString)) {
            activity.showError(activity.getString(R.string.error_printing_recipe));
        } else {
            PrintActivity.start(activity, errorString);
        }
    }
}
