/*
 * Hosts the questions list fragment and sends each selection to QuestionDetailsActivity, while the
 * header's more button opens AskAlvovo.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.alvovo.ui.QuestionListener;
import com.alvovo.ui.QuestionsFragment;
import com.alvovo.models.Question;
import com.manalalalem.R;

public class QuestionsActivity extends DrawerActivity implements View.OnClickListener, QuestionListener {

    private QuestionsFragment questionsFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey() {
        return true;
    }

    @Override
    protected View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.ab_questions, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_questions);

        // On a fresh start the fragment is added under the tag "questions" and the transaction is
        // run at once, so the fragment exists before onCreate returns. After recreation, the
        // fragment manager restores it and it is looked up by that same tag, so the two tags must
        // match.
        if (savedInstanceState == null) {
            questionsFragment = QuestionsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.frmQuestionsContainer, questionsFragment, "questions").commit();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            questionsFragment = (QuestionsFragment) getSupportFragmentManager().findFragmentByTag("questions");
        }
        findViewById(R.id.ab_vMore).setOnClickListener(this);
    }

    @Override
    public void onQuestionSelected(QuestionsFragment fragment, Question question) {
        QuestionDetailsActivity.start(this, question);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_vMore: {
                AskAlvovo.start(this);
            } break;
        }
    }
}
