package com.alvovo.ui2;

import android.annotation.TargetApi;
import android.view.View;

import com.c.a.d_2;
import com.c.a.q;
import com.belbelia.typeface.AnimationEndCallback;

@TargetApi(11)
class ObjectAnimatorStrategy extends AnimatorStrategy {


    /**
     * Moves the view to x, y at full scale. A pivot at 0,0 keeps the top-left corner fixed while
     * the scale changes. When animated is false, builder.b(0) is called before builder.a().
     */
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
     * Same property set as show, but with scale 0.3, so the hidden view remains on screen at 30%
     * size anchored at x, y.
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
     * callback may be null; the listener then does nothing.
     */
    public void moveTo(final View viewToMove, float x, float y, int duration, AnimationEndCallback callback) {
        d_2 builder = new d_2();
        builder.a(q.a(viewToMove, "x", new float[]{x}), q.a(viewToMove, "y", new float[]{y}));
        builder.b(duration);
        builder.a();
        builder.a(new AnimatorEndListener(this, callback));
    }


}
