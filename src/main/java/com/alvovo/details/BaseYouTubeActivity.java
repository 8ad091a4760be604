/*
 * Base for YouTube player activities that handles player initialisation failures. A recoverable
 * error shows the library's recovery dialog, and when that dialog returns, the subclass's provider
 * is initialised again with the API key and this activity as listener. Any other error appears as
 * a long toast.
 */
package com.alvovo.details;

import android.content.Intent;
import android.widget.Toast;

import com.app.drawable.StringIds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class BaseYouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code that ties the recovery dialog to onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(getString(StringIds.err_youtube_player_fmt), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after the recovery dialog
            getPlayerProvider().initialize(getString(StringIds.google_api_key), this);
        }
    }


    protected abstract YouTubePlayer.Provider getPlayerProvider();

}
