/*
 * Runs the app's start as a manual check, not a test of results: it prints what it finds and
 * returns early instead of failing. start builds the launcher and saves a screenshot of it. It
 * then pumps the looper until another activity is started or 20 s of wall time pass, builds that
 * activity and prints its visible texts. home then sets the flag saying Login was already shown,
 * repeats the launch and expects the home screen. NATIVE graphics mode and the fixed 360x640 dp
 * xhdpi qualifiers make the drawn bitmaps hold real pixels at a set size.
 */
package com.dalvovex.alvovo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.manalalalem.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric against the server stand-in: the launcher screen (saved as
 * target/screenshots/start.png) and the screen it opens next, whose name and texts are printed;
 * then a second start, which opens the home screen (target/screenshots/home.png).
 * Run with: mvn -q test -Dtest=StartApp (mvn test skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer server = TestServer.start();
        try {
            // The screenshot is taken right after setup, before the looper clock has moved, so it
            // shows the launcher as first laid out.
            Activity splash = Robolectric.buildActivity(RamadanSplashActivity.class).setup().get();
            File png = screenshot(splash, new File("target/screenshots/start.png"));
            long end = System.currentTimeMillis() + 20000;
            // This is the same wait as SplashTest's until, but it never fails: on timeout the loop
            // just ends and next is null.
            while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
            }
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("STARTED " + splash.getClass().getName() + ", screenshot " + png.getPath());
            if (next == null) {
                System.out.println("The splash did not go on within 20 s.");
                return;
            }
            // The next screen is built from the class named in the intent and is given that
            // intent, so it sees the splash's extras.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // One second of looper time lets posted work and layout finish before the texts are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("NEXT SCREEN " + screen.getClass().getName() + ":" + texts);
            // Runs before finally stops the server, so the second start still gets answers.
            home();
        } finally {
            server.stop();
        }
    }

    /**
     * A second start, with the sign-in screen already shown once, goes to the home screen: its
     * sections, scrolled through from top to bottom, are saved as target/screenshots/home.png.
     */
    static void home() throws Exception {
        // The preferences file name comes from SplashActivity's canonical name; setting loginShown
        // there is what sends this second start to Home instead of Login.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.class.getCanonicalName() + ".prefs", 0)
                .edit().putBoolean("loginShown", true).commit();
        Activity splash = Robolectric.buildActivity(RamadanSplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Any other target, or none, is printed, and the method returns without a screenshot.
        if (next == null || !next.getComponent().getClassName().equals(RamadanHomeActivity.class.getName())) {
            System.out.println("A second start did not open the home screen: " + next);
            return;
        }
        RamadanHomeActivity home = Robolectric.buildActivity(RamadanHomeActivity.class, next).setup().get();
        // 30 rounds move the clock 3 s in all, each with 20 ms of real time for answers handled
        // off the main thread.
        for (int i = 0; i < 30; i++) {   // the server's answers, then the frames that lay them out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Draws the first child of svContainer instead of the window, so the picture has the full
        // content height, not only the part on screen.
        View sections = ((ViewGroup) home.findViewById(com.manalalalem.R.id.svContainer)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(sections.getWidth(), sections.getHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled first and pixels the
        // views leave unpainted get this colour.
        bitmap.eraseColor(0xFFFFF8EE);
        sections.draw(new Canvas(bitmap));
        // No mkdirs here: the folder comes from the screenshot call in start.
        File png = new File("target/screenshots/home.png");
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(sections, texts);
        System.out.println("HOME (second start), sections saved as " + png.getPath() + ":" + texts);
    }

    static void collectTexts(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped along with all of its children; only the
        // view's own visibility is checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text comes first; an empty text falls back to the hint in brackets, and a view with
            // neither adds nothing.
            if (text.length() > 0) {
                out.append("\n  ").append(text);
            } else if (hint != null && hint.length() > 0) {
                out.append("\n  [").append(hint).append("]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static File screenshot(Activity activity, File out) throws Exception {
        // idle runs what is due now without moving the clock, so pending posts run before the
        // decor view is measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The mkdirs result is not checked; if the folder still does not exist, FileOutputStream
        // throws.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
