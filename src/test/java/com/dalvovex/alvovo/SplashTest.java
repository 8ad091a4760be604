/*
 * Drives the launcher activity under Robolectric against a TestServer started before each test and
 * stopped after it, checking which screen the launcher opens next and with which extras. The
 * static helpers until, runSplash and dialogText pump the main looper with its clock moving until
 * a condition holds. That lets the splash's timed wait run, and the short real sleeps give time to
 * any work not done on the main looper. The tests cover a first and a second launch in one
 * process, a stopped server, no active network, a push registration that fails once, a pause and
 * resume while offline, and a recreate during loading.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.belbelia.IdRes;
import com.belbelia.device.DeviceManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The launcher: push and client registration, the home bundle, then Login or Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    TestServer server;
    Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper with the clock moving (the splash waits at least a second). */
    static void until(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds of wall time, not looper time, so a condition that never
        // holds fails the test instead of looping forever.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the looper clock 100 ms, so delayed posts such as the splash's
            // minimum wait run when their time comes; the 5 ms sleep leaves real time for work on
            // other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /**
     * Builds, creates and resumes the splash with a message extra, asserts that it finishes itself
     * and returns the intent it started; failedPushRegistrationIsRetried passes a null message
     * here.
     */
    static Intent runSplash(String message) throws Exception {
        Activity splash = Robolectric.buildActivity(RamadanSplashActivity.class,
                new Intent().putExtra("message", message)).setup().get();
        // The splash's minimum time passes before any answer is in: the home bundle, arriving
        // last, must open the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // peek leaves the intent queued, so the getNextStartedActivity below still returns it.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    static String dialogText(FragmentActivity a) throws Exception {
        // Waits for the splash to add a fragment and takes the first one as its dialog, reading
        // the message from the dialog's text view.
        until(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        Fragment dialog = a.getSupportFragmentManager().getFragments().get(0);
        return ((TextView) dialog.getView().findViewById(IdRes.aa_generic_dlg_tv_msg)).getText().toString();
    }


    @Test
    public void firstRunRegistersAndOpensLoginThenHome() throws Exception {
        Intent next = runSplash("hello");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra.firstLaunch", false));
        assertEquals("hello", next.getStringExtra("extra.message"));
        // One client registration and one home bundle request on the first launch; the /clients
        // count is still 1 after the second launch, so registration is not repeated.
        assertEquals(1, server.count(null, "/clients"));
        assertEquals(1, server.count(null, "/recipes/home"));
        assertTrue(DeviceManager.getInstance().isRegistered());
        assertTrue(DeviceManager.getInstance().getGcmId().length() > 0);
        // The push id the device keeps is the same one sent as gcm_id in the registration form.
        assertEquals(DeviceManager.getInstance().getGcmId(),
                server.lastRequest("/clients").getJSONObject("form").getString("gcm_id"));

        // Second launch: registered device, login already offered.
        next = runSplash("again");
        // Extras differ by target: Login gets extra.message and extra.firstLaunch, while Home gets
        // the plain message key.
        assertEquals(RamadanHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("again", next.getStringExtra("message"));
        assertEquals(1, server.count(null, "/clients"));
    }

    @Test
    public void failedBundleLoadShowsError() throws Exception {
        // Gives the device an id and a secret before the server stops; the error expected is the
        // recipes-load message, not a registration one.
        DeviceManager.getInstance().getDeviceId();
        DeviceManager.getInstance().setDeviceSecret("secret");
        server.stop();
        FragmentActivity splash = Robolectric.buildActivity(RamadanSplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.err_get_recipes_failed), dialogText(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsConnectionRequired() throws Exception {
        // A null active network makes the device look offline to the splash.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FragmentActivity splash = Robolectric.buildActivity(RamadanSplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.internet_connection_required), dialogText(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The push service does not answer the first registration. */
    @Implements(GoogleCloudMessaging.class)
    public static class FirstRegistrationFails {
        /**
         * The flag is static so the shadow keeps it between calls; the test sets it back to false
         * first, because its value would otherwise carry over from an earlier test.
         */
        static boolean failed;

        @Implementation
        protected String register(String... senderIds) throws IOException {
            // The first call throws as the push service does when it is unavailable, and every
            // later call returns a fixed id, which the test expects to become the stored push id.
            if (!failed) {
                failed = true;
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return "push-id-2";
        }
    }

    @Test
    @Config(shadows = FirstRegistrationFails.class)
    public void failedPushRegistrationIsRetried() throws Exception {
        FirstRegistrationFails.failed = false;
        assertEquals(LoginActivity.class.getName(), runSplash(null).getComponent().getClassName());
        assertEquals("push-id-2", DeviceManager.getInstance().getGcmId());
    }

    @Test
    public void pauseAndResumeWithoutNetworkShowsOneConnectionDialog() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<RamadanSplashActivity> splash = Robolectric.buildActivity(RamadanSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Pausing and resuming half a second in, while offline, must not add a second dialog; the
        // 2 s that follow give any repeated check time to show one.
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, splash.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void splashRecreatedWhileItsRecipesLoadStillGoesOn() throws Exception {
        // Uses SplashActivity itself and recreates it right after setup; the new instance must
        // still open Login once the loading begun before the recreate ends.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = c.recreate().get();   // e.g. rotated while the device registers
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
