/*
 * Minimizes the timer with animation on each tap of the view it is set on, which in TimerFragment
 * is the lock frame.
 */
package com.dalvovex.alvovo.timer;

import android.view.View;

 class MinimizeClickListener implements View.OnClickListener {
     TimerFragment fragment;

    MinimizeClickListener(TimerFragment fragment){
        this.fragment = fragment;
    }

            @Override
            public void onClick(View v) {
                fragment.minimize(true);
            }
        };
