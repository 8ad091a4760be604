/*
 * Puts a VideoItem for a recipe's hosted video into the launch intent, then in onCreate hands that
 * item's URL to the VideoPlayerWithAdPlayback view and starts it. The activity is both the
 * playback listener and the end listener, so a play request goes straight to content, and the end
 * of content finishes the activity with RESULT_OK.
 */
package com.alvovo.samplevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvovo.models.Recipe;
import com.app.drawable.LayoutIds;
import com.app.drawable.StringIds;
import com.app.drawable.ViewIds;

/**
 * Plays a recipe's hosted video (the "extras.videoItem" extra) after its pre-roll ad, and
 * reports RESULT_OK once the content has played to its end.
 */
public class VideoWithAdActivity extends Activity implements AdPlaybackListener, ContentEndListener {

    /**
     * Read from the intent in onCreate; when the extra is absent the activity finishes before any
     * view is set.
     */
    VideoItem videoItem;
    VideoPlayerWithAdPlayback playback;

    static Intent createIntent(Context context, Recipe recipe) {
        Intent intent = new Intent(context, VideoWithAdActivity.class);
        // The item pairs the hosted video and recipe name with the ads_preroll string and a
        // trailing 0, and goes in as a Serializable extra under the key onCreate reads back.
        intent.putExtra("extras.videoItem", new VideoItem(recipe.getHostedVideo(), recipe.getName(),
                context.getString(StringIds.ads_preroll), 0));
        return intent;
    }

    public static void start(Context context, Recipe recipe) {
        context.startActivity(createIntent(context, recipe));
    }

    /**
     * For a result: RESULT_OK when the video was watched to its end.
     */
    public static void start(Activity activity, Recipe recipe, int requestCode) {
        activity.startActivityForResult(createIntent(activity, recipe), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoItem = (VideoItem) getIntent().getSerializableExtra("extras.videoItem");
        if (videoItem == null) {
            finish();
            return;
        }
        setContentView(LayoutIds.activity_video_with_ad);
        playback = (VideoPlayerWithAdPlayback) findViewById(ViewIds.videoPlayerWithAdPlayback);
        // Both listeners are set before play(), so callbacks raised once playback starts reach
        // this activity.
        playback.playbackListener = this;
        playback.endListener = this;
        playback.setContentVideoPath(videoItem.videoUrl);
        playback.play();
    }

    /**
     * The pre-roll ad would be requested here; no ad service answers it, so the content starts at
     * once.
     */
    @Override
    public void onPlayRequested() {
        playback.playContent();
    }

    @Override
    public void onContentEnded() {
        setResult(RESULT_OK);
        finish();
    }
}
