package com.alvovo.ui2;

import android.view.View;

import com.c.a.d_2;
import com.c.a.q;
import com.belbelia.typeface.AnimationEndCallback;

/**
 * The calls match ObjectAnimatorStrategy one for one. create() uses this class below API 11, so
 * the two behave alike only while they stay in step.
 */
class PreHoneycombStrategy extends AnimatorStrategy {
    public void show(final View imageView, float x, float y, boolean animated) {
        d_2 builder = new d_2();
        builder.a(q.a(imageView, "x", new float[]{x}),
                q.a(imageView, "y", new float[]{y}),
                q.a(imageView, "pivotY", new float[]{0}),
                q.a(imageView, "pivotX", new float[]{0}),
                q.a(imageView, "scaleY", new float[]{1}),
                q.a(imageView, "scaleX", new float[]{1})
        );
        if (!animated)
            builder.b(0);
        builder.a();
    }

    /**
     * Scale 0.3 with the pivot at 0,0 leaves the view at 30% size anchored at x, y.
     */
    public void hide(final View imageView, float x, float y, boolean animated) {
        d_2 builder = new d_2();
        builder.a(q.a(imageView, "x", new float[]{x}),
                q.a(imageView, "y", new float[]{y}),
                q.a(imageView, "pivotY", new float[]{0}),
                q.a(imageView, "pivotX", new float[]{0}),
                q.a(imageView, "scaleY", new float[]{0.3f}),
                q.a(imageView, "scaleX", new float[]{0.3f})
        );
        if (!animated)
            builder.b(0);
        builder.a();
    }

    /**
     * Attaches PreHoneycombEndListener. A null callback is allowed.
     */
    public void moveTo(final View viewToMove, float x, float y, int duration, AnimationEndCallback callback) {

        d_2 builder = new d_2();
        builder.a(q.a(viewToMove, "x", new float[]{x}),
                q.a(viewToMove, "y", new float[]{y}));
        builder.b(duration);
        builder.a();
        builder.a(new PreHoneycombEndListener(this, callback));


    }


}
