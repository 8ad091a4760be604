/*
 * Callback through which QuestionsFragment reports a question the user picked.
 */
package com.alvovo.ui;

import com.alvovo.models.Question;

public interface QuestionListener {
    void onQuestionSelected(QuestionsFragment fragment, Question question);
}
