/*
 * Draws its play area in code as a single centered TextView, and keeps the string passed to
 * newInstance in its arguments, handing it to YoutubeActivity.launch on each tap.
 */
package com.alvovo.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovo.YoutubeActivity;

/**
 * The article's header video: a play area that opens the YouTube video (its id) in YoutubeActivity.
 */
public class YouTubeVideoFragment extends Fragment implements View.OnClickListener {

    public static Fragment newInstance(String url) {
        YouTubeVideoFragment fragment = new YouTubeVideoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView playView = new TextView(getActivity());
        playView.setText("\u25B6");
        // A plain float size is taken in scaled pixels, so the glyph follows the user's font
        // scale.
        playView.setTextSize(48);
        playView.setTextColor(Color.WHITE);
        playView.setBackgroundColor(0xFF212121);
        playView.setGravity(Gravity.CENTER);
        playView.setOnClickListener(this);
        return playView;
    }

    @Override
    public void onClick(View v) {
        // The string is read from the arguments on every tap, so it is still there after the
        // fragment is recreated.
        YoutubeActivity.launch(getActivity(), getArguments().getString("url"));
    }
}
