package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player: the members that the app calls.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    int getCurrentTimeMillis();

    void seekToMillis(int millis);

    interface Provider {
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
