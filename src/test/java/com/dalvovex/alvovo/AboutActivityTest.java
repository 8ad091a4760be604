/*
 * Checks AboutActivity's rows. Each social page row starts an ACTION_VIEW intent for the URL held
 * in its string resource. The WhatsApp share row depends on that package being installed. In the
 * second test the package is installed through the package manager shadow before the activity is
 * built, because its row's visibility is read straight after setup.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.belbelia.prefs.BasePrefs;
import com.manalalalem.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** About: the page rows open their pages; the WhatsApp row shares the app link, or is hidden. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        // BasePrefs.init receives the application before each test, ahead of any activity being
        // built.
        BasePrefs.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageRowsOpenTheirPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int[] rows = {R.id.vFacebookPage, R.id.vTwitterPage, R.id.vYoutubePage};
        int[] pages = {R.string.facebook_page, R.string.twitter_page, R.string.youtube_page};
        // Rows and page strings are paired by index, so the two arrays must keep the same length
        // and order.
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the intent from its own click.
            Intent opened = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(about.getString(pages[i])), opened.getData());
        }
        assertEquals("no WhatsApp here: the share row is hidden", View.GONE,
                about.findViewById(R.id.linShareWhatsapp).getVisibility());
    }

    @Test
    public void whatsAppRowSharesTheAppLink() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Installing the package is what turns the share row visible; the first test, without it,
        // finds the row GONE.
        packages.installPackage(whatsapp);
        packages.setApplicationIcon("com.whatsapp", new ColorDrawable(Color.GREEN));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View row = about.findViewById(R.id.linShareWhatsapp);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // Only the package name is required in the text, so the wording around it is not pinned.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(about.getPackageName()));
    }
}
