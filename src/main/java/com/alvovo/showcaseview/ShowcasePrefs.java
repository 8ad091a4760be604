/*
 * Stores one boolean per tip key in the "showcase" preferences; a key never marked reads false, so
 * shouldShow stays true until markShown runs.
 */
package com.alvovo.showcaseview;

import com.belbelia.prefs.BasePrefs;

/**
 * Remembers which tips were shown, so each appears once.
 */
public class ShowcasePrefs extends BasePrefs {

    @Override
    protected String getPrefsName() {
        return "showcase";
    }

    public boolean shouldShow(String key) {
        return !getBoolean(key, false);
    }

    public void markShown(String key) {
        putBoolean(key, true);
    }
}
