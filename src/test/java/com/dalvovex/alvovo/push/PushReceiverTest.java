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
import com.belbelia.prefs.BasePrefs;
import com.dalvovex.alvovo.AboutActivity;
import com.dalvovex.alvovo.RamadanSplashActivity;
import com.parse.Parse;

import java.lang.reflect.Method;

import org.junit.After;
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
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BasePrefs.init(app);
        if (!(Boolean) parse(Parse.class, "isInitialized")) {
            Parse.initialize(new Parse.Configuration.Builder(app).applicationId("recipes")
                    .clientKey("recipes-android").server("http://127.0.0.1:9/parse/").build());
        }
    }

    @After
    public void tearDown() throws Exception {
        resetParse();
    }

    /** Parse may be set up once per process: undo it after a test that did. */
    public static void resetParse() throws Exception {
        Object plugins = parse(Class.forName("com.parse.ParseCorePlugins"), "getInstance");
        Method reset = plugins.getClass().getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(plugins);
        parse(Class.forName("com.parse.ParsePlugins"), "reset");
    }

    private static Object parse(Class<?> type, String name) throws Exception {
        Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(null);
    }

    private void open(String data) {
        Intent push = new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", data);
        new PushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unclaimedAlertOpensTheSplashWithTheMessage() {
        open("{\"alert\":\"Iftar in 10 minutes\"}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RamadanSplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Iftar in 10 minutes", next.getStringExtra("message"));
    }

    @Test
    public void alertIsShownByTheScreenInFront() {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        open("{\"alert\":\"Iftar in 10 minutes\"}");
        assertNull("claimed: no splash", shadowOf(app).getNextStartedActivity());
        TextView message = (TextView) ((DialogFragment) about.get().getSupportFragmentManager().findFragmentByTag(""))
                .getDialog().findViewById(IdRes.aa_generic_dlg_tv_msg);
        assertEquals("Iftar in 10 minutes", message.getText().toString());

        about.pause();
        open("{\"alert\":\"Suhur soon\"}");
        assertEquals("Suhur soon", shadowOf(app).getNextStartedActivity().getStringExtra("message"));
    }

    @Test
    public void videoOpensThePlayerOverTheSplash() {
        open("{\"video\":\"http://127.0.0.1/videos/1.mp4\",\"alert\":\"New episode\"}");
        Intent player = shadowOf(app).getNextStartedActivity();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(RamadanSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(VideoWithAdActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getSerializableExtra("extras.videoItem") instanceof VideoItem);
    }

    @Test
    public void badDataOpensTheSplashWithNoMessage() {
        open("not json");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RamadanSplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("message"));
    }
}
