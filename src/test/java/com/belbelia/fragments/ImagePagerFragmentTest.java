/*
 * Hosts ImagePagerFragment in a bare FragmentActivity, passing image URIs under KEY_IMAGES, and
 * checks the ViewPager it builds. Each test adds the fragment with commitNow and then idles the
 * main looper, so work posted during the commit has run before the pager is read.
 */
package com.belbelia.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belbelia.IdRes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's photo gallery, in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerFragmentTest {

    @Test
    public void twoImagesShowPageByPageWithTheirIndicator() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImagePagerFragment gallery = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ImagePagerFragment.KEY_IMAGES, new ArrayList<>(List.of("file:///a.png", "file:///b.png")));
        gallery.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        // Idling runs what the commit posted, such as layout, so the child and adapter checks
        // below see a populated pager.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = gallery.getView().findViewById(IdRes.glry_photos);
        assertEquals(2, pages.getAdapter().getCount());
        // Both pages are attached at once because ViewPager keeps one page on each side by
        // default, and with two images page 1 is the only neighbour of page 0.
        assertEquals(2, pages.getChildCount());
        assertNotNull(pages.getChildAt(1).findViewById(IdRes.ivImg));
        pages.setCurrentItem(1);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, gallery.getView().findViewById(IdRes.vpi).getVisibility());
    }

    @Test
    public void pagesScrolledOutOfRangeLeaveThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImagePagerFragment gallery = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ImagePagerFragment.KEY_IMAGES, new ArrayList<>(List.of("file:///a.png", "file:///b.png", "file:///c.png")));
        gallery.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = gallery.getView().findViewById(IdRes.glry_photos);
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // With three images and item 2 current, only pages 1 and 2 fall within one page of it.
        // Page 0 is therefore removed, and two children remain rather than three.
        assertEquals(2, pages.getChildCount());
    }
}
