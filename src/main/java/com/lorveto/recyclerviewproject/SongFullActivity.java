/*
 * Shows one song's text, movie and year from the launching intent's extras, with a banner ad and
 * controls for a YouTube video. The embedded player is created only when the play button is
 * pressed. Its success callback stores the player and sets videoPlayed, and the seek buttons do
 * nothing until then. Other buttons open the video, or a search for it, outside the app, and the
 * bookmark label saves songKey through BookMarkService. onDestroy releases the banner created in
 * onCreate.
 */
package com.lorveto.recyclerviewproject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.lorveto.recyclerviewproject.service.BookMarkService;
import com.lorveto.recyclerviewproject.service.SongService;

public class SongFullActivity extends YouTubeBaseActivity{

    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    private String videoId = "";
    private String movie = "";
    private String song = "";
    private int year;
    private String songKey="";

    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    /**
     * Set only in the initialization success callback, this flag guards the seek handlers, which
     * would otherwise use youTubePlayer while it is still null.
     */
    private boolean videoPlayed = false;
    private Context ctx;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_song_full);
        ctx = this;

        // These values come from the extras that SongRecyclerViewAdapter.openSong puts;
        // getStringExtra gives null for any extra that is absent.
        song = getIntent().getStringExtra("SONG");
        videoId = getIntent().getStringExtra("VIDEOID");
        movie = getIntent().getStringExtra("MOVIE");
        // A missing "YEAR" extra shows as 0 in the movie label, as in "(movie-0)".
        year = getIntent().getIntExtra("YEAR",0);

        songKey = getIntent().getStringExtra("SONGKEY");

        final TextView songView = findViewById(R.id.song_full);
        TextView songMovieView = findViewById(R.id.label_movie_name_year);
        songMovieView.setText("("+movie+"-"+year+")");

        songView.setText(song+"\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");

        // Facebook advertisement
        LinearLayout adContainer = findViewById(R.id.adViewFullSongParent);

        // Kept in mAdView so that onDestroy can destroy it when the activity goes away.
        AdView adView = new AdView(this, "YOUR_FULL_SONG_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        mAdView = adView;

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // YouTube player
        youTubePlayerView = findViewById(R.id.ytviewer);

        // The player is initialized only when the play button is pressed. On success the player is
        // kept for the seek buttons, which then work, and the video with videoId starts loading.
        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                SongFullActivity.this.youTubePlayer = youTubePlayer;
                videoPlayed = true;

                youTubePlayer.loadVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };

        ImageButton playVideoButton = findViewById(R.id.playVideo);
        playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youTubePlayerView.initialize(API_KEY, onInitializedListener);
            }
        });

        ImageButton noVideoButton = findViewById(R.id.wrongVideo);
        noVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongService.showmessage("We are working towards developing the feature. Will provide in future update soon.",ctx);
            }
        });


        ImageButton seekVideoButtonM = findViewById(R.id.seekMinusVideo);
        seekVideoButtonM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoPlayed) {
                    int currentTimeMs = youTubePlayer.getCurrentTimeMillis();
                    // Steps back 10 seconds but not below the start: at 7000 ms it seeks to 0, and
                    // at 25000 ms to 15000.
                    if(currentTimeMs<10000)
                        youTubePlayer.seekToMillis(0);
                    else
                        youTubePlayer.seekToMillis(currentTimeMs - 10000);
                }

            }
        });

        ImageButton seekVideoButtonP = findViewById(R.id.seekPlusVideo);
        seekVideoButtonP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoPlayed) {
                    int currentTimeMs = youTubePlayer.getCurrentTimeMillis();
                    // Steps forward 10 seconds from the current time, so 25000 ms becomes 35000
                    // ms.
                    youTubePlayer.seekToMillis(currentTimeMs + 10000);
                }
            }
        });

        ImageButton openYoutubeVideoButton = findViewById(R.id.openYoutubeVideo);
        openYoutubeVideoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Opens the watch page for videoId in whatever app handles ACTION_VIEW for that
                // address, outside the embedded player.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+videoId));
                startActivity(intent);
            }
        });

        ImageButton searchVideoButton = findViewById(R.id.searchVideo);
        searchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SongService.getSongName builds the query from the song text and the movie, and
                // the result is appended to the search address as returned.
                String forSearch = SongService.getSongName(song, movie);
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query="+forSearch));
                startActivity(intent);
            }
        });

        // Bookmark
        TextView song_bookmark = findViewById(R.id.song_bookmark_full);
        song_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The song is identified only by songKey, the string form of the key that the list
                // adapter passes as "SONGKEY".
                bookmarkSong(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner made in onCreate; mAdView is set unconditionally there, so it is
        // non-null once onCreate has run.
        mAdView.destroy();
        super.onDestroy();
    }

    private void bookmarkSong(View v){
        BookMarkService bookMarkObj = BookMarkService.getInstance();
        // TabbedMainActivity.MAIN, not this activity, is passed as the context for writing the
        // bookmark.
        bookMarkObj.writeBookmarkSong(TabbedMainActivity.MAIN, songKey);
    }

}
