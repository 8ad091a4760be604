package com.alvovo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.drawable.ViewIds;
import com.alvovo.ui2.ItemTag;

/**
 * Caches a step row's child views once per inflated row; it is kept in the row tag and reused when
 * the row is recycled.
 */
class StepViewHolder extends ItemTag {
    final StepAdapter adapter;
    TextView stepText;
    TextView stepNumberText;
    View timerView;
    ImageView stepImage;
    View stepImageContainer;
    ProgressBar loadingBar;

    public StepViewHolder(StepAdapter paramStepAdapter, View paramView) {
        adapter = paramStepAdapter;
        stepNumberText = (TextView) paramView.findViewById(ViewIds.tvStepNumber);
        stepText = (TextView) paramView.findViewById(ViewIds.tvStepText);
        timerView = paramView.findViewById(ViewIds.vTimer);
        stepImageContainer = paramView.findViewById(ViewIds.linStepImage);
        stepImage = (ImageView)paramView.findViewById(ViewIds.imgStepImage);
        loadingBar = (ProgressBar) paramView.findViewById(ViewIds.pbLoading);
    }
}
