/*
 * Shows one recipe as a card. The card plays the recipe's promo video muted and in a loop, or
 * shows the recipe image when there is no promo or playback fails. The recipe arrives through the
 * arguments bundle from newInstance, onCreateView builds the views, and onViewCreated picks video
 * or image. Playback follows the user-visible hint: it starts only while the card is visible and,
 * once prepared, pauses and resumes as that changes. Taps go to the hosting activity when it
 * implements RecipeVideosListener.
 */
package com.alvovo.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.models.Recipe;
import com.alvovo.ui.RecipeVideosListener;
import com.alvovo.ui2.ImageLoader;

public class RecipeVideoFragment extends BaseFragment implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * Null unless the recipe has a promo; playVideo and pauseVideo use it directly, so they must
     * not run before initVideoPlayer.
     */
    VideoView videoView;
    Recipe recipe;
    /**
     * Becomes true only in onPrepared, and it guards the calls from setUserVisibleHint.
     */
    private boolean prepared = false;
    private View loadingView;
    private View playLayout;
    private View playButton;
    RecipeVideosListener actionListener;
    private View.OnClickListener playClickListener;
    private View.OnClickListener infoClickListener;


    public RecipeVideoFragment() {
        playClickListener = new PlayClickListener(this);
        infoClickListener = new InfoClickListener(this);
    }

    /**
     * The whole recipe, not a URL, is stored under the "videoUrl" key, and onCreate reads it back
     * with that key; onCreateView needs it non-null.
     */
    public static RecipeVideoFragment newInstance(Recipe recipe) {
        RecipeVideoFragment fragment = new RecipeVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("videoUrl", recipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recipe = getArguments().getParcelable("videoUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.frg_video, container, false);
        playLayout = rootView.findViewById(ViewIds.linPlay);
        playButton = rootView.findViewById(ViewIds.vPlayVideo);
        // Without a video, the play button and its layout are hidden rather than wired.
        if (recipe.hasVideo()) {
            playButton.setOnClickListener(playClickListener);
        } else {
            playButton.setVisibility(View.GONE);
            playLayout.setVisibility(View.GONE);
        }
        TextView textView = (TextView) rootView.findViewById(ViewIds.tvRecipeName);
        // Either text view may be absent from the layout, so each is filled only if found.
        if (textView != null) {
            textView.setText(recipe.getName());
        }
        textView = (TextView) rootView.findViewById(ViewIds.tvRecipeCourse);
        if (textView != null) {
            textView.setText(recipe.getCategoryName());
        }
        loadingView = rootView.findViewById(ViewIds.vLoading);
        // A tap anywhere on the card reports the recipe through onRecipeClick.
        rootView.setOnClickListener(infoClickListener);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a promo video, fall back to the recipe image
        if (TextUtils.isEmpty(recipe.getPromo())) {
            loadingView.setVisibility(View.GONE);
            loadImage();
        } else {
            initVideoPlayer();
            // Starts at once if the card is visible; onPrepared calls playVideo again when the
            // player is ready.
            playVideo();
        }
    }

    private void initVideoPlayer() {
        ViewStub stub = (ViewStub) rootView.findViewById(ViewIds.vStubVideo);
        // The stub is inflated only on this path, so image-only cards never create a VideoView.
        stub.inflate();
        videoView = (VideoView) rootView.findViewById(ViewIds.vVideoPlayer);
        videoView.setMediaController(null);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setVideoURI(Uri.parse(recipe.getPromo()));
    }

    private void loadImage() {
        ImageView imageView = (ImageView) rootView.findViewById(ViewIds.imgRecipe);
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.display(recipe.getFirstImageUrl(), imageView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (prepared)
                playVideo();
        } else {
            if (prepared)
                pauseVideo();
        }
    }

    private void playVideo() {
        // A card that is not visible to the user does not start, so only the visible card plays.
        if (getUserVisibleHint() && videoView.getVisibility() != View.GONE) {
            videoView.requestFocus();
            videoView.start();
        }
    }

    private void pauseVideo() {
        if (videoView.getVisibility() != View.GONE)
            videoView.pause();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // actionListener stays null when the host does not implement RecipeVideosListener. Both click
        // listeners check for that.
        if (activity instanceof RecipeVideosListener) {
            actionListener = (RecipeVideosListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks after detach reach no activity.
        actionListener = null;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The preview plays muted
        mediaPlayer.setVolume(0, 0);
        // Lets later visibility changes pause and resume playback.
        prepared = true;
        loadingView.setVisibility(View.GONE);
        playVideo();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        loadImage();
        loadingView.setVisibility(View.GONE);
        // Returning true marks the error as handled, so the player does not go on to report
        // completion, which would restart the video through VideoCompletionListener.
        return true;
    }
}
