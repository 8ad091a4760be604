/*
 * Shows a recipe countdown that is expanded over the screen, minimized, or triggered, and reports
 * changes to the host activity through TimerCallbacks. The countdown lives in TimerService. View
 * setup and resume call TimerService.start with this fragment as the connection,
 * onServiceConnected registers it for ticks and starts the countdown if needed, and onPause
 * unregisters and unbinds. The mode is a static field, so a recreated fragment restores it when
 * its view is built. The touch, fling, lock and measure helpers in this package call back into
 * expand, minimize and trigger.
 */
package com.dalvovex.alvovo.timer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvovex.alvovo.CountdownBinder;
import com.dalvovex.alvovo.TickListener;
import com.dalvovex.alvovo.TimerService;
import com.dalvovex.alvovo.core.DrawerActivity;
import com.dalvovex.alvovo.views.TimerView;
import com.dalvovex.alvovo.views.ViewWithMeasureListener;
import com.belbelia.typeface.KeyboardUtils;
import com.alvovo.details.BaseAdFragment;
import com.alvovo.models.Recipe;
import com.alvovo.ui2.AnimatorStrategy;
import com.manalalalem.R;

public class TimerFragment extends BaseAdFragment implements ServiceConnection, View.OnClickListener, TickListener {

	private TimerCallbacks listener;
	long duration;
	private Recipe recipe;
	private TimerService service;
	/**
	 * Set in onServiceConnected and cleared in onPause or on disconnect; stopTimer touches the
	 * service only while it is true.
	 */
	private boolean bound = false;
	/**
	 * Shared by all instances and kept across recreation; onCreateView reads it to restore the
	 * mode.
	 */
	private static TimerState state = TimerState.full;
	private TimerView timerView;
	private View upView, resetButton;
	ViewWithMeasureListener downView;
	private FrameLayout lockFrame;

	public boolean isExpanded() {
		return isVisible() && state == TimerState.full;
	}

	public static TimerFragment newInstance(long duration, Recipe recipe) {
		TimerFragment f = new TimerFragment();
		Bundle args = new Bundle();
		args.putLong("duration", duration);
		args.putParcelable("Recipe", recipe);

		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments must come from newInstance; without them this throws, and a missing duration
		// reads as 0.
		recipe = getArguments().getParcelable("Recipe");
		duration = getArguments().getLong("duration");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.dlg_timer_dialog, container,
				false);

		GestureDetector gestureDetector = new GestureDetector(getActivity(),
				new TimerFlingListener(this));


		timerView = (TimerView) rootView.findViewById(R.id.timerView);
		timerView.setOnTouchListener(new TimerTouchListener(this,gestureDetector));

		TimerService.start(getActivity(), this, recipe);

		resetButton = rootView.findViewById(R.id.vReset);
		resetButton.setOnClickListener(this);

		downView = (ViewWithMeasureListener) rootView.findViewById(R.id.vDown);
		upView = rootView.findViewById(R.id.vUp);

		// A minimized restore waits for MeasureCallback because the down view's position is not
		// known before layout.
		if (state == TimerState.triggered) {
			trigger();
		} else if (state == TimerState.minimize) {
			downView.setOnMeasureListener(new MeasureCallback(this));
		} else {
			// let the host activity know the timer is shown expanded
			if (getListener() != null) {
				listener.onExpanded(this);
			}
		}
		timerView.setOnClickListener(this);

		lockFrame = (FrameLayout) rootView.findViewById(R.id.frmTimerLock);
		lockFrame.setOnClickListener(lockClickListener);

		// The host must be a DrawerActivity, or this cast throws; its action bar height pads the
		// top of the timer.
		int topInset = ((DrawerActivity)getActivity()).getActionBarSize();
		
