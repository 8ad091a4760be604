/*
 * Plays one video in an embedded player, with the video id passed in the launch intent; an empty
 * or missing id finishes the activity at once. onCreate initializes the player view with an API
 * key string. The success callback stores the player, registers this activity for fullscreen
 * changes and loads the video. updateLayout sizes the player from the fullscreen flag and the
 * screen orientation. It runs on create, on each fullscreen change and on each configuration
 * change, and it needs container and playerView, which are set only when the id is non-empty.
 */
package com.alvovo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.drawable.R;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.alvovo.details.BaseYouTubeActivity;

public class YoutubeActivity extends BaseYouTubeActivity implements YouTubePlayer.OnFullscreenListener
{
    private static final int CONTROL_FLAGS =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? 1 : 7;
    private String videoId;
    private YouTubePlayerView playerView;
    private YouTubePlayer player;
    private boolean fullscreen;
    private LinearLayout container;

    /**
     * Starts this activity for one video; the extra key must match the one onCreate reads.
     */
    public static void launch(Context context, String videoId)
    {
        Intent intent = new Intent(context, YoutubeActivity.class);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        videoId = getIntent().getStringExtra("video_id");
        // Nothing else is set up on this path, so playerView and container stay null.
        if (TextUtils.isEmpty(videoId))
        {
            finish();
        }
        else
        {
            setContentView(R.layout.activity_youtube);

            container = (LinearLayout) findViewById(R.id.layout);
            playerView = (YouTubePlayerView) findViewById(R.id.vPlayer);
            playerView.initialize(getString(R.string.google_api_key), this);
            // Applies the first layout before any fullscreen callback, using the current
            // orientation.
            updateLayout();
        }
    }

    @Override public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestore)
    {

        this.player = player;
        player.addFullscreenControlFlag(8);
        player.setOnFullscreenListener(this);

        // Only a fresh initialization loads the video; a restored player is not given it again.
        if (!wasRestore)
        {
            try
            {
                player.loadVideo(videoId);
            }
            catch (IllegalStateException e)
            {
            }
        }
    }

    @Override protected YouTubePlayer.Provider getPlayerProvider()
    {
        return playerView;
    }

    /**
     * Changes the player's existing layout params in place. In landscape, width 0 with weight 1
     * lets the player share a horizontal row by weight. In portrait it takes the full width with
     * weight 0 in a vertical column. The fullscreen branch touches neither weight nor container
     * orientation, so they keep their last values.
     */
    private void updateLayout()
    {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) playerView.getLayoutParams();
        if (fullscreen)
        {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        else if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE)
        {
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.weight = 1.0f;
            container.setOrientation(LinearLayout.HORIZONTAL);
        }
        else
        {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.weight = 0.0f;
            container.setOrientation(LinearLayout.VERTICAL);
        }
    }

    @Override public void onFullscreen(boolean fullscreen)
    {
        // The flag is stored before updateLayout, which reads it to pick the fullscreen branch.
        this.fullscreen = fullscreen;
        updateLayout();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Re-run so that rotation switches the container between row and column layout.
        updateLayout();
    }
}
