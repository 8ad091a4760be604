/*
 * Downloads one sentence's synthesized audio off the main thread, writes it into the service's
 * clip cache, and hands the file to a FileReadyListener on the main thread. On any failure it
 * hands over null instead. The cache file name is fixed when the task is built, so the clip is
 * stored under the position that was current when the fetch began.
 */
package com.alvovo.services;

import android.os.AsyncTask;

import org.ispeech.error.BusyException;
import org.ispeech.error.NoNetworkException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class SpeechFetchTask extends AsyncTask<String, Void, File> {

    private final String cacheName;

    @Override
    protected File doInBackground(String... params) {
        return downloadAudio(params);
    }

    @Override
    protected void onPostExecute(File file) {
        deliverFile(file);
    }


    final TTSService service;
    private FileReadyListener callback;
    private final File cacheDir;

    SpeechFetchTask(TTSService service, FileReadyListener listener) {
        this.service = service;
        this.callback = listener;
        cacheDir = service.getClipDir();
        // Taken now, on the calling thread, because the service's cursor may move before the
        // background download finishes.
        cacheName = service.buildCacheName();
    }

    /**
     * Uses only the first parameter as the text to synthesize. Returns null if the client gives no
     * data or any caught exception occurs; the listener treats null as a stopped segment.
     */
    protected File downloadAudio(String... params) {
        String str = params[0];
        File out = null;
        try {
            byte[] data = service.ttsClient.downloadByteArray(str);
            if (data != null) {
                File target = new File(cacheDir, TTSService.encodeUrl(cacheName));
                FileOutputStream fos = new FileOutputStream(target);
                try {
                    fos.write(data);
                } catch (IOException e) {
                    // A partly written file would later be found and played as the cached clip.
                    target.delete();
                    throw e;
                } finally {
                    // Closing in finally releases the stream whether the write succeeded or
                    // failed.
                    fos.close();
                }
                out = target;
            }

        } catch (BusyException e) {
            e.printStackTrace();
        } catch (NoNetworkException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Runs on the main thread after doInBackground; AsyncTask skips it when the task was
     * cancelled, so a cancelled fetch never reaches the listener.
     */
    protected void deliverFile(File file) {
        super.onPostExecute(file);
        if (callback != null) {
            callback.onFileReady(file);
        }
    }

}
