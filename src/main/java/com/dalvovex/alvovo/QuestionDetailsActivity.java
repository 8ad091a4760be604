/*
 * Shows one question with its answer, passed in the launch intent as a Parcelable. Sharing to
 * Facebook, Twitter and WhatsApp goes through the ShareArticleMenu, which calls back into this
 * activity as its ShareActionListener. Text fields go through Html.fromHtml so that markup in the
 * question is rendered. Twitter sharing signs in first when there is no active session, and that
 * sign-in depends on onActivityResult forwarding results to twitterAuthClient.
 */
package com.dalvovex.alvovo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.dalvovex.alvovo.menus.ShareActionListener;
import com.dalvovex.alvovo.menus.ShareArticleMenu;
import com.facebook.share.model.ShareLinkContent;
import com.alvovo.models.Question;
import com.alvovo.ui2.FileSharer;
import com.manalalalem.R;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class QuestionDetailsActivity extends DrawerActivity implements ShareActionListener {

    private Question question;
    private com.facebook.share.widget.ShareDialog shareDialog;
    private TwitterAuthClient twitterAuthClient = new TwitterAuthClient();

    public static void start(Context context, Question question) {
        Intent intent = new Intent(context, QuestionDetailsActivity.class);
        intent.putExtra("question", question);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_details);

        // The extra must be present, because every later step reads question without a null check.
        question = getIntent().getParcelableExtra("question");

        setTextViewText(R.id.tvTitle, question.getSummary());
        setTextViewText(R.id.tvQuestion, question.getText());
        setTextViewText(R.id.tvAnswer, question.getAnswer());
        setTextViewText(R.id.tvTime, question.getCreatedAt());
        setTextViewText(R.id.tvViewCount, String.valueOf(question.getViews()));

        ShareArticleMenu shareMenu = (ShareArticleMenu) findViewById(R.id.vShareMenu);
        shareMenu.setShareHost(this);
        // The share counts are set to empty strings and the dismiss control is hidden before the
        // menu slides in; onDismiss is accordingly empty.
        shareMenu.setDismissVisible(false);
        shareMenu.setFacebookShareCount("");
        shareMenu.setTwitterShareCount("");
        shareMenu.setWhatsAppShareCount("");
        shareMenu.slideIn();

        shareDialog = new com.facebook.share.widget.ShareDialog(this);
    }

    /**
     * Overrides the base version so that null is turned into an empty string before Html.fromHtml;
     * a null answer, for example, displays as empty text with any HTML rendered.
     */
    @Override
    protected void setTextViewText(int textViewID, String text) {
        ((TextView)findViewById(textViewID)).setText(Html.fromHtml(nullToEmpty(text)));
    }

    private String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    @Override
    protected View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.ab_question_details, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Delivers the result of the Twitter authorization started in onTwitterShare to
        // twitterAuthClient, which reports it to the login callback.
        twitterAuthClient.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onFacebookShare() {
        // If the Facebook share dialog cannot show link content, the tap does nothing.
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(question.getUrl()))
                    .setContentTitle(question.getSummary())
                    .build();
            shareDialog.show(content);
        }
    }

    @Override
    public void onTwitterShare() {
        // The tweet text is the summary, a space and the question URL; with no active Twitter
        // session, it is handed to QuestionTwitterLoginCallback along with the authorization, and
        // otherwise it is posted at once.
        String content = question.getSummary() + " " + question.getUrl();
        if (com.twitter.sdk.android.Twitter.getSessionManager().getActiveSession() == null) {
            showBusy();
            twitterAuthClient.authorize(this, new QuestionTwitterLoginCallback(this, content));
        } else {
            shareOnTwitter(content);
        }
    }

    private void shareOnTwitter(String content) {
        // Posts the text as a new status with every optional argument null or false; the outcome
        // goes to QuestionTweetCallback.
        com.twitter.sdk.android.Twitter.getApiClient().getStatusesService().update(
                content,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                new QuestionTweetCallback(this));
    }

    @Override
    public void onWhatsAppShare() {
        // Summary, question and answer are each converted from HTML before going into the format
        // string, so the WhatsApp message carries their plain text rather than tags.
        String text = getString(R.string.fmt_whatsapp_question_share,
                Html.fromHtml(question.getSummary()), Html.fromHtml(question.getText()), Html.fromHtml(question.getAnswer()));
        // Without WhatsApp a message, as the recipe share does.
        try {
            FileSharer.shareToWhatsApp(this, text);
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.error_no_whatsapp));
        }
    }

    @Override
    public void onDismiss() {

    }
}
