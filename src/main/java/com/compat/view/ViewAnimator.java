package com.compat.view;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * View transforms that also work before API 11.
 */
public class ViewAnimator {

    public static void rotate(View view, float degrees) {
        ViewHelper.setRotation(view, degrees);
    }
}
