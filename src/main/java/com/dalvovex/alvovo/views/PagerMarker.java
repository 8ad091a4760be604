package com.dalvovex.alvovo.views;

/**
 * Empty marker interface.
 */
interface PagerMarker {
}
