/*
 * Base for typed preference stores: each subclass names its file through getPrefsName, and the
 * helpers read or commit single values there. init must be called with the application first,
 * because getPrefs uses the static app field shared by all subclasses. Writes use commit, so they
 * finish synchronously, and the put methods that return a value report whether the write
 * succeeded.
 */
package com.belbelia.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class BasePrefs {
	private static Application app;

	public static void init(Application application) {
		BasePrefs.app = application;
	}

	abstract protected String getPrefsName();

	/**
	 * Fetched on each call, asking the subclass for the file name each time.
	 */
	protected SharedPreferences getPrefs() {
		String prefName = getPrefsName();
		return app.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	protected boolean putBoolean(String name, boolean value) {
		return getPrefs().edit().putBoolean(name, value).commit();
	}

	protected boolean getBooleanOrTrue(String propertyName) {
		return getBoolean(propertyName, true);
	}

	protected boolean getBoolean(String propertyName, boolean defaultValue) {
		return getPrefs().getBoolean(propertyName, defaultValue);
	}

	protected float getFloat(String propertyName, float defaultValue) {
		return getPrefs().getFloat(propertyName, defaultValue);
	}

	protected float getFloatOrZero(String propertyName) {
		return getFloat(propertyName, 0);
	}

	protected boolean putFloat(String propertyName, float value) {
		return getPrefs().edit().putFloat(propertyName, value).commit();
	}

	/**
	 * Returns null when the key is missing, where the other getters take a default.
	 */
	protected String getString(String propertyName) {
		return getPrefs().getString(propertyName, null);
	}

	protected boolean putString(String propertyName, String value) {
		return getPrefs().edit().putString(propertyName, value).commit();
	}

	/**
	 * The commit result is discarded here and in remove.
	 */
	protected void putLong(String propertyName, long value) {
		getPrefs().edit().putLong(propertyName, value).commit();
	}

	protected void remove(String propertyName) {
		getPrefs().edit().remove(propertyName).commit();
	}

}
