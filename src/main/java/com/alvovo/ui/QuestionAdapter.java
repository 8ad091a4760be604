/*
 * Binds loaded questions to RecyclerView rows: title, a short excerpt, time, view count and an
 * answered mark. Each row's root view is tagged with its question, and all rows share one
 * QuestionClickListener. QuestionsFragment fills the list through addQuestion and then notifies
 * the adapter itself.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;
import com.app.drawable.StringIds;
import com.alvovo.models.Question;

import java.util.ArrayList;

class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {
    final QuestionsFragment fragment;
    /**
     * Grows only through addQuestion, which does not notify the RecyclerView; the caller must call
     * notifyDataSetChanged.
     */
    ArrayList<Question> questions = new ArrayList<Question>();
    private View.OnClickListener clickListener = new QuestionClickListener(this);

    public QuestionAdapter(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_question, parent, false);
        return new QuestionViewHolder(this, view, clickListener);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        Question question = questions.get(position);
        String excerpt = "";

        String text = question.getText();
        // The text is cut to 120 characters, then back to its last space, and "..." is added. For
        // example, "Hello world" becomes "Hello..."; text with no space is kept whole plus "...".
        // Empty text leaves the excerpt empty.
        if (!TextUtils.isEmpty(text)) {
            text = text.substring(0, Math.min(text.length(), 120));
            excerpt = text.substring(0, text.contains(" ")
                    ? text.lastIndexOf(" ")
                    : text.length()) + "...";
        }
        holder.titleText.setText(question.getSummary());
        // The excerpt is parsed as HTML, so markup in the question text is rendered and not shown
        // raw.
        holder.excerptText.setText(Html.fromHtml(excerpt));
        holder.timeText.setText(question.getCreatedAt());

        holder.viewCountText.setText(fragment.getString(StringIds.view_count_fmt, question.getViews()));
        // INVISIBLE rather than GONE keeps the row layout the same for questions without an
        // answer.
        holder.answeredMark.setVisibility(question.hasAnswer() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setTag(question);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public void addQuestion(Question question) {
        questions.add(question);
    }
}
