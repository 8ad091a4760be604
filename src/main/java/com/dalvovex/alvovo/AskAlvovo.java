/*
 * Lets the user send a question with an optional title. The send button lives in the header, so
 * its listener is attached while the header is inflated. submitQuestion checks the input and calls
 * QuestionsApi, and onQuestionPosted reports the outcome. A result that arrives while the activity
 * is not resumed is parked in awayResult until onPostResume replays it.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.belbelia.api.ApiResult;
import com.alvovo.auth.QuestionPostCallback;
import com.alvovo.auth.QuestionsApi;
import com.manalalalem.R;

public class AskAlvovo extends DrawerActivity implements View.OnClickListener, QuestionPostCallback
{
    QuestionsApi presenter;
    EditText titleInput;
    EditText questionInput;
    /**
     * Holds at most one result that arrived while the activity was away, and is cleared before
     * that result is replayed.
     */
    ApiResult awayResult;

    public static void start(Context context)
    {
        Intent intent = new Intent(context, AskAlvovo.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey()
    {
        return false;
    }

    @Override
    protected View createHeaderView()
    {
        View header = LayoutInflater.from(this).inflate(R.layout.ab_ask_alvovo, null);
        View sendView = header.findViewById(R.id.ab_vSend);
        sendView.setOnClickListener(this);
        return header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // set the content view
        setContentView(R.layout.activity_ask_alvovo);
        presenter = new QuestionsApi(this);

        attachKeyboardHiders();
        questionInput = (EditText) findViewById(R.id.etQuestion);
        titleInput = (EditText) findViewById(R.id.etTitle);
    }

    private void submitQuestion()
    {
        String title = titleInput.getText().toString();
        String question = questionInput.getText().toString();

        // Only the question is required. An empty question shakes its field and nothing is sent,
        // while the title may be empty.
        if (TextUtils.isEmpty(question))
        {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_once);
            questionInput.startAnimation(animation);
        }
        else
        {
            // The busy state stays until onQuestionPosted handles the result.
            showBusy();
            presenter.postQuestion(title, question, this);
        }
    }

    @Override
    public void onQuestionPosted(ApiResult result)
    {
        // A result that arrives while not resumed is kept and handled in onPostResume, so the busy
        // state set in submitQuestion is cleared when the user comes back.
        if (!resumed)
        {
            awayResult = result;
            return;
        }

        hideBusy();
        if (!result.isSuccessful())
            showError(result.getErrorMessage());
        else
            showMessageDialog(getString(R.string.msg_question_successfully_added), true);
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        if (awayResult != null)
        {
            // The field is emptied first, so the replay starts from an empty slot.
            ApiResult result = awayResult;
            awayResult = null;
            onQuestionPosted(result);
        }
    }

    @Override
    public void onClick(View view)
    {
        // This listener is set only on the header's send button, so every click here submits.
        submitQuestion();
    }
}
