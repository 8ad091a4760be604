package com.alvovo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.drawable.Dimen;
import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;

import java.util.ArrayList;

/**
 * Text size tools. In Incremental mode each press of increase or decrease moves the size by one
 * font_step, within min_font_size and max_font_size, and passes the new size in pixels to every
 * registered listener.
 */
public class FontToolsFragment extends Fragment implements View.OnClickListener {
    private ArrayList<TextSizeListener> listeners = new ArrayList<>();
    private TextSizeMode mode;
    float textSize;

    public static FontToolsFragment newInstance(TextSizeMode mode) {
        FontToolsFragment fragment = new FontToolsFragment();
        Bundle args = new Bundle();
        args.putSerializable("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    public void addTextSizeListener(TextSizeListener listener) {
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mode = (TextSizeMode) getArguments().getSerializable("mode");
        View view = inflater.inflate(LayoutIds.frg_text_tools_incremental, container, false);
        view.findViewById(ViewIds.vIncrease).setOnClickListener(this);
        view.findViewById(ViewIds.vDecrease).setOnClickListener(this);
        if (textSize == 0)
            textSize = getResources().getDimension(Dimen.font_size_16);
        return view;
    }

    @Override
    public void onClick(View v) {
        float step = getResources().getDimension(Dimen.font_step);
        float size = textSize + (v.getId() == ViewIds.vIncrease ? step : -step);
        size = Math.max(getResources().getDimension(Dimen.min_font_size),
                Math.min(getResources().getDimension(Dimen.max_font_size), size));
        if (size != textSize) {
            textSize = size;
            for (TextSizeListener listener : listeners)
                listener.setTextSize(textSize);
        }
    }
}
