/*
 * Holds one tip's target view id, title and content string ids, and an optional Point; each setter
 * returns the same instance, so a tip is built in one chained expression.
 */
package com.alvovo.showcaseview;

import android.graphics.Point;

/**
 * One tip: the view it points at, its title and text (string ids), and optionally where to show it.
 */
public class ShowcaseInfo {
    /**
     * Ids left unset stay 0 and position stays null, since nothing assigns defaults.
     */
    private int targetId;
    private int titleText;
    private int contentText;
    private Point position;

    public ShowcaseInfo setTargetId(int targetId) {
        this.targetId = targetId;
        return this;
    }

    public ShowcaseInfo setTitleText(int titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShowcaseInfo setContentText(int contentText) {
        this.contentText = contentText;
        return this;
    }

    public ShowcaseInfo setPosition(Point position) {
        this.position = position;
        return this;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTitleText() {
        return titleText;
    }

    public int getContentText() {
        return contentText;
    }

    public Point getPosition() {
        return position;
    }
}
