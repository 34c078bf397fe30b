package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the YouTube Android Player API's player view (the player is a device and is not
 * rebuilt here). initialize hands the listener, on a later turn of the main looper as the real
 * service answers, a player that plays nothing: it keeps the loaded video id and a position that
 * seekToMillis moves and getCurrentTimeMillis reads.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new StandInPlayer(), false);
            }
        });
    }

    static class StandInPlayer implements YouTubePlayer {
        String videoId;
        int positionMillis;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            positionMillis = 0;
        }

        @Override
        public int getCurrentTimeMillis() {
            return positionMillis;
        }

        @Override
        public void seekToMillis(int millis) {
            positionMillis = millis;
        }
    }
}
