/*
 * Drives PushReceiver directly with the OPEN push intent and checks where a tapped push leads.
 * With no screen in front, an alert opens the splash with the alert text. With a screen in front,
 * that screen shows the alert in a dialog. A video starts the player and the splash, and
 * unparsable data opens a bare splash. Every case goes through open(), which builds the intent,
 * calls onReceive and drains the main looper. The results are then read from the application's
 * shadow record of started activities.
 */
package com.dalvovex.alvovo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.alvovo.samplevideoplayer.VideoItem;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;
import com.belbelia.IdRes;
import com.dalvovex.alvovo.AboutActivity;
import com.dalvovex.alvovo.RamadanSplashActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tapped push (Parse's OPEN action) with a video, an alert, or bad data. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    /**
     * Re-read before each test because Robolectric gives every test a new application, so the
     * record of started activities begins empty.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void open(String data) {
        Intent push = new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", data);
        new PushReceiver().onReceive(app, push);
        // Runs anything the receiver posted to the main thread; without it, posted activity starts
        // or dialogs would not exist yet when the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unclaimedAlertOpensTheSplashWithTheMessage() {
        open("{\"alert\":\"Iftar in 10 minutes\"}");
        // Each getNextStartedActivity call removes one recorded start, and it gives null once none
        // are left.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RamadanSplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Iftar in 10 minutes", next.getStringExtra("message"));
    }

    @Test
    public void alertIsShownByTheScreenInFront() {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        open("{\"alert\":\"Iftar in 10 minutes\"}");
        // Null means the resumed AboutActivity took the alert, so no activity was started at all.
        assertNull("claimed: no splash", shadowOf(app).getNextStartedActivity());
        // The dialog fragment is found under the empty tag, and the message view is looked up
        // inside the dialog's own window, not the activity's.
        TextView message = (TextView) ((DialogFragment) about.get().getSupportFragmentManager().findFragmentByTag(""))
                .getDialog().findViewById(IdRes.aa_generic_dlg_tv_msg);
        assertEquals("Iftar in 10 minutes", message.getText().toString());

        // Once the screen is paused, nothing is in front, so the next alert falls back to the
        // splash and carries its text as the message extra.
        about.pause();
        open("{\"alert\":\"Suhur soon\"}");
        assertEquals("Suhur soon", shadowOf(app).getNextStartedActivity().getStringExtra("message"));
    }

    @Test
    public void videoOpensThePlayerOverTheSplash() {
        open("{\"video\":\"http://127.0.0.1/videos/1.mp4\",\"alert\":\"New episode\"}");
        // Exactly two starts are expected: the one removed first must be the player, and the
        // second the splash.
        Intent player = shadowOf(app).getNextStartedActivity();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(RamadanSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(VideoWithAdActivity.class.getName(), player.getComponent().getClassName());
        // Only the type of the attached item is checked, not the video address it holds.
        assertTrue(player.getSerializableExtra("extras.videoItem") instanceof VideoItem);
    }

    @Test
    public void badDataOpensTheSplashWithNoMessage() {
        // onReceive must not throw on text that is not JSON: the splash still opens, just with no
        // message extra.
        open("not json");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RamadanSplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("message"));
    }
}
