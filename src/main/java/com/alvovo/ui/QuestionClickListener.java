/*
 * Forwards a tap on a question card to the fragment's QuestionListener. It acts only when the
 * tagged question has an answer and a listener is found.
 */
package com.alvovo.ui;

import android.view.View;

import com.alvovo.models.Question;

class QuestionClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;

    QuestionClickListener(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Question question = (Question) view.getTag();
        if (question.hasAnswer() && adapter.fragment.getListener() != null) {
            adapter.fragment.getListener().onQuestionSelected(adapter.fragment, question);
        }
    }
}
