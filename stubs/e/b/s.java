// Stand-in for the cloud speech SDK's synthesis client (the code names it e.b.s): speaks the text with Debian's espeak-ng and returns its WAV bytes.
package e.b;

import android.app.Activity;

import e.b.b.b_2;
import e.b.b.c_2;
import e.b.b.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class s {
    private static s instance;

    private final Engine engine = new Engine();

    private s() {
    }

    /** The one client of this process. The local engine needs no API key, so c_2 is never thrown. */
    public static synchronized s a(Activity activity) throws c_2 {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    /** The engine settings (voice, options) and its stop control. */
    public Engine a() {
        return engine;
    }

    /**
     * Speaks text into WAV bytes. b_2 when another text is being spoken, d_2 when espeak-ng cannot
     * be run; null when the speech was stopped or espeak-ng failed.
     */
    public byte[] a(String text) throws b_2, d_2 {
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
    public static final class Engine {
        /** Words per minute of espeak-ng at speed 0; each speed step is a tenth of it. */
        static final int BASE_WPM = 175;

        private int speed;
        private Process running;

        /** The voice asked for. espeak-ng speaks every text with its Arabic voice, the language of the app. */
        public void a(String voice) {
        }

        /** Sets an option; "speed" (a signed step, 0 = normal) is the one the engine knows. */
        public void b(String name, String value) {
            if ("speed".equals(name)) {
                speed = Integer.parseInt(value);
            }
        }

        /** Stops the text being spoken, if any. */
        public synchronized void d() {
            if (running != null) {
                running.destroy();
            }
        }

        synchronized Process start() throws b_2, d_2 {
            if (running != null) {
                throw new b_2("the engine is speaking another text");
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
                throw new d_2("cannot run espeak-ng", e);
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
