/*
 * Tests the cooking timer screen, its TimerService, the step timer inside the recipe details, and
 * the timer notification, all on Robolectric's paused main looper, so time moves only through
 * advance. setUp creates the service for each test and registers its binder, so the app's
 * bindService to TimerService connects to that same instance; it also builds the recipe placed in
 * intents. openTimer launches TimerActivity through its start helper and hands the queued start
 * intent to the same service controller, so the screen and the notification both use one service.
 * The remaining time and running state are read from TimerService's static getters.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.models.Recipe;
import com.alvovo.services.TTSService;
import com.dalvovex.alvovo.core.App;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

/** The cooking timer screen and its service, on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dalvovex.alvovo")   // so the service's System.currentTimeMillis follows the test clock
public class TimerTest {
    Application app;
    ServiceController<TimerService> service;
    TimerActivity activity;
    ActivityController<TimerActivity> screen;
    Recipe recipe;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every data source reports 60000 ms of media and no preparation delay, so any MediaPlayer
        // the service uses can prepare and play without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.buildService(TimerService.class).create();
        // Binding returns this instance's binder instead of Robolectric creating another service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class), service.get().onBind(null));
        // A minimal recipe with only an id and a name; tests read the id back from intent extras.
        recipe = Recipe.fromJson(new JSONObject("{\"id\":1,\"name\":\"شوربة العدس\"}"));
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
    }

    void openTimer(long presetMs) {
        // TimerActivity.start needs an activity to start from, and a bare one is enough; the
        // intent it starts, carrying the preset and the recipe, then builds the timer screen.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TimerActivity.start(launcher, presetMs, recipe);
        screen = Robolectric.buildActivity(TimerActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        activity = screen.get();
        // The system runs the started service's command, which puts its notification up.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
    }

    /**
     * Runs every task due within ms of looper time; advance(0) runs only what is due now.
     */
    void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String notificationTime() {
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        // The notification's RemoteViews are inflated to read the time the service wrote into
        // them.
        View v = n.contentView.apply(app, null);
        return ((TextView) v.findViewById(R.id.tvTime)).getText().toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void oneMinuteTimerCountsDownInTheNotificationAndRingsAtZero() throws Exception {
        openTimer(60000);
        // A 60000 ms preset shows as 1 in the minutes field.
        assertEquals("1", ((EditText) activity.findViewById(R.id.txtMinutes)).getText().toString());
        click(R.id.vResume);
        advance(20500);
        // 20.5 s into a 60 s count leaves 39.5 s, shown as 00:00:39, so the display drops the
        // partial second.
        assertEquals("00:00:39", notificationTime());
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        // Clicking the inflated vParent fires the click action the service set on the
        // notification.
        n.contentView.apply(app, null).findViewById(R.id.vParent).performClick();
        // The notification opens the details above the recipe list (Robolectric hands the top back first).
        assertEquals(RecipeDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RecipesListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // startsWith lets the screen show more after the seconds while still agreeing with the
        // notification.
        assertTrue(activity.timerView.getText().toString().startsWith("00:00:39"));

        // 40 s more makes 60.5 s in all, past zero.
        advance(40000);
        assertTrue(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
        Intent alarm = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.dalvovex.alvovo.TIMER_TRIGGERED", alarm.getAction());
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, ((Recipe) details.getParcelableExtra("extras.recipe")).getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linValues).getVisibility());

        // Back on the screen, the alarm stops; a new start counts from the fields again.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // The wake lock is taken before the screen comes back, so the check below can show the
        // same lock is still held and no new one was made.
        screen.pause().resume();
        advance(0);
        // The screen queued another start of the service; running its command with start id 2
        // mirrors what the system would do.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(lock == ShadowPowerManager.getLatestWakeLock() && lock.isHeld());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
        click(R.id.vResume);
        advance(1000);
        assertTrue(TimerService.isRunning());
        // Still one broadcast: a new start from the fields has not fired a second alarm within its
        // first second.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void pauseResumeResetAndStartAgain() throws Exception {
        openTimer(5 * 60000);
        click(R.id.vResume);
        advance(10000);
        click(R.id.vPause);
        // About 290000 ms remain after 10 s of a 5-minute timer.
        long paused = TimerService.getTimerMillis();
        advance(30000);
        assertEquals(paused, TimerService.getTimerMillis());
        click(R.id.vResume);
        advance(10000);
        // Ten more running seconds take off 10000, within 100 ms either way.
        assertEquals(paused - 10000, TimerService.getTimerMillis(), 100);

        click(R.id.vReset);
        assertEquals(0, TimerService.getTimerMillis());
        assertFalse(TimerService.isRunning());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linValues).getVisibility());
        ((EditText) activity.findViewById(R.id.txtMinutes)).setText("2");
        click(R.id.vResume);
        advance(1000);
        // 2 minutes typed in, then 1 s: 120000 - 1000 = 119000, so reset cleared the old count and
        // the fields were read again.
        assertEquals(119000, TimerService.getTimerMillis(), 100);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void stepTimerIconOpensTheTimerInTheRecipeAndResetClosesIt() throws Exception {
        TestServer server = TestServer.start();
        try {
            // The details screen binds to TTSService, so that service is created and its binder
            // registered for the intent before the activity is built.
            TTSService tts = Robolectric.buildService(TTSService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TTSService.class),
                    new ComponentName(app, TTSService.class), tts.onBind(null));
            RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class,
                    new Intent(app, RecipeDetailsActivity.class).putExtra("extras.recipe", recipe)).setup().get();
            LinearLayout steps = details.findViewById(R.id.lstSteps);
            // Step rows come from the server's answer, so the test waits for the first one.
            TestServer.waitFor(() -> steps.getChildCount() > 0);
            steps.getChildAt(0).findViewById(R.id.vTimer).performClick();
            advance(100);
            assertNotNull(details.getSupportFragmentManager().findFragmentByTag("Timer"));
            assertTrue(TimerService.isRunning());
            // The step timer starts at 5 minutes and runs at once; after 100 ms about 299900 ms
            // remain.
            assertEquals(5 * 60000 - 100, TimerService.getTimerMillis(), 100);
            details.findViewById(R.id.frmTimerLock).performClick();
            assertEquals(View.GONE, details.findViewById(R.id.frmTimerLock).getVisibility());

            details.findViewById(R.id.vReset).performClick();
            advance(100);
            assertNull(details.getSupportFragmentManager().findFragmentByTag("Timer"));
            // Reset removes the Timer fragment and makes the service stop itself.
            assertTrue(shadowOf(service.get()).isStoppedBySelf());

            // A reset tapped before the service has connected closes the timer too.
            steps.getChildAt(0).findViewById(R.id.vTimer).performClick();
            // Commits the fragment at once without moving the looper, so reset is tapped before
            // the binding has connected.
            details.getSupportFragmentManager().executePendingTransactions();
            details.findViewById(R.id.vReset).performClick();
            advance(100);
            assertNull(details.getSupportFragmentManager().findFragmentByTag("Timer"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void notificationOpensTheTimersRecipeBeforeTheFirstTick() throws Exception {
        recipe = Recipe.fromJson(new JSONObject("{\"id\":2,\"name\":\"فتوش\"}"));
        openTimer(60000);
        // No resume and no time advanced: the notification's click already carries recipe id 2
        // from the start intent.
        shadowOf(service.get()).getLastForegroundNotification().contentView.apply(app, null).findViewById(R.id.vParent).performClick();
        assertEquals(2, ((Recipe) shadowOf(app).getNextStartedActivity().getParcelableExtra("extras.recipe")).getId());
    }

    @Test
    public void serviceStoppedWhileTheAlarmRingsStopsVibrating() throws Exception {
        openTimer(60000);
        click(R.id.vResume);
        // 61 s is past the zero of a 60 s timer, so the alarm is ringing.
        advance(61000);
        assertTrue(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
        // Destroying the service, with no action on the screen, must end the vibration.
        service.destroy();
        assertFalse(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void detailsOpenedWithoutARecipeCloseWithoutCrashing() {
        // Only create, with no recipe extra: the activity finishes itself during create, and
        // destroy must then run without a crash.
        ActivityController<RecipeDetailsActivity> c =
                Robolectric.buildActivity(RecipeDetailsActivity.class).create();
        assertTrue(c.get().isFinishing());
        c.destroy();
    }
}
