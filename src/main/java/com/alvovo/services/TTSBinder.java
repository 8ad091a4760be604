/*
 * Binder returned by TTSService.onBind that gives bound clients a direct reference to the service.
 */
package com.alvovo.services;

import android.os.Binder;

public class TTSBinder extends Binder {
    final TTSService service;

    public TTSBinder(TTSService service) {
        this.service = service;
    }

    public TTSService getService() {
        return service;
    }
}
