package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.dalvovex.alvovo.views.TimerView;
import com.alvovo.models.Recipe;
import com.manalalalem.R;

/**
 * Activity to display a countdown timer.
 */
public class TimerActivity extends DrawerActivity implements View.OnClickListener {

    /**
     * Starts the timer screen with its fields preset from timeMillis, for the recipe that the
     * notification and the alarm open.
     */
    public static void start(Context context, long timeMillis, Recipe recipe) {
        Intent intent = new Intent(context, TimerActivity.class);
        intent.putExtra("extra.time", timeMillis);
        intent.putExtra("extras.recipe", recipe);
        context.startActivity(intent);
    }

    /** The countdown duration in milliseconds. */
    private long durationMillis;
    /** The layout containing user-controlled timer ranges. */
    View linValues;
    /** The timer view. */
    TimerView timerView;
    /** The state of the timer service connection. */
    boolean bound = false;
    /** The switcher holding the resume or pause view. */
    ViewSwitcher resumeSwitcher;
    /** The bound timer service. */
    TimerService timerService;
    /** Invoked when a service connection-related event is fired. */
    private ServiceConnection serviceConnection = new TimerServiceConnection(this);
    /** Invoked when a timer-related event is fired. */
    TickListener timerListener = new TimerTickListener(this);

    /** The input box for hours. */
    EditText hoursInput;
    /** The input box for minutes. */
    EditText minutesInput;
    @Override
    protected View createHeaderView() {
        // Create the action bar from the header resource.
        final View actionBarView = getLayoutInflater().inflate(R.layout.ab_timer_activity, null, false);

        // Set up button for closing.
        View closeView = actionBarView.findViewById(R.id.ab_vBack);
        closeView.setOnClickListener(new TimerCloseListener(this));
        return actionBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        // Get views.
        linValues = findViewById(R.id.linValues);
        timerView = (TimerView)findViewById(R.id.timerView);
        timerView.reset();
        resumeSwitcher = (ViewSwitcher)findViewById(R.id.swithcerResume);
        hoursInput = (EditText)findViewById(R.id.txtHours);
        minutesInput = (EditText)findViewById(R.id.txtMinutes);

        if (getIntent().getExtras() != null)
        {
            durationMillis = getIntent().getExtras().getLong("extra.time");
            // Hours wrap at 24 and minutes at 60, and seconds are dropped. For example, 5,400,000
            // ms gives 1 h 30 m, and 90,000,000 ms (25 h) shows 1 h.
            int hours = (int)((durationMillis / (1000*60*60)) % 24);
            int minutes = (int)((durationMillis / (1000*60)) % 60);
            hoursInput.setText(String.valueOf(hours));
            minutesInput.setText(String.valueOf(minutes));
        }
        // Add listeners.
        setClickListeners(this, R.id.vResume, R.id.vPause, R.id.vReset);
    }

    /** Handles all click events invoked by this screen. */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vResume:
                // Clicks are ignored until the service connection is up.
                if (!bound) {
                    return;
                }
                // A timer already in the service is resumed. Otherwise a new one is built from the
                // inputs.
                if (TimerService.isRunning()) {
                    timerService.resume();
                } else {
                    String hours = hoursInput.getText().toString();
                    String minutes = minutesInput.getText().toString();
                    int hourCount = 0;
                    int minuteCount = 0;
                    if(!TextUtils.isEmpty(hours))
                    {
                        // Hours are capped at 9. Minutes are not capped, so 0 h 90 m runs for 90
                        // minutes.
                        hourCount = Integer.parseInt(hours);
                        if(hourCount>9){
                            hourCount = 9;
                        }
                    }
                    if(!TextUtils.isEmpty(minutes))
                    {
                        minuteCount = Integer.parseInt(minutes);
                    }

                    // For example, 1 h 30 m gives (3600 + 1800) * 1000 = 5,400,000 ms. The product
                    // is computed in int before widening to long.
                    durationMillis = ((hourCount*60*60) + (minuteCount*60))*1000;
                    // One second or less starts nothing and leaves the views unchanged. With whole
                    // minutes, that means only 0 h 0 m.
                    if(durationMillis >1000) {
                        timerService.startTimer(durationMillis);
                    }
                    else
                        return;
                }
                // The switcher advances only after a timer has actually started or resumed.
                resumeSwitcher.showNext();
                linValues.setVisibility(View.INVISIBLE);
                hideKeyboard();
                break;
            case R.id.vPause:
                if (!bound) {
                    return;
                }
                timerService.pause();
                resumeSwitcher.showNext();
                break;
            case R.id.vReset:
                if (!bound) {
                    return;
                }
                // This forces the first child rather than toggling, whatever is shown now.
                resumeSwitcher.setDisplayedChild(0);
                timerService.reset();
                timerView.reset();
                linValues.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Binding happens on every resume, and onPause always unbinds, so the two stay paired.
        super.onResume();
        // Attempt to bind to the timer service.
        TimerService.start(this, serviceConnection, (Recipe) getIntent().getParcelableExtra("extras.recipe"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop timer if not running.
        if (isFinishing() && bound && !TimerService.isRunning()) {
            // The service stops only when the screen is leaving for good and no timer is counting,
            // so a running timer outlives the screen.
            timerService.stopSelf();
        }
        // Remove listeners from the timer.
        if (bound) {
            // The listener is detached so the service holds no listener for this paused screen.
            timerService.setListener(null);
        }
        unbindService(serviceConnection);
    }
}
