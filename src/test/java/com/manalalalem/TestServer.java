/*
 * Gives tests a real HTTP server on loopback. start() picks an unused port and launches the Python
 * script on it. It waits for the script's "listening" line, then points AlvovoApiBase and
 * PrintActivity at the new server. An instance keeps only the process and port. requests(),
 * lastRequest() and count() all fetch the server's _log again over a plain HttpURLConnection, so
 * they see every request up to that moment. The static helpers serve Ion, whose answers reach the
 * app through Robolectric's paused main looper. waitFor and settle idle that looper in a loop,
 * holdAnswers blocks Ion's reactor thread, and one shared waker thread keeps that reactor from
 * stalling.
 */
package com.manalalalem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.alvovo.auth.AlvovoApiBase;
import com.dalvovex.alvovo.PrintActivity;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.ion.Ion;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the server stand-in (python3 stubs/server/server.py PORT) on a free loopback port for a test,
 * and points the app's API clients at it. requests() lists what the server has received so far.
 */
public class TestServer {
    /**
     * Static and never cleared, so it spans every server started in this JVM.
     */
    private static final Set<Integer> USED_PORTS = new HashSet<>();
    /**
     * Created by the first start() only, since later starts find it set; it keeps running after
     * servers are stopped.
     */
    private static Thread reactorWaker;
    private final Process process;
    private final int port;

    private TestServer(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    /**
     * Starts a fresh server (its own data, no users signed in), sets AlvovoApiBase's base URL and
     * PrintActivity's dialog page, and grants the app the network permissions its connectivity checks read.
     */
    public static TestServer start() throws Exception {
        // Granted on every start, because each test gets a new application whose permissions begin
        // ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // A port of an earlier test's server is never taken again: the HTTP client may still pool a
        // kept-alive connection to it.
        int port;
        do {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        } while (!USED_PORTS.add(port));
        // The script path is relative, so tests must run with the project root as the working
        // directory. redirectErrorStream merges stderr into the output read below, so the first
        // line of a startup traceback ends up in the exception message.
        Process p = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        // Blocks until the script prints its first line or exits; null means the process ended
        // with no output.
        String line = out.readLine();
        if (line == null || !line.startsWith("listening")) {
            p.destroy();
            throw new IllegalStateException("server stand-in did not start: " + line);
        }
        // Keeps reading the merged output after startup; if nothing read it, the pipe could fill
        // up and block the Python process.
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) { }
        });
        // A daemon, so it never keeps the JVM alive. It also ends by itself when the process is
        // destroyed, because readLine then returns null.
        drain.setDaemon(true);
        drain.start();
        if (reactorWaker == null) {
            reactorWaker = wakeReactor(Ion.getDefault(RuntimeEnvironment.getApplication()).getServer());
        }
        TestServer server = new TestServer(p, port);
        // Static setters: each start() replaces the URLs the previous test's server set, so the
        // app's clients only talk to the newest server.
        AlvovoApiBase.setBaseUrl(server.apiUrl());
        PrintActivity.setPrintDialogUrl(server.baseUrl() + "cloudprint/dialog.html");
        return server;
    }

    /**
     * AndroidAsync 2.1.6's reactor can lose the wakeup for a task posted from another thread just
     * before it selects (its selectNow clears the wakeup), and then sleeps until its next timer, so a
     * request stalls until Ion's 30 s timeout. A daemon thread wakes Ion's reactor every 20 ms.
     */
    private static Thread wakeReactor(AsyncServer reactor) {
        Thread waker = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(20);
                    // Skipped while the reactor is not running; the empty task exists only to wake
                    // the reactor's select.
                    if (reactor.isRunning()) {
                        reactor.post(() -> { });
                    }
                }
            } catch (InterruptedException ignored) { }
        });
        waker.setDaemon(true);
        waker.start();
        return waker;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The API root the clients use: baseUrl() + "mobile/api/v1/". */
    public String apiUrl() {
        return baseUrl() + "mobile/api/v1/";
    }

    /** Every request received so far: {method, path, query{}, form{}, authorization}. */
    public JSONArray requests() throws Exception {
        return new JSONArray(get("_log"));
    }

    /** The body of a GET of baseUrl() + path. */
    public String get(String path) throws Exception {
        // There is no status check: getInputStream throws an IOException for an HTTP error status,
        // so a bad path fails the test instead of returning a body.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The last request whose path ends with the given text, or null. */
    public JSONObject lastRequest(String pathEnd) throws Exception {
        JSONArray all = requests();
        // Searched from the end, so when several requests match, the most recent one is returned.
        for (int i = all.length() - 1; i >= 0; i--) {
            if (all.getJSONObject(i).getString("path").endsWith(pathEnd)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** How many requests of that method (any method when null) to a path ending so were received. */
    public int count(String method, String pathEnd) throws Exception {
        int n = 0;
        JSONArray all = requests();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            // For example, count(null, "articles/sections") counts every request whose path ends
            // with that text, whatever its method, while count("POST", ...) would leave out GETs.
            if ((method == null || r.getString("method").equals(method)) && r.getString("path").endsWith(pathEnd)) n++;
        }
        return n;
    }

    public void stop() {
        // Only the child process is killed; the base URLs set by start() keep pointing at the dead
        // port until the next start().
        process.destroy();
    }

    /** Runs the paused main looper until the condition holds (Ion answers there), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after the condition is false, so a condition that already
        // holds returns without any idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            // Idling runs the main-thread work that delivered answers have queued; the 5 ms sleep
            // gives the reactor and the server time before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Holds Ion's reactor, at most 5 s, until the latch is counted down, so answers come later. */
    public static CountDownLatch holdAnswers() {
        CountDownLatch hold = new CountDownLatch(1);
        // The posted task occupies the reactor thread, so Ion handles nothing until the latch is
        // counted down or 5 s pass; an interruption simply ends the hold early.
        Ion.getDefault(RuntimeEnvironment.getApplication()).getServer().post(() -> { try { hold.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { } });
        return hold;
    }

    /** Runs the paused main looper for about a second, so an answer the server has sent reaches the app. */
    public static void settle() throws InterruptedException {
        // 50 rounds of idling and a 20 ms sleep come to about 1 s, with the looper drained after
        // every sleep.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
