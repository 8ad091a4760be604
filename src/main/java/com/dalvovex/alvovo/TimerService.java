/*
 * Foreground service that counts down a recipe timer. start both binds to and starts it, and
 * onStartCommand records the recipe, posts the ongoing notification and holds a partial wake lock.
 * Ticks run as a Runnable posted on a Handler created with the service. startTimer, pause, resume
 * and reset manage that runnable and the paused and running flags, and notifyListener reports the
 * remaining time to one TickListener. onTimerFinished rings the alarm, vibrates and sends an
 * ordered broadcast. The recipe, the remaining time and the running flag are static, so other
 * classes read them without a binding.
 */
package com.dalvovex.alvovo;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import com.alvovo.models.Recipe;
import com.manalalalem.R;

import java.util.Locale;

public class TimerService extends Service {
    /**
     * Set from the intent on each start command, and read by the notification, the broadcast
     * receiver and getCurrentRecipe.
     */
    static Recipe currentRecipe;
    /**
     * Remaining countdown in milliseconds; startTimer sets it, reset zeroes it, and notifyListener
     * reports it clamped at 0.
     */
    static long timerMillis = 0;
    private static boolean running = false;
    TickListener listener;
    /**
     * resume sets this to the current time just before ticking again; reset clears it to 0.
     */
    long countedUntil = 0;
    Handler handler = new Handler();
    long lastTick = 0;
    Runnable tickRunnable = new CountdownTickRunnable(this);
    private Ringtone ringtone;
    private Vibrator vibrator;
    private CountdownBinder binder = new CountdownBinder(this);
    private PowerManager.WakeLock wakeLock;
    /**
     * Timestamp of the first notification, reused on every later one so the shown time stays
     * fixed; onDestroy clears it to 0.
     */
    private long startTime = 0;
    /**
     * Starts true, so a freshly created service counts as paused until startTimer or resume is
     * called.
     */
    private boolean paused = true;

    public static Recipe getCurrentRecipe() {
        return currentRecipe;
    }

    /**
     * Binds first with BIND_AUTO_CREATE, then also starts the service, so the caller gets a binder
     * and the service keeps running after the caller unbinds.
     */
    public static void start(Context context, ServiceConnection connection,
                             Recipe recipe) {
        Intent intent = new Intent(context, TimerService.class);
        intent.putExtra("Recipe", recipe);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        currentRecipe = intent.getParcelableExtra("Recipe");
        showNotification();

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off; it is taken once and
        // onDestroy releases it.
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "recipe_timer");
            wakeLock.acquire();
        }

        // START_REDELIVER_INTENT makes the system restart a killed service with this same intent,
        // so the recipe extra is read again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static long getTimerMillis() {
        return timerMillis;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    /**
     * running stays true until reset (also run when the countdown finishes) or onDestroy; pause
     * does not clear it.
     */
    public void startTimer(long millis) {
        running = true;
        paused = false;
        timerMillis = millis;
        // Resuming does the first post of the tick runnable.
        resume();
    }

    public void pause() {
        handler.removeCallbacks(tickRunnable);
        paused = true;
    }

    public void resume() {
        paused = false;
        // countedUntil moves to now, so the next tick starts from the moment of resuming.
        countedUntil = System.currentTimeMillis();
        // Removing before posting keeps a single pending tick even if resume is called while the
        // timer is already ticking.
        handler.removeCallbacks(tickRunnable);
        handler.post(tickRunnable);
    }

    public void reset() {
        running = false;
        paused = true;
        timerMillis = 0;
        countedUntil = 0;
        handler.removeCallbacks(tickRunnable);
        // The notification is redrawn so that it shows 00:00:00 after the reset.
        showNotification();
    }

    public static boolean isRunning() {
        return running;
    }

    public boolean isPaused() {
        return paused;
    }

    final void onTimerFinished() {
        // The alarm ringtone is looked up once and reused on later finishes.
        if (ringtone == null) {
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);
        }
        ringtone.play();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern: start at once, vibrate 1000 ms, pause 1000 ms; repeat index 0 loops it from the
        // start until stopVibration cancels it.
        long[] pattern = new long[]{0, 1000, 1000};
        vibrator.vibrate(pattern, 0);

        // Send broadcast
        Intent intent = new Intent("com.dalvovex.alvovo.TIMER_TRIGGERED");
        intent.putExtra("Recipe", currentRecipe);
        TimerBroadcastReceiver receiver = new TimerBroadcastReceiver(this);
        // Ordered broadcast with no permission and an initial code of -1; the
        // TimerBroadcastReceiver is the final result receiver, so it runs after all other
        // receivers.
        sendOrderedBroadcast(intent, null, receiver, null, -1, null, null);
    }

    final void showNotification() {
        RemoteViews customLayout = new RemoteViews(getPackageName(), R.layout.notif_timer);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContent(customLayout)
                .setOnlyAlertOnce(true);

        // Open the recipe details on click
        Intent resultIntent = new Intent(this, RecipeDetailsActivity.class);
        resultIntent.putExtra("extras.recipe", currentRecipe);
        resultIntent.putExtra("extras.timer", timerMillis);

        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(RecipeDetailsActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent, so a click opens
        // the recipe with the current time.
        customLayout.setOnClickPendingIntent(R.id.vParent, stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

        // Splits timerMillis for display; for example, 3,725,000 ms gives 3725 % 60 = 5 seconds,
        // 62.08 % 60 = 2 minutes and 1.03 hours, shown as "01:02:05".
        float seconds = timerMillis / 1000.0f % 60.0f;
        float minutes = timerMillis / 60000.0f % 60.0f;
        float hours = (float) timerMillis / 3600000.0f;
        customLayout.setTextViewText(R.id.tvTime,
                String.format(Locale.US,
                        "%02d:%02d:%02d",
                        (int) hours, (int) minutes, (int) seconds));

        Notification notification = builder.build();
        // The stored start time is reused so that each redraw keeps the same "when" value.
        if (startTime != 0) {
            notification.when = startTime;
        } else {
            startTime = notification.when;
        }
        // Always id 1, so each call replaces the same ongoing notification.
        startForeground(1, notification);
    }

    public void stopRingtone() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    public void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wakeLock != null) {
            wakeLock.release();
        }
        wakeLock = null;
        // running is static, so without this line isRunning would still report true after the
        // service is gone.
        running = false;
        paused = true;
        startTime = 0;
        stopRingtone();
        stopVibration();
        handler.removeCallbacks(tickRunnable);
    }

    public void notifyListener() {
        if (listener != null) {
            // Negative remaining time is reported as 0.
            listener.onTick(Math.max(0, timerMillis));
        }
    }
}
