/*
 * Answers the confirm dialog that WatchEpisodeCallback offers for one recipe, reaching the
 * activity through that callback. Only confirm opens the video player; both answers update the
 * activity's watched flag.
 */
package com.dalvovex.alvovo;

import com.dalvovex.common.ui.dialogs.ConfirmDialog;
import com.dalvovex.common.ui.dialogs.ConfirmDialogListener;
import com.alvovo.models.Recipe;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;

/**
 * Confirm dialog listener for one recipe's episode.
 */
class WatchEpisodeDialogListener implements ConfirmDialogListener {
    final WatchEpisodeCallback outer;
    /**
     * The recipe handed to VideoWithAdActivity when the user confirms.
     */
    final Recipe recipe;

    WatchEpisodeDialogListener(WatchEpisodeCallback outer, Recipe recipe) {
        this.outer = outer;
        this.recipe = recipe;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Confirm clears the watched flag before the video opens; cancel sets it.
        outer.activity.setWatched(false);
        VideoWithAdActivity.start(outer.activity, recipe, 3);
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        outer.activity.setWatched(true);
    }
}
