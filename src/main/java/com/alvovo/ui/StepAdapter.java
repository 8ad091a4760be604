/*
 * Binds each RecipeStep to a row with its number, its text at the fragment's size, the highlight
 * and loading bar from the two indices, a timer icon for timed steps and an optional image.
 * PreparationStepsFragment sets the indices and then calls refresh. Taps on a step image or timer
 * come back to this adapter's onClick, which forwards them to the fragment's RecipeImageListener.
 */
package com.alvovo.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvovo.models.Image;
import com.alvovo.models.RecipeStep;
import com.alvovo.ui2.ItemListAdapter;

import java.util.List;

/**
 * Renders recipe steps into a LinearLayout. It marks one step as highlighted (selectedIndex) and
 * one as loading (loadingIndex); -1 for either means none.
 */
class StepAdapter extends ItemListAdapter<RecipeStep> {
    final PreparationStepsFragment fragment;
    int selectedIndex = -1;
    private int loadingIndex = -1;

    public StepAdapter(PreparationStepsFragment fragment, LinearLayout container, List<RecipeStep> steps) {
        super(container, LayoutIds.item_step, steps);
        this.fragment = fragment;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setLoadingIndex(int index) {
        loadingIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(LayoutIds.item_step, container, false);
            StepViewHolder holder = new StepViewHolder(this, convertView);
            // The image listener is attached once, when the row is created; this adapter's onClick
            // handles the tap.
            holder.stepImage.setOnClickListener(this);
            convertView.setTag(holder);
        }

        StepViewHolder holder = (StepViewHolder) convertView.getTag();
        RecipeStep step = getItem(position);
        holder.stepNumberText = (TextView) convertView.findViewById(ViewIds.tvStepNumber);
        holder.stepNumberText.setText(String.valueOf(step.getStepNumber()));
        holder.stepText = (TextView) convertView.findViewById(ViewIds.tvStepText);
        // The size is applied in pixels; at 0 the layout's size is kept.
        if (fragment.textSize > 0) {
            holder.stepText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.textSize);
        }
        holder.stepText.setText(step.getText());
        // The selected state of the spoken step's text drives its highlight.
        holder.stepText.setSelected(position == selectedIndex);

        if (position == loadingIndex) {
            holder.loadingBar.setVisibility(View.VISIBLE);
        } else {
            holder.loadingBar.setVisibility(View.GONE);
        }

        // Only steps with a time above 0 show the timer. Its tag is the row holder, so onClick can
        // find the step, and INVISIBLE keeps the row's spacing for steps without a timer.
        if (step.getTime() > 0) {
            holder.timerView.setVisibility(View.VISIBLE);
            holder.timerView.setTag(holder);
            holder.timerView.setOnClickListener(this);
        } else {
            holder.timerView.setVisibility(View.INVISIBLE);
        }

        if (step.hasImage()){
            holder.stepImageContainer.setVisibility(View.VISIBLE);
            // The tag holds the image URL both for the reload check below and for the tap handler.
            String previous = (String)holder.stepImage.getTag();
            holder.stepImage.setTag(step.getImage());
            // Reload only when the recycled view showed another image
            if (!step.getImage().equals(previous))
                ImageLoader.getInstance().displayImage(step.getImage(), holder.stepImage);
        }
        else{
            // Clearing the tag and drawable keeps a recycled row from showing an old image, and
            // from skipping the load when it gets that URL again.
            holder.stepImageContainer.setVisibility(View.GONE);
            holder.stepImage.setTag(null);
            holder.stepImage.setImageDrawable(null);
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // An image tap sends its URL as an Image to the host; an empty tag is ignored.
        if (view.getId() == ViewIds.imgStepImage) {
            String imageUrl = (String)view.getTag();
            if (!TextUtils.isEmpty(imageUrl) && fragment.getRecipeHost() != null){
                fragment.getRecipeHost().onImageSelected(new Image().setUrl(imageUrl));
            }
        } else if (view.getId() == ViewIds.vTimer && fragment.getRecipeHost() != null) {
            // The timer icon's tag is its row holder, whose position is the step's index.
            fragment.getRecipeHost().onTimerSelected(getItem(((StepViewHolder) view.getTag()).position));
        }
    }
}
