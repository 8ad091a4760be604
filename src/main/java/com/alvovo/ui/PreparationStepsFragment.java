/*
 * Shows a recipe's preparation steps and plays them through TTSService. The recipe comes from the
 * hosting RecipeImageListener activity, or else from saved state; startPreparation then starts the
 * service with serviceConnection and builds a StepAdapter over the steps. When the service is
 * bound, syncPlayback gives it the steps and this fragment as SegmentListener. The segment
 * callbacks then move the adapter's loading and selected markers as each step is fetched and
 * spoken. The play button stops playback while it runs and advances it otherwise, and textSize is
 * shared with StepAdapter.
 */
package com.alvovo.ui;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeStep;
import com.alvovo.services.SegmentListener;
import com.alvovo.services.TTSService;

import java.util.ArrayList;

public class PreparationStepsFragment extends BaseFragment
        implements View.OnClickListener, TextSizeListener, SegmentListener {
    private Recipe recipe;
    private View playButton;
    private LinearLayout stepsContainer;
    private StepAdapter adapter;
    private RecipeImageListener host;
    private ArrayList<RecipeStep> steps;
    /**
     * Set and cleared by PreparationServiceConnection; it stays null until the service is bound,
     * so click and lifecycle handlers check it before use.
     */
    TTSService ttsService;
    /**
     * Pixel size for step text; 0 means unset, and StepAdapter applies it only when it is above 0.
     */
    float textSize = 0;
    private String tagName = "PreparationStepsFragment";

    private ServiceConnection serviceConnection = new PreparationServiceConnection(this);


    public static PreparationStepsFragment newInstance() {

        return new PreparationStepsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the recipe put under "args.recipe" by onSaveInstanceState, so the steps exist
        // even if the host later has no recipe.
        if (savedInstanceState != null) {
            recipe = (Recipe) savedInstanceState.get("args.recipe");
            steps = recipe.getSteps();
        }
        // The fragment instance is retained when the activity is recreated, so the service
        // reference and recipe survive configuration changes.
        setRetainInstance(true);
    }

    public void startPreparation() {
        // The host's recipe replaces a restored one whenever it is available; otherwise the
        // earlier recipe is kept.
        if (getRecipeHost() != null && getRecipeHost().getRecipe() != null) {
            recipe = getRecipeHost().getRecipe();
            steps = recipe.getSteps();
        }

        TTSService.start(getActivity(), serviceConnection, recipe);
        setupAdapter();
        // If the service is already bound, for example when the view is created again, sync now;
        // otherwise onServiceConnected does it.
        if (ttsService != null) syncPlayback();
    }

    /**
     * Rechecks the current activity on each call and keeps the last host when the activity is gone
     * or is not a RecipeImageListener; onDetach clears it.
     */
    final RecipeImageListener getRecipeHost() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof RecipeImageListener)
            host = (RecipeImageListener) activity;

        return host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.frg_preperation_steps, container, false);

        playButton = rootView.findViewById(ViewIds.vPlayStop);
        playButton.setOnClickListener(this);
        stepsContainer = (LinearLayout) rootView.findViewById(ViewIds.lstSteps);

        // Runs on every view creation, after stepsContainer is found, because setupAdapter fills
        // that container.
        startPreparation();
        return rootView;
    }

    private void setupAdapter() {
        adapter = new StepAdapter(this, stepsContainer, steps);
        adapter.populate();
    }

    @Override
    public void setTextSize(float size) {
        this.textSize = size;
        if (adapter != null) adapter.refresh();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Taps are ignored until the service is bound.
        if (viewId == ViewIds.vPlayStop && ttsService != null) {

            // While fetching or speaking, a tap stops playback; otherwise it tries to start, and
            // the button shows selected only if the service is ready.
            if (ttsService.isPlaying() || ttsService.isFetching()) {
                playButton.setSelected(false);
                ttsService.stopPlayback();
            } else {
                playButton.setSelected(ttsService.isReady());
                togglePlayback();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the service only when the activity is finishing; an ordinary pause leaves
        // playback as it is.
        if (getActivity().isFinishing() && ttsService != null) {
            ttsService.setListener(null);
            ttsService.reset();
            ttsService.resetPosition();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;

        if (ttsService != null) {
            ttsService.setListener(null);
            ttsService.setActivity(null);
            ttsService.release();
            if (getActivity() != null) getActivity().unbindService(serviceConnection);
        }
    }

    private void togglePlayback() {

        // After the last step has been spoken, the position goes back to the start, so the next
        // play begins from the first step.
        if (ttsService.isFinished()) {
            ttsService.resetPosition();
        }

        if (ttsService.isReady()) {
            ttsService.advance();
            playButton.setSelected(true);
        }
    }

    /**
     * Expects ttsService and recipe to be set. It attaches this fragment, loads the steps, and
     * sets the cache tag from the recipe name. It then copies the service's state back into the
     * button and markers, so a recreated view shows a fetch or playback that is already running.
     */
    final void syncPlayback() {

        if (getActivity() != null) {

            ttsService.attach(getActivity(), this);
            ttsService.loadSegments(recipe.getSteps());
            ttsService.setCacheTag(recipe.getName());

            if (ttsService != null && adapter != null) {
                if (ttsService.isFetching()) {
                    playButton.setSelected(true);
                    adapter.setLoadingIndex(ttsService.getSegmentIndex());
                } else if (ttsService.isPlaying()) {
                    playButton.setSelected(true);
                    adapter.setSelectedIndex(ttsService.getSegmentIndex());
                }

                if (adapter != null) adapter.refresh();
            }
        }
    }

    /**
     * loadingIndex marks the segment being fetched (loading bar) and selectedIndex the one being
     * spoken (highlighted text). -1 means none.
     */
    @Override
    public void onSegmentStopped(int segmentIndex) {
        // A stop clears both the loading bar and the highlight.
        adapter.setLoadingIndex(-1);
        adapter.setSelectedIndex(-1);
        adapter.refresh();
    }

    @Override
    public void onSegmentDone(int segmentIndex) {
        // Only the loading bar is cleared; the highlight stays until the next sentence, an error,
        // a stop or the end.
        adapter.setLoadingIndex(-1);
        adapter.refresh();
    }

    @Override
    public void onSegmentError(int segmentIndex) {
        adapter.setLoadingIndex(-1);
        adapter.setSelectedIndex(-1);
        adapter.refresh();
    }

    @Override
    public void onSentenceStarted(int segmentIndex) {
        // Speech has begun for this step, so its loading bar gives way to the highlight.
        adapter.setLoadingIndex(-1);
        adapter.setSelectedIndex(segmentIndex);
        adapter.refresh();
    }

    @Override
    public void onFetching(int segmentIndex) {
        // The highlight moves off the old step while the next one is fetched.
        adapter.setSelectedIndex(-1);
        adapter.setLoadingIndex(segmentIndex);
        adapter.refresh();
    }

    @Override
    public void onAllFinished() {
        // The button and highlight reset; loading was already cleared by the earlier callbacks.
        playButton.setSelected(false);
        adapter.setSelectedIndex(-1);
        adapter.refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved as a Parcelable under the key that onCreate reads back.
        outState.putParcelable("args.recipe", recipe);
        super.onSaveInstanceState(outState);
    }

}
