/*
 * Base for fragment activities that, like BaseActivity, nests each layout set by resource id in a
 * shared frame with a busy overlay driven by a counter. showBusy and hideBusy move that counter by
 * one each, so every showBusy needs one matching hideBusy before the overlay goes away. It also
 * offers helpers for click listeners, dialogs, toasts, text, keyboard hiding on touch, and a
 * cached action bar height.
 */
package com.belbelia.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.drawable.Anim;
import com.belbelia.AttrResources;
import com.belbelia.IdRes;
import com.belbelia.LayoutRes;
import com.belbelia.StringRes;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.belbelia.typeface.KeyboardUtils;

public abstract class BaseFragmentActivity extends FragmentActivity {

    public int getBusyAnimationViewId() {
        return 0;//no animation view id, default
    }

    protected boolean isBusyEnabled() {
        return true;
    }

    protected int busyCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
    }

    public Activity activity;

    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(LayoutRes.aa_activity_base);
        ViewGroup parent = (ViewGroup) findViewById(IdRes.aa_frm_contents);

        ViewGroup busyContainer = (ViewGroup) findViewById(IdRes.relBusyContainer);
        busyContainer.addView(createBusyView());

        getLayoutInflater().inflate(layoutResID, parent);

        // A delta of 0 only applies the current count, hiding the new overlay when no busy request
        // is open.
        changeBusyCount(0);
    }

    @Override
    public void setContentView(View view) {

        super.setContentView(LayoutRes.aa_activity_base);
        ViewGroup parent = (ViewGroup) findViewById(IdRes.aa_frm_contents);
        parent.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new RuntimeException("No implemented");
    }

    public View createBusyView() {
        return getLayoutInflater().inflate(LayoutRes.aa_default_lock, null);
    }

    public void showBusy() {
        changeBusyCount(1);
    }

    public void hideBusy() {
        changeBusyCount(-1);
    }

    protected void changeBusyCount(int delta) {

        // The count moves only when the busy container is in the layout; otherwise the delta is
        // lost.
        View v = findViewById(IdRes.relBusyContainer);
        if (v != null) {
            busyCount += delta;

            Log.d("LC", "~" + busyCount);
            if (busyCount > 0) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            v.setVisibility(busyCount > 0 ? View.VISIBLE : View.GONE);
        }

        int viewId = getBusyAnimationViewId();

        try {
            if (viewId != 0) {
                // Example: with a count going from 0 to 1 the radar animation starts on this view;
                // at 0 it is cleared.
                v = findViewById(getBusyAnimationViewId());
                if (v != null) {
                    if (busyCount > 0) {
                        Animation animation = AnimationUtils.loadAnimation(this, Anim.aa_radar);
                        v.startAnimation(animation);
                    } else {
                        v.clearAnimation();
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    protected void setClickListeners(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            // Every id must resolve to a view in the current layout; a missing one makes
            // findViewById return null and the call throw.
            findViewById(id).setOnClickListener(listener);
        }
    }

    public GenericDialogFragment showDialog(Object title, Object text) {
        // Uses the app's OK string resource as the button label and does not finish the activity.
        return showDialog(title, text, StringRes.aa_dialog_button_ok);
    }

    public GenericDialogFragment showDialog(Object title, Object text, Object okButton) {
        return showDialog(title, text, okButton, false);
    }

    /**
     * Displays an alert dialog, with a listener for a ok button
     **/
    public GenericDialogFragment showDialog(Object title, Object text,
                                            Object okbutton, boolean quitOnDismiss) {

        GenericDialogFragment dialog = null;

        try {
            dialog = GenericDialogFragment.newInstance(this, title, text, okbutton);
            dialog.setListener(new BaseFragmentActivityDialogFinishListener(this, quitOnDismiss));
            // If showing throws IllegalStateException, null is returned; callers must check.
            dialog.show(getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            dialog = null;
        }

        return dialog;
    }

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    protected void setTextViewText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void showToast(Object message) {
        // An Integer is read as a string resource id; anything else goes through String.valueOf,
        // so null shows as "null".
        if (message instanceof Integer) {
            message = getString((Integer) message);
        } else {
            message = String.valueOf(message);
        }
        Toast.makeText(this, (String) message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    protected void attachKeyboardHiders() {
        // Starts the walk at the window's content root, so the whole set layout is covered; call
        // it after setContentView.
        attachKeyboardHider(getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private void attachKeyboardHider(View view) {
        // Every view but an EditText, groups included, gets a listener that hides the keyboard on
        // touch; EditTexts keep a visible cursor instead.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new TouchHideKeyboardListener(this));
        } else {
            ((EditText) view).setCursorVisible(true);
        }

        // Recursion reaches every descendant present now, so views added after this call get no
        // listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachKeyboardHider(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Cached action bar height in pixels; 0 means not yet resolved.
     */
    private int actionBarHeight = 0;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int getActionBarSize() {

        if (actionBarHeight != 0) {
            return actionBarHeight;
        }

        TypedValue tv = new TypedValue();

        // Above Honeycomb the framework attribute is used; at Honeycomb and below, the app's own
        // attribute.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        } else {

            getTheme().resolveAttribute(AttrResources.actionBarSize, tv, true);
        }
        // Converts the resolved dimension to pixels for the current display; if it comes out 0 the
        // lookup repeats on the next call.
        actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        return actionBarHeight;
    }

}
