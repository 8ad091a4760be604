/*
 * Provides device facts and a small persisted store for a device id, a device secret and a push
 * registration id, all kept in one private preferences file. init must be called with the
 * application before getInstance, which otherwise throws. The single instance reads that file
 * lazily and caches values in its fields. Reads fall back from the field to the stored value, and
 * writes update both and commit synchronously. The push id is tied to the app version code, so a
 * version change makes it read as empty.
 */
package com.belbelia.device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceManager {
	private static Application application;
	private static DeviceManager instance = null;
	/**
	 * An empty string means not yet loaded, and each getter treats an empty field as a miss and
	 * goes to preferences.
	 */
	private String deviceId = "";
	private String gcmId = "";
	private String deviceSecret = "";

	private DeviceManager() {

	}

	public static void init(Application application) {
		DeviceManager.application = application;
	}

	/**
	 * The application check comes first, so a call before init never creates an instance; after
	 * that the instance is created once, on the first call.
	 */
	public static DeviceManager getInstance() {
		if (application == null) {
			throw new IllegalStateException("DeviceManager not initialized");
		}
		if (instance == null) {
			instance = new DeviceManager();
		}
		return instance;
	}

	private SharedPreferences getPrefs() {
		return application.getSharedPreferences("aa_device_pref",
				Context.MODE_PRIVATE);
	}

	/**
	 * Looks in the field, then in preferences, and only builds a new id when both are empty; the
	 * built id is committed so later launches reuse it, e.g. Build.SERIAL followed by ":-" on a
	 * device with no telephony id.
	 */
	public String getDeviceId() {
		if (deviceId.length() == 0) {
			deviceId = getPrefs().getString("device_id", "");
		}
		if (deviceId.length() == 0) {
			deviceId = buildDeviceId();
			getPrefs().edit().putString("device_id", deviceId).commit();
		}
		return deviceId;
	}

	/**
	 * Any failure, including a missing service or a null id, yields "-", so buildDeviceId always
	 * has a second part after the colon.
	 */
	private String getTelephonyDeviceId() {
		String deviceId = "-";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) application
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();
			if (deviceId == null) {
				deviceId = "-";
			}
		} catch (Exception ex) {
			deviceId = "-";
		}
		return deviceId;
	}

	private String buildDeviceId() {
		return Build.SERIAL + ":" + getTelephonyDeviceId();
	}

	public String getPlatform() {
		return "Android";
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getAppVersionName() {
		String version = "Unknown";
		try {
			version = application.getPackageManager().getPackageInfo(
					application.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ex) {
		}
		return version;
	}

	public int getAppVersionCode() {
		int version = -1;
		try {
			version = application.getPackageManager().getPackageInfo(
					application.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	public String getDeviceSecret() {
		if (deviceSecret.length() == 0) {
			deviceSecret = getPrefs().getString("device_secret", "");
		}
		return deviceSecret;
	}

	/**
	 * Null is stored as an empty string, so isRegistered then reports false.
	 */
	public synchronized void setDeviceSecret(String v) {
		if (null == v) {
			v = "";
		}
		deviceSecret = v;
		getPrefs().edit().putString("device_secret", v).commit();
	}

	/**
	 * Reading also writes, because setGcmId stamps the current version code on each call. A
	 * missing version defaults to the current one, so a first read keeps the id. Stored version 12
	 * with current 13 gives an empty id, saved again under 13.
	 */
	public String getGcmId() {
		String registeredGcmId = gcmId;
		if (TextUtils.isEmpty(registeredGcmId)) {
			registeredGcmId = getPrefs().getString("device_gcm", "");
		}
		// Drop the stored id when it was saved under another app version.
		int currentVersion = getAppVersionCode();
		int registeredVersion = getPrefs().getInt("gcm_app_version",
				currentVersion);
		if (registeredVersion != currentVersion) {
			registeredGcmId = "";
		}
		setGcmId(registeredGcmId);
		return registeredGcmId;
	}

	public void setGcmId(String gcmId) {
		this.gcmId = gcmId;
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("device_gcm", gcmId);
		editor.putInt("gcm_app_version", getAppVersionCode());
		editor.commit();
	}

	/**
	 * buildDeviceId never returns an empty string, so getDeviceId is never empty and the result
	 * depends on whether a secret is stored.
	 */
	public boolean isRegistered() {
		return !(TextUtils.isEmpty(getDeviceId()) || TextUtils
				.isEmpty(getDeviceSecret()));

	}

	/**
	 * Avoids repeating the maker name: maker "samsung" with model "SM-X" gives "Samsung SM-X",
	 * while a model that already starts with the maker is only capitalised.
	 */
	public String getDeviceModel() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Only the first character can change; null or empty input gives "".
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}
}