		rootView.findViewById(R.id.linTimer).setPadding(0, topInset, 0, 0);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	private View.OnClickListener lockClickListener = new MinimizeClickListener(
			this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vReset:
			stopTimer();
			break;
		// Taps cycle by mode: triggered stops the timer, minimized expands, expanded minimizes.
		case R.id.timerView:
			if (state == TimerState.triggered) {
				stopTimer();
			} else if (state == TimerState.minimize) {
				expand(true);
			} else {
				minimize(true);
			}
		default:
			break;
		}
	}

	/**
	 * The service is stopped and unbound only while bound, but the state returns to full either
	 * way.
	 */
	private void stopTimer() {

		if (bound) {
			service.stopRingtone();
			service.stopVibration();
			service.stopSelf();
			getActivity().unbindService(this);
		}
		state = TimerState.full;

		collapse(true);

	}

	public void trigger() {

		// The shake plays only when triggered while minimized; the state becomes triggered either
		// way.
		if (state == TimerState.minimize) {
			KeyboardUtils.startAnimation(timerView, R.anim.shake);
		}
		state = TimerState.triggered;

	}

	@Override
	public void onResume() {
		super.onResume();

		// Neither branch runs while no service has connected. A service that is not running leaves
		// the timer minimized without animation; a running one is started again with this as the
		// connection, and the host is told the current mode.
		if (service != null && !service.isRunning()) {
			minimize(false);
		} else if (service != null) {
			TimerService.start(getActivity(), this, recipe);

			if (getListener() != null) {
				if (state == TimerState.full) {
					listener.onExpanded(this);
				} else {
					listener.onMinimized(this);
				}
			}
		}
	}

	@Override
	public void onPause() {

		// Clearing the service's listener first keeps ticks from reaching a paused fragment.
		if (bound) {
			service.setListener(null);
			bound = false;
		}

		if (service != null && service.isRunning()) {
			getActivity().unbindService(this);
		}

		super.onPause();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		listener = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The binder must be a CountdownBinder. The countdown starts with duration only when it is
		// not running, so reconnecting to a running countdown does not restart it.
		bound = true;
		service = ((CountdownBinder) binder).getTimer();
		service.setListener(this);

		if (!service.isRunning()) {
			service.startTimer(duration);
		}
	}

	/**
	 * Only the activity is consulted, not a parent fragment; the result stays null until an
	 * activity implementing TimerCallbacks is found.
	 */
	private TimerCallbacks getListener() {
		if (listener != null) {
			return listener;
		} else {

			FragmentActivity activity = getActivity();
			if (activity != null && activity instanceof TimerCallbacks) {
				listener = (TimerCallbacks) activity;
			}
			return listener;
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		bound = false;
		service = null;
	}

	public void expand(boolean animated) {

		// Stops any running animation on the timer view, such as the trigger shake, before showing
		// it.
		if (timerView.getAnimation() != null) {
			timerView.getAnimation().cancel();
		}

		state = TimerState.full;

		resetButton.setVisibility(View.VISIBLE);

		Point up = getUpPoint();
		AnimatorStrategy.create().show(timerView, up.x, up.y, animated);
		lockFrame.setVisibility(View.VISIBLE);

		if (getListener() != null) {
			listener.onExpanded(this);
		}
	}

	public void minimize(boolean animated) {

		state = TimerState.minimize;
		resetButton.setVisibility(View.GONE);

		Point down = getDownPoint();
		AnimatorStrategy.create().hide(timerView, down.x, down.y, animated);
		lockFrame.setVisibility(View.GONE);

		if (getListener() != null) {
			listener.onMinimized(this);
		}
	}

	/**
	 * Unlike minimize, this leaves the state untouched; callers set it. It reports onReset rather
	 * than onMinimized. The ringtone is stopped only when a service has connected.
	 */
	public void collapse(boolean animated) {

		if (service != null)
			service.stopRingtone();

		resetButton.setVisibility(View.GONE);

		Point down = getDownPoint();
		AnimatorStrategy.create().hide(timerView, down.x, down.y, animated);
		lockFrame.setVisibility(View.GONE);

		if (getListener() != null) {
			listener.onReset(this);
		}
	}

	@Override
	public void onTick(long ms) {

		// For ms = 3725000: seconds is 3725 % 60 = 5, minutes is 62.08 % 60 = 2.08, and hours is
		// 1.03; the parts stay fractional and hours is not wrapped.
		if (ms >= 0) {
			float seconds = (float) ms / 1000.0f;
			seconds = seconds % 60.0f;

			float minutes = (float) ms / (60.0f * 1000.0f);
			minutes = minutes % 60.0f;

			float hours = (float) ms / (60.0f * 60.0f * 1000.0f);

			if (timerView != null) {
				timerView.setTime(hours, minutes, seconds);
			}
		} else {
			// negative time: the countdown is over
			minimize(false);
		}

	}

	/**
	 * Reads the view's current left and top in its parent, which are 0 before layout.
	 */
	private Point getDownPoint() {
		return new Point(downView.getLeft(), downView.getTop());
	}

	private Point getUpPoint() {
		return new Point(upView.getLeft(), upView.getTop());
	}

}
