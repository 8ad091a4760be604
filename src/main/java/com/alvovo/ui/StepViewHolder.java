/*
 * Holds the views of one step row, found once when StepAdapter inflates it, so a recycled row
 * rebinds through these fields.
 */
package com.alvovo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.drawable.ViewIds;
import com.alvovo.ui2.ItemTag;

class StepViewHolder extends ItemTag {
    final StepAdapter adapter;
    TextView stepText;
    TextView stepNumberText;
    /**
     * StepAdapter sets this view's tag to the holder itself, so its timer tap can find the step.
     */
    View timerView;
    /**
     * The tag holds the URL of the image now shown, or null when there is none.
     */
    ImageView stepImage;
    View stepImageContainer;
    /**
     * Visible only on the row whose step is being fetched.
     */
    ProgressBar loadingBar;

    public StepViewHolder(StepAdapter adapter, View view) {
        this.adapter = adapter;
        stepNumberText = (TextView) view.findViewById(ViewIds.tvStepNumber);
        stepText = (TextView) view.findViewById(ViewIds.tvStepText);
        timerView = view.findViewById(ViewIds.vTimer);
        stepImageContainer = view.findViewById(ViewIds.linStepImage);
        stepImage = (ImageView)view.findViewById(ViewIds.imgStepImage);
        loadingBar = (ProgressBar) view.findViewById(ViewIds.pbLoading);
    }
}
