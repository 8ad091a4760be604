/*
 * Single-constant enum that maps a type name, compared without regard to case, to its hosting
 * source.
 */
package com.alvovo.models;

/**
 * Where a video is hosted. toString and fromString round-trip through the JSON "type" text.
 */
public enum VideoSource {
    Youtube;

    /**
     * Case is ignored; an unknown or empty type reads as Youtube, the default of Video.fromJson.
     */
    public static VideoSource fromString(String type) {
        for (VideoSource source : values()) {
            // equalsIgnoreCase returns false for null, so a null type matches nothing and ends at
            // the Youtube fallback.
            if (source.name().equalsIgnoreCase(type)) {
                return source;
            }
        }
        return Youtube;
    }
}
