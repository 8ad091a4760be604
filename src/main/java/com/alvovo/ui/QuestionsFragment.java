/*
 * Shows questions in a RecyclerView and loads them from QuestionsApi one page at a time.
 * loadNextPage asks for the current page unless a request is already running or no pages remain,
 * and QuestionsScrollListener calls it as the list nears its end. onQuestionsLoaded appends the
 * results, advances page and updates the loading and exhausted flags, which the scroll listener
 * reads too. A loading view appears only if a request runs longer than 3 seconds, and an empty
 * view appears when the first page is empty.
 */
package com.alvovo.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.auth.QuestionsApi;
import com.alvovo.auth.QuestionsPageCallback;
import com.alvovo.models.Question;

import java.util.ArrayList;

public class QuestionsFragment extends BaseFragment implements QuestionsPageCallback {
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private QuestionAdapter adapter;
    private QuestionsApi loader;
    /**
     * Shared with QuestionsScrollListener; it is true from the request until its result arrives,
     * which blocks duplicate requests.
     */
    boolean loading = false;
    boolean exhausted = false;
    /**
     * The next page to request, starting at 1. It advances after each successful response except
     * an empty first page.
     */
    private int page = 1;
    View loadingView;
    private View emptyView;
    private Handler handler = new Handler();
    private Runnable showLoadingRunnable = new ShowLoadingRunnable(this);

    public static QuestionsFragment newInstance() {
        return new QuestionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new QuestionsApi(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.frg_questions, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new QuestionsScrollListener(this));
        // Kept when the view is made again, since page goes on from the questions it holds.
        if (adapter == null) adapter = new QuestionAdapter(this);
        recyclerView.setAdapter(adapter);
        loadingView = rootView.findViewById(ViewIds.vLoading);
        emptyView = rootView.findViewById(ViewIds.vEmpty);

        // Runs on every view creation; the kept adapter and page continue where loading stopped,
        // and the flags prevent a second request running at the same time.
        loadNextPage();

        return rootView;
    }

    /**
     * The target fragment comes first, then the activity; if neither implements QuestionListener,
     * the result is null.
     */
    final QuestionListener getListener() {

        return getTargetFragment() instanceof QuestionListener
                ? (QuestionListener) getTargetFragment()
                : getActivity() instanceof QuestionListener
                ? (QuestionListener) getActivity()
                : null;
    }

    final void loadNextPage() {

        if (!loading && !exhausted) {
            // Any pending runnable is removed first, so at most one delayed show-loading stays
            // queued.
            handler.removeCallbacks(showLoadingRunnable);
            handler.postDelayed(showLoadingRunnable, 3000);
            loading = true;
            loader.getQuestions(page, this);

        }
    }

    @Override
    public void onQuestionsLoaded(
            ArrayList<Question> questions, int totalPages, ApiResult error, boolean hasNext) {

        // Cancels the delayed loading view so it cannot appear after the result has arrived.
        handler.removeCallbacks(showLoadingRunnable);

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        // On failure the list and page stay unchanged, so the next loadNextPage asks for the same
        // page again.
        if (error.isSuccessful()) {
            if (page == 1 && (questions == null || questions.size() == 0)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                page++;
                for (Question question : questions) {
                    adapter.addQuestion(question);
                }
                adapter.notifyDataSetChanged();
            }
        }

        loading = false;
        // Set on success and on failure; when the response has no next page, all further loading
        // stops.
        exhausted = !hasNext;
    }
}
