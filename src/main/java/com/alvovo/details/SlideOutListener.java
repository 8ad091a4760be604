/*
 * Ends the activity's exit animation by setting its container GONE and clearing exiting, so
 * hideView can start a new exit.
 */
package com.alvovo.details;

import android.view.View;
import android.view.animation.Animation;

import com.belbelia.animation.AnimationListenerAdapter;

class SlideOutListener extends AnimationListenerAdapter {

    final BaseActivity activity;

    SlideOutListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        activity.container.setVisibility(View.GONE);
        activity.exiting = false;
    }
}
