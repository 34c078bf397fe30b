/*
 * Fills a one-column list of songs with banner-ad rows mixed in, for the mode named by the
 * launching intent's "SEARCH" extra. onCreate first calls loadSongs. loadSongs fills lstSong and
 * then the combined lstSongAndAds list through refreshSongAndAds. Only then is that combined list
 * handed to a SongRecyclerViewAdapter. Any exception in this sequence is printed, and the list is
 * left without an adapter.
 */
package com.lorveto.recyclerviewproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.lorveto.recyclerviewproject.pojo.Advertisement;
import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.pojo.SongInitial;
import com.lorveto.recyclerviewproject.service.BookMarkService;
import com.lorveto.recyclerviewproject.service.SongService;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ScrollingActivity extends AppCompatActivity {

    List<Song> lstSong;
    List<Object> lstSongAndAds = new ArrayList<Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            loadSongs();

            RecyclerView songsList = findViewById(R.id.songrecyclerview_id);

            SongRecyclerViewAdapter songRecyclerViewAdapter = new SongRecyclerViewAdapter(this, lstSongAndAds);

            RecyclerView.LayoutManager gLayout = new GridLayoutManager(this, 1);

            songsList.setLayoutManager(gLayout);

            songsList.setAdapter(songRecyclerViewAdapter);
        }catch(Exception e){
            System.out.println(e);
        }
    }

    private void loadSongs() throws XmlPullParserException {
        CollapsingToolbarLayout toolbar = findViewById(R.id.toolbar_layout);

        SongService songService = SongService.getInstance();

        Intent intent = getIntent();
        // The mode is compared ignoring case and decides what "CHARACTER" holds: "N" carries a
        // SongInitial for one book and "Y" a search string, while "B" does not read it. Any other
        // value, or none, leaves lstSong null and the combined list empty.
        String searchMode = (String) intent.getSerializableExtra("SEARCH");

        if("N".equalsIgnoreCase(searchMode)) {

            SongInitial songObj = (SongInitial) intent.getSerializableExtra("CHARACTER");
            lstSong = songService.getSongs(songObj.getBookName(), this);
            toolbar.setTitle(songObj.getTitle() + " " + lstSong.size()+" song(s).");

            refreshSongAndAds(false);
        }
        else if ("Y".equalsIgnoreCase(searchMode)) {
            String searchString = (String) intent.getSerializableExtra("CHARACTER");

            lstSong = songService.searchSongsFromAllFiles(searchString, TabbedMainActivity.MAIN);

            toolbar.setTitle("Search result "+ lstSong.size()+" song(s).");

            refreshSongAndAds(true);
        }else if ("B".equalsIgnoreCase(searchMode)) {

            List<String> bookmarkSongs = BookMarkService.getInstance().getBookmarkSongs(TabbedMainActivity.MAIN);
            lstSong = songService.searchSongsFromAllFiles(bookmarkSongs, TabbedMainActivity.MAIN);
            toolbar.setTitle("Bookmarks "+ lstSong.size()+" song(s).");

            refreshSongAndAds(true);
        }
    }

    // Builds the list shown by the adapter, inserting an ad after every n-th song
    private void refreshSongAndAds(boolean isSearch){
        // Cleared first so that a second call replaces the rows rather than appending to them;
        // with no songs loaded the list stays empty.
        lstSongAndAds.clear();
        if(lstSong==null) return;

        int interval = 5;
        int searchInterval = 15;

        // The interval depends on the song count: under 50 gives 5, 50 to 99 gives 10, and 100 or
        // more gives 15. Search and bookmark results always use 15.
        if(lstSong.size()<0 || lstSong.size()>=50){
            interval = 5;
        }
        if(lstSong.size()>=50 && lstSong.size()<100){
            interval = 10;
        }
        if(lstSong.size()>=100){
            interval = 15;
        }

        if(isSearch){
            interval = searchInterval;
        }

        int songCtr = 0;
        for(Song songV : lstSong) {
            lstSongAndAds.add(songV);
            // Because the counter starts at 0, an ad follows the first song and then every
            // interval-th song after it. For 7 songs with interval 5 the rows are song0, ad, song1
            // to song5, ad, song6, nine rows in all.
            if(songCtr%interval==0) {
                lstSongAndAds.add(new Advertisement());
            }
            songCtr++;
        }

    }

}
