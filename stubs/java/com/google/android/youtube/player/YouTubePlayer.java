/*
 * Stand-in for the YouTube Android Player API, which no registry serves. No real playback: the
 * player of YouTubePlayerSupportFragment shows the cued video id as text.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void play();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
