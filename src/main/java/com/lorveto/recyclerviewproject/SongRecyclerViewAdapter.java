/*
 * Renders a mixed list in which Song objects become song cards and Advertisement objects become
 * banner-ad rows. getItemViewType picks the row type from each element's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. The list is held as given, and the
 * song-card handlers read it again at click time. Song cards open SongFullActivity or write a
 * bookmark, both through TabbedMainActivity.MAIN.
 */
package com.lorveto.recyclerviewproject;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lorveto.recyclerviewproject.pojo.Advertisement;
import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.service.BookMarkService;

import java.util.List;

public class SongRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * These two values must match between getItemViewType and the switch in onCreateViewHolder,
     * since that switch inflates a layout only for these cases.
     */
    private static final int ITEM_SONG = 0;
    private static final int ITEM_BANNER_AD = 1;

    private Context context;
    private List<Object> mData;


    public SongRecyclerViewAdapter(Context context, List<Object> mData) {
        this.context = context;

        this.mData = mData;
    }

    /**
     * This method will be called when need to create the ViewHolder. It will called multiple times
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch(viewType){
            case ITEM_SONG:

                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.card_view_item_song, viewGroup, false);
                viewHolder = new MyViewHolder(view);

                break;
            case ITEM_BANNER_AD:

                LayoutInflater inflaterAd = LayoutInflater.from(context);
                view = inflaterAd.inflate(R.layout.card_view_item_ad, viewGroup, false);
                viewHolder =  new BannerAdViewHolder(view);

                break;
        }

        return viewHolder;
    }

    // we need to bind the View with the ViewHolder Data
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = mData.get(i);

        // Each bind of an ad row requests a fresh ad on the holder's existing AdView, in addition
        // to the request made in its constructor.
        if(obj instanceof Advertisement){
            ((BannerAdViewHolder)viewHolder).adView.loadAd();
        }

        if(obj instanceof Song){
            Song song = (Song)mData.get(i);

            String movie = song.getMovie();
            int year = song.getYear();

            String title = song.getTitle();

            // Long titles are cut, so a 250-character title keeps its first 199 characters plus
            // "...", 202 in all. Titles of 200 characters or fewer are shown whole.
            if (title != null && title.length() > 200) {
                title = title.substring(0, 199) + "...";
            }

            MyViewHolder myViewHolder = (MyViewHolder)viewHolder;
            myViewHolder.song_title_id.setText(title);

            myViewHolder.song_title_id.setTag(song);

            myViewHolder.song_movie_year.setText("("+movie + "-" + year+")");

        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, every position is reported as a song row.
        if (mData == null) {
            return ITEM_SONG;
        }

        if (mData.get(position) instanceof Advertisement) {
            return ITEM_BANNER_AD;
        }

        return ITEM_SONG;
    }

    /**
     * Static, so it holds no reference to the adapter; its AdView is built with
     * TabbedMainActivity.MAIN as context instead of the row view's own context.
     */
    public static class BannerAdViewHolder extends RecyclerView.ViewHolder {
        AdView adView;

        public BannerAdViewHolder(View itemView) {
            super(itemView);

            LinearLayout adContainer = itemView.findViewById(R.id.adViewParent);

            AdView adView = new AdView(TabbedMainActivity.MAIN, "YOUR_SONG_LIST_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            this.adView = adView;

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        }

    }



    /**
     * Non-static so that the click handlers can read the adapter's mData for the clicked row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView song_title_id;
        TextView song_movie_year;

        TextView song_open;
        TextView song_bookmark;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            song_title_id = itemView.findViewById(R.id.song_title_id);
            song_movie_year = itemView.findViewById(R.id.song_movie_year);
            song_open = itemView.findViewById(R.id.song_open);
            song_bookmark = itemView.findViewById(R.id.song_bookmark);

            // The title and the open label both open the song, and the bookmark label writes it to
            // bookmarks.
            song_title_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSong(v);
                }
            });
            song_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSong(v);
                }
            });

            song_bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmarkSong(v);
                }
            });

        }

        private void openSong(View view) {
            // The position is taken when clicked, so the row opened is the one currently at this
            // holder's place. The cast expects a Song there, as song holders are bound only to
            // Song rows.
            int pos = getAdapterPosition();
            Song songSelected = (Song)mData.get(pos);

            Intent intent = new Intent(TabbedMainActivity.MAIN, SongFullActivity.class);

            intent.putExtra("SONG",songSelected.getTitle());
            intent.putExtra("VIDEOID",songSelected.getVideoId());

            intent.putExtra("MOVIE", songSelected.getMovie());
            intent.putExtra("YEAR",songSelected.getYear());

            // The key is turned into a string by concatenation, and SongFullActivity reads it back
            // as "SONGKEY" for its own bookmark button.
            intent.putExtra("SONGKEY", ""+songSelected.getKey());

            TabbedMainActivity.MAIN.startActivity(intent);
        }

        private void bookmarkSong(View v){
            int pos = getAdapterPosition();
            // This is the same string form of the key that openSong passes, so bookmarks written
            // here and from SongFullActivity use the same value.
            String songKey = ""+((Song)mData.get(pos)).getKey();

            BookMarkService bookMarkObj = BookMarkService.getInstance();
            bookMarkObj.writeBookmarkSong(TabbedMainActivity.MAIN, songKey);
        }

    }



}
