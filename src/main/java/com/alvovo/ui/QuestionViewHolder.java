/*
 * Holds the views of one question row, looked up once when QuestionAdapter creates the row. It
 * also connects the row's card view to the adapter's shared click listener.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.drawable.ViewIds;

public class QuestionViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView excerptText;
    public TextView timeText;
    public TextView viewCountText;
    /**
     * Shown or made INVISIBLE by QuestionAdapter depending on whether the question has an answer.
     */
    public View answeredMark;
    final QuestionAdapter adapter;

    public QuestionViewHolder(QuestionAdapter adapter, View view, View.OnClickListener clickListener) {
        super(view);
        this.adapter = adapter;
        titleText = (TextView) view.findViewById(ViewIds.tvTitle);
        excerptText = (TextView) view.findViewById(ViewIds.tvExcerpt);
        timeText = (TextView) view.findViewById(ViewIds.tvTime);
        viewCountText = (TextView) view.findViewById(ViewIds.tvViewCount);
        answeredMark = view.findViewById(ViewIds.vAnswered);
        // Only the card view takes taps; the listener reads a Question from the tag of the view
        // that was tapped.
        view.findViewById(ViewIds.vCard).setOnClickListener(clickListener);
    }
}
