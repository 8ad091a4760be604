/*
 * Holds a stroke-style paint of the given color and width, plus a progress fraction; TimerView
 * keeps three of these and rewrites their progress.
 */
package com.dalvovex.alvovo.views;

import android.graphics.Paint;

public class ProgressRing {
	public float progress = 0.3f;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ProgressRing(int color, float startProgress, int width) {
		paint.setStrokeWidth(width);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		progress = startProgress;
	}
}
