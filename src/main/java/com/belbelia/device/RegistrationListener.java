/*
 * Callback for the push registration outcome; fresh separates an id already stored from a newly
 * requested one.
 */
package com.belbelia.device;

public interface RegistrationListener {
	public void onRegistered(String gcmId, boolean fresh);
}
