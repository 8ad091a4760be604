/*
 * Base for activities that places every layout set by resource id inside a shared frame holding a
 * busy overlay and a content area. A busy counter drives the overlay: a positive count shows it
 * and hides the soft keyboard, and zero or less hides it. A subclass can name a view that animates
 * while busy. Dialogs go through a generic dialog fragment whose listener can finish the activity.
 */
package com.belbelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.app.drawable.Anim;
import com.belbelia.IdRes;
import com.belbelia.LayoutRes;
import com.belbelia.fragments.dialogs.GenericDialogFragment;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {

    public int getBusyAnimationViewId() {
        return 0;//no animation view id, default
    }

    protected boolean isBusyEnabled() {
        return true;
    }

    /**
     * Net count of outstanding busy requests; the overlay is visible only while it is above 0.
     */
    protected int busyCount = 0;

    private int actionBarHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, which is why this happens in
        // onCreate.
        if (!isBusyEnabled())
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
    }

    public Activity activity;

    @Override
    public void setContentView(int layoutResID) {

        // The layout is not set directly; the base layout becomes the content view and the layout
        // is inflated into its content frame.
        super.setContentView(LayoutRes.aa_activity_base);
        ViewGroup parent = (ViewGroup) findViewById(IdRes.aa_frm_contents);
        ViewGroup busyContainer = (ViewGroup) findViewById(IdRes.relBusyContainer);
        busyContainer.addView(createBusyView());
        getLayoutInflater().inflate(layoutResID, parent);
        // A delta of 0 just applies the current count, so with a count of 0 the new overlay starts
        // GONE.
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

    protected void changeBusyCount(int delta) {

        // Without the busy container the delta is dropped and the count stays as it was.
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
                v = findViewById(getBusyAnimationViewId());
                if (v != null) {
                    if (busyCount > 0) {
                        // Example: a count going from 0 to 1 starts the radar animation on that
                        // view; falling back to 0 clears it.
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

    /**
     * Displays an alert dialog, with a listener for a ok button
     **/
    public GenericDialogFragment showDialog(Object title, Object text,
                                            Object okbutton, boolean quitOnDismiss) {

        GenericDialogFragment dialog = null;

        try {
            dialog = GenericDialogFragment.newInstance(this, title, text, okbutton);
            dialog.setListener(new BaseActivityDialogFinishListener(this, quitOnDismiss));
            // If showing throws IllegalStateException the method returns null, so callers must
            // check the result.
            dialog.show(getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            dialog = null;
        }

        return dialog;
    }

}
