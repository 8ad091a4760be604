/*
 * Stores itself in Activity500.application at startup, so that class has an application context.
 * It also offers setLanguage to switch the locale, which does nothing unless a subclass returns
 * true from shouldApplyLanguage.
 */
package com.belbelia;

import android.app.Application;
import android.content.res.Configuration;

import com.belbelia.api.Activity500;

import java.util.Locale;

/**
 * The library's Application: it applies the UI language and lets Activity500 start from the
 * application context.
 */
public class BelbeLiaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the field is set by the
        // time Activity500 is used.
        Activity500.application = this;
    }

    /**
     * Sets the default locale and the resources' configuration, when shouldApplyLanguage() allows.
     */
    protected void setLanguage(String language) {
        if (!shouldApplyLanguage()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy is changed, so the current configuration object is not edited in place before
        // updateConfiguration applies it.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    protected boolean shouldApplyLanguage() {
        return false;
    }

    public String getPreferencesName() {
        // The package name plus "_preferences", the name Android's default shared preferences file
        // uses.
        return getPackageName() + "_preferences";
    }
}
