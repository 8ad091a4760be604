/*
 * Covers the questions list, question details and sharing, and asking a question, each against a
 * local TestServer started for the test, with screens launched from a plain host Activity. next()
 * takes the started intent from the application shadow and builds that activity with it.
 * requests() condenses the server's /questions log, so tests can assert exactly which pages were
 * fetched and which questions were posted, in order. Dialog text is read from
 * GenericDialogFragment arguments rather than from a window.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvovo.models.Question;
import com.belbelia.IdRes;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The questions list, a question's details and sharing, and asking, against the server stand-in (3 a page). */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * app's shadow records started activities, host launches screens, and server's log feeds
     * requests().
     */
    Application app;
    Activity host;
    TestServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    <T extends Activity> T next(Class<T> type) {
        // Each call consumes one started intent, so successive calls return screens in launch
        // order.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String dialogMessage(android.support.v4.app.FragmentActivity a) {
        // Returns the "msg" argument of the last GenericDialogFragment still held by the fragment
        // manager, or null if it holds none.
        String msg = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenericDialogFragment) msg = f.getArguments().getString("msg");
        }
        return msg;
    }

    /** The requests to /questions: "GET page" or "POST question". */
    List<String> requests() throws Exception {
        // Paths other than /questions are skipped. A GET row uses the page query value and a POST
        // row the question form field, and a missing one gives an empty string. For example,
        // posting a single space reads as "POST" followed by two spaces.
        List<String> seen = new ArrayList<>();
        JSONArray all = server.requests();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (!r.getString("path").endsWith("/questions")) continue;
            boolean get = r.getString("method").equals("GET");
            seen.add(get ? "GET " + r.getJSONObject("query").optString("page")
                    : "POST " + r.getJSONObject("form").optString("question"));
        }
        return seen;
    }

    @Test
    public void questionsPageByPageAndOnlyAnsweredOnesOpen() throws Exception {
        QuestionsActivity.start(host);
        QuestionsActivity a = next(QuestionsActivity.class);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        // the first page (newest first) is laid out, which asks for the next one
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Exactly two GETs: showing page 1 asks for page 2 once, and page 1 is not fetched again.
        assertEquals(List.of("GET 1", "GET 2"), requests());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("عجينة الكنافة", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(a.getString(R.string.view_count_fmt, 19), ((TextView) first.findViewById(R.id.tvViewCount)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // no answer yet
        // A question without an answer starts nothing, so no intent is waiting in the shadow.
        assertNull(shadowOf(app).getNextStartedActivity());
        first.performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("عجينة الكنافة", ((Question) details.getParcelableExtra("question")).getSummary());

        a.findViewById(R.id.ab_vMore).performClick();
        assertEquals(AskAlvovo.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionDetailsShowTheAnswerAndShare() throws Exception {
        String url = server.apiUrl() + "questions/2";
        // The text holds a <b> tag. tvQuestion and the WhatsApp text both show it without tags,
        // while the answer and summary stay as given.
        Question q = Question.parse(new JSONObject().put("id", 2).put("summary", "تجميد السمبوسة")
                .put("text", "هل أستطيع <b>تجميد</b> السمبوسة؟").put("answer", "نعم، جمّدها في طبقة واحدة.")
                .put("views", 51).put("create_at", "2024-03-13 18:00").put("url", url));
        QuestionDetailsActivity.start(host, q);
        QuestionDetailsActivity a = next(QuestionDetailsActivity.class);
        assertEquals("تجميد السمبوسة", text(a, R.id.tvTitle));
        assertEquals("هل أستطيع تجميد السمبوسة؟", text(a, R.id.tvQuestion));
        assertEquals("نعم، جمّدها في طبقة واحدة.", text(a, R.id.tvAnswer));
        assertEquals("2024-03-13 18:00", text(a, R.id.tvTime));
        assertEquals("51", text(a, R.id.tvViewCount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.vShareMenu).getVisibility());

        a.findViewById(R.id.vFacebook).performClick();
        // The Facebook text is the summary, a space and the URL. The WhatsApp text is summary,
        // question and answer on three lines without the link, sent straight to the WhatsApp
        // package.
        assertEquals("تجميد السمبوسة " + url, shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.vWhatsApp).performClick();
        Intent whatsApp = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("تجميد السمبوسة\nهل أستطيع تجميد السمبوسة؟\nنعم، جمّدها في طبقة واحدة.",
                whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        // With activity checks on, a start that no installed activity resolves throws. The screen
        // must catch that, show error_no_whatsapp and not finish.
        shadowOf(app).checkActivities(true);   // without WhatsApp: a message, the screen stays
        a.findViewById(R.id.vWhatsApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.error_no_whatsapp), dialogMessage(a));
        assertFalse(a.isFinishing());
        // Checks are switched off again so the Twitter click below is not refused.
        shadowOf(app).checkActivities(false);
        ShadowLog.clear();
        a.findViewById(R.id.vTwitter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The log was just cleared, so entry 0 is this click's post of "posted: " plus summary,
        // space and URL.
        assertEquals("posted: تجميد السمبوسة " + url, ShadowLog.getLogsForTag("StatusesService").get(0).msg);
    }

    @Test
    public void theListShownAgainKeepsItsQuestions() throws Exception {
        QuestionsActivity.start(host);
        QuestionsActivity a = next(QuestionsActivity.class);
        TestServer.waitFor(() -> ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount() == 4);
        // the view is made again, as on a return from the back stack
        Fragment questions = a.getSupportFragmentManager().findFragmentByTag("questions");
        a.getSupportFragmentManager().beginTransaction().detach(questions).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(questions).commitNow();
        // Read with no wait after the re-attach, so the 4 items must be what the fragment kept.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void askingPostsTheQuestionWhichThenHeadsTheList() throws Exception {
        AskAlvovo.start(host);
        AskAlvovo a = next(AskAlvovo.class);
        EditText question = (EditText) a.findViewById(R.id.etQuestion);
        // With the field empty, send sets an animation on it and posts nothing, which the empty
        // request list confirms.
        a.findViewById(R.id.ab_vSend).performClick();
        assertNotNull(question.getAnimation());   // an empty question shakes and nothing is sent
        assertEquals(List.of(), requests());

        // A single space is not rejected locally. It is posted, and the refusal that comes back is
        // shown in a dialog.
        question.setText(" ");
        a.findViewById(R.id.ab_vSend).performClick();
        TestServer.waitFor(() -> dialogMessage(a) != null);
        assertEquals("نص السؤال مطلوب", dialogMessage(a));

        ((EditText) a.findViewById(R.id.etTitle)).setText("حفظ القطايف");
        question.setText("كيف أحفظ القطايف؟");
        a.findViewById(R.id.ab_vSend).performClick();
        TestServer.waitFor(() -> a.getString(R.string.msg_question_successfully_added).equals(dialogMessage(a)));
        // Both posts are logged in order, the blank one first; the title field is not part of this
        // summary.
        assertEquals(List.of("POST  ", "POST كيف أحفظ القطايف؟"), requests());

        QuestionsActivity.start(host);
        QuestionsActivity list = next(QuestionsActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The newly posted question is first in a fresh list, showing the title typed into
        // etTitle.
        assertEquals("حفظ القطايف", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anAnswerThatCameWhileAwayShowsOnReturn() throws Exception {
        // Built directly with its controller kept, so the test can move it through pause, stop and
        // restart by hand.
        ActivityController<AskAlvovo> c = Robolectric.buildActivity(AskAlvovo.class).setup();
        AskAlvovo a = c.get();
        ((EditText) a.findViewById(R.id.etQuestion)).setText("كيف أحفظ القطايف؟");
        CountDownLatch hold = TestServer.holdAnswers();   // the answer waits until the screen is away
        a.findViewById(R.id.ab_vSend).performClick();
        // The screen is paused and stopped while the answer is held, and the answer is only
        // released after that. The reply therefore arrives while the screen is stopped.
        c.pause().stop();
        hold.countDown();
        TestServer.waitFor(() -> requests().size() == 1);
        TestServer.settle();
        // On restart and resume the screen must apply the reply it got while stopped: the busy
        // overlay is gone and the success dialog is shown.
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(IdRes.relBusyContainer).getVisibility());
        assertEquals(a.getString(R.string.msg_question_successfully_added), dialogMessage(a));
    }
}
