/*
 * Posts the device's identifiers from DeviceManager to the clients endpoint with the auth flag
 * false. ClientSecretHandler then takes the secret out of the response for the callback.
 */
package com.alvovo.auth;

import android.content.Context;

import com.belbelia.api.ResponseParser;
import com.belbelia.device.DeviceManager;

/**
 * Registers this device with the API and receives the client secret it must keep.
 */
public class ClientRegistrar extends AlvovoApiBase {

    public ClientRegistrar(Context context) {
        super(context);
    }

    public void registerClient(ClientSecretCallback callback) {
        // The four values are read from the DeviceManager singleton when the request is built, and
        // each is sent as one form field.
        DeviceManager device = DeviceManager.getInstance();
        createRequest("POST", apiUrl("clients"), false)
                .setBodyParameter("device_id", device.getDeviceId())
                .setBodyParameter("platform", device.getPlatform())
                .setBodyParameter("os_version", device.getOsVersion())
                .setBodyParameter("gcm_id", device.getGcmId())
                .as(new ResponseParser()).setCallback(new ClientSecretHandler(this, callback));
    }
}
