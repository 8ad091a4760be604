package com.belbelia.device;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Runs registration off the main thread. The result travels through the owner's fields, not the
 * returned message.
 */
class RegisterTask extends AsyncTask<Object, Object, Object> {
	final GcmRegistrar owner;

	RegisterTask(GcmRegistrar owner) {
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String msg = "";
		try {
			if (owner.gcm == null) {
				owner.gcm = GoogleCloudMessaging.getInstance(owner.context);
			}
			owner.registrationId = owner.gcm.register(GcmRegistrar.senderId);
			msg = "Device registered, registration ID=" + owner.registrationId;

		} catch (IOException ex) {
			msg = "Error :" + ex.getMessage();
			// Reset to empty, so onPostExecute saves nothing after a failure.
			owner. registrationId = "";
		}
		return msg;
	}

	@Override
	protected void onPostExecute(Object msg) {
		if (!TextUtils.isEmpty(owner.registrationId)) {
			owner.saveRegistrationId(owner.context, owner.registrationId);
		}
		// Notified with fresh true even after a failure, in which case the id is empty.
		// registering is cleared last, so a new register call can start another task.
		owner.notifyListener(owner.context, true);
		owner.registering = false;
	}
}
