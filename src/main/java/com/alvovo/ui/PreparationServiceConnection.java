/*
 * Passes the bound TTSService into PreparationStepsFragment and syncs playback right away. On
 * disconnect it clears the fragment's reference, so the fragment's null checks then skip service
 * calls.
 */
package com.alvovo.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alvovo.services.TTSBinder;

class PreparationServiceConnection implements ServiceConnection {
    final PreparationStepsFragment fragment;
    PreparationServiceConnection(PreparationStepsFragment fragment) {  this.fragment = fragment;}


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.fragment.ttsService = ((TTSBinder) service).getService();
        this.fragment.syncPlayback();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.fragment.ttsService = null;
    }
}
