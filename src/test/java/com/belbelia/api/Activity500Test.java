/*
 * Feeds an HTML error page to ResponseParser and checks two things: parsing fails, and as a side
 * effect an Activity500 is started that shows the page in its WebView. The started intent is taken
 * from the application shadow and reused to build the screen, so both the launch and what it
 * renders are checked.
 */
package com.belbelia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A server answer that is not JSON (an error page) is shown in Activity500. */
@RunWith(RobolectricTestRunner.class)
public class Activity500Test {

    @Test
    public void htmlAnswerOpensActivity500WithIt() {
        String page = "<html><body><h1>500 Internal Server Error</h1></body></html>";
        ApiResult result = new ResponseParser().parseResponse(page);
        assertFalse(result.isSuccessful());

        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity500.class.getName(), shown.getComponent().getClassName());
        Activity500 screen = Robolectric.buildActivity(Activity500.class, shown).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The WebView is read as the first child of the content frame, so this depends on
        // Activity500 setting it as that frame's first view.
        WebView web = (WebView) content.getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
