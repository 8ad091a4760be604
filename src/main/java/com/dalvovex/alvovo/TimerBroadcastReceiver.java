/*
 * Final receiver of the ordered timer-finished broadcast, which runs after every other receiver
 * has had it. If none of them set the "Received" flag in the result extras, it opens the recipe
 * details screen for the timed recipe over its parent back stack. In either case the service
 * leaves the foreground and its notification is removed.
 */
package com.dalvovex.alvovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

class TimerBroadcastReceiver extends BroadcastReceiver {
    final TimerService service;

    TimerBroadcastReceiver(TimerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing true creates an empty bundle when no receiver set extras, so getBoolean returns
        // false and the screen is opened.
        Bundle bundle = getResultExtras(true);
        if (!bundle.getBoolean("Received")) {
            // Launch app
            Intent resultIntent = new Intent(service, RecipeDetailsActivity.class);
            // The recipe and remaining time come from the service's static fields, not from the
            // broadcast intent.
            resultIntent.putExtra("extras.recipe", TimerService.currentRecipe);
            resultIntent.putExtra("extras.timer", TimerService.timerMillis);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(service);
            stackBuilder.addParentStack(RecipeDetailsActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            stackBuilder.startActivities();

            // Remove the notification
            service.stopForeground(true);
        } else {
            service.stopForeground(true);
        }
    }
}
