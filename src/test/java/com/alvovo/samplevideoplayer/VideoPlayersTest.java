package com.alvovo.samplevideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import com.alvovo.YoutubeActivity;
import com.alvovo.models.Recipe;
import com.app.drawable.ViewIds;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The two players: the hosted video with its pre-roll path, and the YouTube player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayersTest {
    static final String URL = "http://127.0.0.1:1/videos/sambusa.mp4";

    VideoWithAdActivity play() {
        Intent intent = VideoWithAdActivity.createIntent(RuntimeEnvironment.getApplication(),
                new Recipe().setHostedVideo(URL));
        return Robolectric.buildActivity(VideoWithAdActivity.class, intent).setup().get();
    }

    @Test
    public void hostedVideoPlaysAndIsReportedWatchedAtItsEnd() {
        VideoWithAdActivity a = play();
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(ViewIds.videoPlayer));
        assertEquals(URL, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(a.isFinishing());

        video.getOnCompletionListener().onCompletion(null);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPlaybackErrorDoesNotCountAsWatched() {
        VideoWithAdActivity a = play();
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(ViewIds.videoPlayer));
        assertTrue(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertFalse(a.isFinishing());
    }

    @Test
    public void youtubePlayerLoadsTheVideoIdItWasGiven() {
        Application app = RuntimeEnvironment.getApplication();
        YoutubeActivity.launch(app, "lentilVid01");
        Intent intent = shadowOf(app).getNextStartedActivity();
        YoutubeActivity a = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        YouTubePlayerView.Player player = ReflectionHelpers.getField(a, "player");
        assertEquals("lentilVid01", player.getVideoId());
    }
}
