package com.dalvovex.alvovo;

import android.view.View;

class TimerCloseListener implements View.OnClickListener {
    final TimerActivity activity;

    TimerCloseListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the timer screen without calling the timer service.
        activity.finish();
    }
}
