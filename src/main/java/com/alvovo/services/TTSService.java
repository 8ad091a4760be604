/*
 * Reads recipe steps aloud, one sentence at a time, as a started and bound service. loadSegments
 * turns steps into lists of sentences, and attach sets up the speech client and listener. advance
 * then walks a segment/sentence cursor, playing each sentence's clip from a cache folder or
 * fetching it in the background with SpeechFetchTask. MediaPlayer completion and error callbacks
 * move the cursor and call advance again, so reading continues until every segment is done.
 * stopPlayback halts without moving the cursor, while reset rewinds it and deletes the cached
 * clips.
 */
package com.alvovo.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeStep;

import org.ispeech.SpeechSynthesis;
import org.ispeech.error.InvalidApiKeyException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TTSService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    // Set by stopPlayback so that a pending prepare does not start audio afterwards.
    private boolean stopped = false;
    /**
     * Speech client created in attach; fetch tasks, release and reset use it, so attach must run
     * first.
     */
    SpeechSynthesis ttsClient;

    MediaPlayer player;
    /**
     * Part of each clip file name together with the cursor, so a cached clip is reused only under
     * the same tag.
     */
    private String cacheTag = "";

    public void setCacheTag(String tag) {
        cacheTag = tag;
    }

    /**
     * True only after a prepare has completed and playback started; it guards isPlaying and stop,
     * which MediaPlayer rejects in some states.
     */
    boolean prepared = false;

    /**
     * Starting as well as binding keeps the service running after the client unbinds.
     */
    public static void start(Activity activity, ServiceConnection connection, Recipe recipe) {
        Intent intent = new Intent(activity, TTSService.class);
        intent.putParcelableArrayListExtra("SpeachList", recipe.getSteps());
        activity.startService(intent);
        activity.bindService(intent, connection,
                Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        setupPlayer();
    }

    private void setupPlayer() {
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            prepared = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new TTSBinder(this);
    }

    /**
     * One list of sentences per step; it stays null until loadSegments gets non-null steps, and
     * advance needs it set.
     */
    ArrayList<List<String>> segments;

    public void loadSegments(ArrayList<RecipeStep> steps) {
        if (steps != null) {
            segments = new ArrayList<>();
            for (RecipeStep step : steps) {
                segments.add(step.getSentences(300));
            }
        }
    }

    int sentenceIndex;
    int segmentIndex;

    /**
     * Only the sentence index moves here; advance rolls over to the next segment when it runs past
     * the end.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        sentenceIndex++;
        advance();
    }

    SegmentListener listener;

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onSegmentStopped(segmentIndex);
        }
        sentenceIndex++;
        advance();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and the sentence is skipped once, not twice.
        return true;
    }

    Activity activity;
    SpeechFetchTask fetchTask;

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!this.stopped) {
            prepared = true;
            mp.start();
            if (listener != null) {
                listener.onSentenceStarted(segmentIndex);
            }
        }
    }

    /**
     * Example with two segments of 2 and 1 sentences at (0,2): onSegmentDone(0) fires, then (1,0)
     * plays; after it, (1,1) gives onSegmentDone(1), and (2,0) gives onAllFinished.
     */
    public void advance() {
        stopped = false;
        if (segmentIndex < 0) {
            if (listener != null) {
                listener.onSegmentError(segmentIndex);
            }
            return;
        } else if (segmentIndex >= segments.size()) {
            if (listener != null) {
                listener.onAllFinished();
            }
            return;
        }

        List<String> sentences = segments.get(segmentIndex);
        // An empty or missing segment is reported and skipped instead of ending the run.
        if (sentences == null || sentences.size() == 0) {
            if (listener != null) {
                listener.onSegmentError(segmentIndex);
            }
            nextSegment();
            return;
        } else if (sentenceIndex < 0) {
            if (listener != null) {
                listener.onSegmentError(segmentIndex);
            }
            return;
        } else if (sentenceIndex >= sentences.size()) {
            if (listener != null) {
                listener.onSegmentDone(segmentIndex);
            }
            nextSegment();
            return;
        }

        String sentence = sentences.get(sentenceIndex);
        if (sentence == null) {
            if (listener != null) {
                listener.onSegmentError(segmentIndex);
            }
            nextSentence();
        } else {
            playOrFetch(sentence);
        }
    }

    private void playOrFetch(String sentence) {
        // The name depends on tag and cursor, not on the sentence text, so a clip found here is
        // played for whatever sentence sits at that position.
        File clip = new File(getClipDir(), encodeUrl(buildCacheName()));
        if (clip.exists()) {
            playFile(clip);

        } else {
            fetching = true;
            fetchTask = new SpeechFetchTask(this, new TTSFileListener(this));
            // The download runs in the background; TTSFileListener later plays the file or reports
            // the stop.
            fetchTask.execute(sentence);
            if (listener != null) {
                listener.onFetching(segmentIndex);
            }
        }
    }

    /**
     * reset must come first because setDataSource is accepted only on an idle player; audio starts
     * in onPrepared.
     */
    void playFile(File file) {
        try {
            player.reset();
            prepared = false;
            player.setDataSource(this, Uri.fromFile(file));
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void nextSegment() {
        segmentIndex++;
        sentenceIndex = 0;
        advance();
    }

    private void nextSentence() {
        sentenceIndex++;
        advance();
    }

    public boolean isFinished() {
        // Finished means the cursor sits exactly one past the last segment, where advance leaves
        // it.
        return segments == null || segmentIndex == segments.size();
    }

    /**
     * The cursor stays in place, so the next advance restarts the current sentence.
     */
    public void stopPlayback() {
        stopped = true;
        fetching = false;
        if (listener != null) {
            listener.onSegmentStopped(segmentIndex);
        }
        if (fetchTask != null) {
            fetchTask.cancel(true);
        }
        if (prepared && player != null && player.isPlaying()) {
            player.stop();
        }
    }

    boolean ready;

    public void release() {
        ttsClient.getTTSEngine().stop();
        ready = false;
    }

    /**
     * Rewinds first, so the stop event names segment 0; it then stops, deletes the clips and ends
     * with onAllFinished.
     */
    public void reset() {
        resetPosition();
        if (fetchTask != null) {
            fetchTask.cancel(true);
        }
        stopPlayback();
        prepared = false;

        clearCache();
        ttsClient.getTTSEngine().stop();
        ready = false;
        fetching = false;

        if (listener != null) {
            listener.onAllFinished();
        }
    }

    /**
     * Deletes every cached clip, then the folder; getClipDir recreates it on next use.
     */
    private void clearCache() {
        File dir = getClipDir();
        File[] files = dir.listFiles();
        for (File file : files) {
            file.delete();
        }
        dir.delete();
    }

    /**
     * Must run before advance, because fetching uses the speech client created here.
     */
    public void attach(Activity activity, SegmentListener listener) {
        this.activity = activity;
        this.listener = listener;
        initTts();
    }

    private void initTts() {
        try {
            ttsClient = SpeechSynthesis.getInstance(activity);
            ttsClient.getTTSEngine().setVoice("arabicmale");
            ttsClient.getTTSEngine().addOptionalCommand(
                    "speed",
                    String.valueOf(-2));
            ready = true;
        } catch (InvalidApiKeyException e) {
            Log.e("TTService", "Invalid API key\n" + e.getStackTrace());
            ready = false;
        }
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    /**
     * True while a download is pending; cleared by TTSFileListener, stopPlayback and reset.
     */
    boolean fetching = false;

    public boolean isFetching() {
        return fetching;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isReady() {
        return ready;
    }

    public void resetPosition() {
        sentenceIndex = 0;
        segmentIndex = 0;
    }

    public void setListener(SegmentListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity streamingActivity) {
        activity = streamingActivity;
    }

    /**
     * UTF-8 is supported on every Java platform, so the catch is not reached in practice.
     */
    static String encodeUrl(String name) {
        String encoded = null;
        try {
            encoded = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return encoded;
    }

    /**
     * Reads the cursor at call time; for example, tag r1 at segment 2, sentence 0 gives
     * tts_r1_2_0.
     */
    final String buildCacheName() {
        return "tts_" + cacheTag + "_" + segmentIndex + "_" + sentenceIndex;
    }

    final File getClipDir() {
        // mkdir runs on each call, so the folder is recreated after clearCache deletes it.
        File dir = new File(getCacheDir(), "TTS");
        dir.mkdir();
        return dir;
    }
}
