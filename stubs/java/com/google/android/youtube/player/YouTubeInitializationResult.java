/*
 * Stand-in for the YouTube Android Player API (see YouTubePlayer): the reason an initialization
 * failed. The stand-in never fails.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
