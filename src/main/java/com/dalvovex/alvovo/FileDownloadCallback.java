/*
 * Finishes a recipe file download on the details screen by reporting a load error for a null file,
 * or by sharing the file together with the recipe URL.
 */
package com.dalvovex.alvovo;

import android.content.ActivityNotFoundException;

import com.manalalalem.R;

import java.io.File;

class FileDownloadCallback implements FileCallback {

    final RecipeDetailsActivity activity;

    FileDownloadCallback(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileLoaded(File file) {
        // The busy indicator is cleared before branching, so it goes away on failure as well as on
        // success.
        activity.hideBusy();
        if (file == null) {
            activity.showError(activity.getString(R.string.error_loading_file));
        } else {
            // Shared to WhatsApp; without it a message, as the SMS choice does.
            try {
                activity.shareFile(file, activity.recipe.getUrl());
            } catch (ActivityNotFoundException e) {
                // A missing app to receive the share gets its own error instead of a crash.
                activity.showError(activity.getString(R.string.error_no_whatsapp));
            }
        }
    }
}
