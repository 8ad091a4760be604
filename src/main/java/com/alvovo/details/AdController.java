/*
 * Declares four ad lifecycle hooks with no shared state; each concrete subclass decides what every
 * hook does.
 */
package com.alvovo.details;

/**
 * Drives a banner ad through the screen's lifecycle.
 */
public abstract class AdController {

    public abstract void prepare();

    public abstract void start();

    public abstract void stop();

    public abstract void refresh();
}
