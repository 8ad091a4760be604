/*
 * Obtains a push registration id once per app version, reusing the id stored by DeviceManager and
 * otherwise running a RegisterTask in the background. Results go to the given context only when it
 * implements RegistrationListener. The single instance holds the context, messaging client and
 * last id, which RegisterTask reads and writes directly. DeviceManager must be initialised before
 * register is called.
 */
package com.belbelia.device;

import android.content.Context;

import com.belbelia.AppConfig;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.concurrent.atomic.AtomicInteger;

public class GcmRegistrar {
	/**
	 * Read once, when the class is loaded.
	 */
	static final String senderId = AppConfig.getGcmSenderId();
	private static GcmRegistrar instance;

	GoogleCloudMessaging gcm;
	AtomicInteger attemptCount = new AtomicInteger();
	Context context;
	/**
	 * Set while a RegisterTask is in flight; the task clears it when it finishes.
	 */
	boolean registering = false;
	String registrationId = "";

	public static GcmRegistrar getInstance(Context context) {
		if (instance == null) {
			instance = new GcmRegistrar(context);
		}
		return instance;
	}

	private GcmRegistrar(Context context) {
		this.context = context;
	}

	/**
	 * A stored id is reported at once with fresh false. Otherwise one background registration
	 * starts, and the registering flag keeps repeated calls from starting another until it
	 * finishes.
	 */
	public void register(Context context) {
		this.context = context;
		gcm = GoogleCloudMessaging.getInstance(context);
		registrationId = DeviceManager.getInstance().getGcmId();
		if (registrationId.isEmpty()) {
			if (!registering) {
				registering = true;
				registerInBackground();
			}
		} else {
			registering = false;
			notifyListener(context, false);
		}
	}
	
	/**
	 * A task that finishes after this still saves its id, but reaches no listener, because a null
	 * context is not a RegistrationListener.
	 */
	public void clearContext(){
		context = null;
	}

	void notifyListener(Context context, boolean fresh) {
		if (context instanceof RegistrationListener) {
			RegistrationListener listener = (RegistrationListener) context;
			listener.onRegistered(registrationId, fresh);
		}
	}

	private void registerInBackground() {
		new RegisterTask(this).execute(null, null, null);
	}

	/**
	 * Persists through DeviceManager, which records the current app version with the id.
	 */
	void saveRegistrationId(Context context, String registrationId) {
		DeviceManager.getInstance().setGcmId(registrationId);
	}

}
