// Stand-in for the iSpeech SDK's SpeechSynthesis: speaks the text with Debian's espeak-ng and returns its WAV bytes.
package org.ispeech;

import android.app.Activity;

import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesis {
    private static SpeechSynthesis instance;

    private final TTSEngine engine = new TTSEngine();

    private SpeechSynthesis() {
    }

    /** The one client of this process. The local engine needs no API key, so InvalidApiKeyException is never thrown. */
    public static synchronized SpeechSynthesis getInstance(Activity activity) throws InvalidApiKeyException {
        if (instance == null) {
            instance = new SpeechSynthesis();
        }
        return instance;
    }

    /** The engine settings (voice, options) and its stop control. */
    public TTSEngine getTTSEngine() {
        return engine;
    }

    /**
     * Speaks text into WAV bytes. BusyException when another text is being spoken, NoNetworkException when espeak-ng cannot
     * be run; null when the speech was stopped or espeak-ng failed.
     */
    public byte[] downloadByteArray(String text) throws BusyException, NoNetworkException {
        Process process = engine.start();
        try {
            OutputStream in = process.getOutputStream();
            in.write(text.getBytes(StandardCharsets.UTF_8));
            in.close();
            ByteArrayOutputStream wav = new ByteArrayOutputStream();
            InputStream out = process.getInputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = out.read(buf)) > 0; ) {
                wav.write(buf, 0, n);
            }
            int exit = process.waitFor();
            return exit == 0 && wav.size() > 0 ? wav.toByteArray() : null;
        } catch (IOException e) {
            // The process was stopped while speaking.
            return null;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return null;
        } finally {
            engine.finished(process);
        }
    }

    /** The speech engine: one espeak-ng process at a time. */
    public static final class TTSEngine {
        /** Words per minute of espeak-ng at speed 0; each speed step is a tenth of it. */
        static final int BASE_WPM = 175;

        private int speed;
        private Process running;

        /** The voice asked for. espeak-ng speaks every text with its Arabic voice, the language of the app. */
        public void setVoice(String voice) {
        }

        /** Sets an option; "speed" (a signed step, 0 = normal) is the one the engine knows. */
        public void addOptionalCommand(String name, String value) {
            if ("speed".equals(name)) {
                speed = Integer.parseInt(value);
            }
        }

        /** Stops the text being spoken, if any. */
        public synchronized void stop() {
            if (running != null) {
                running.destroy();
            }
        }

        synchronized Process start() throws BusyException, NoNetworkException {
            if (running != null) {
                throw new BusyException("the engine is speaking another text");
            }
            List<String> cmd = new ArrayList<String>();
            cmd.add("espeak-ng");
            cmd.add("-v");
            cmd.add("ar");
            cmd.add("-b");
            cmd.add("1");
            cmd.add("-s");
            cmd.add(String.valueOf(Math.max(80, BASE_WPM + speed * BASE_WPM / 10)));
            cmd.add("--stdout");
            try {
                running = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            } catch (IOException e) {
                throw new NoNetworkException("cannot run espeak-ng", e);
            }
            return running;
        }

        synchronized void finished(Process process) {
            if (running == process) {
                running = null;
            }
        }
    }
}
