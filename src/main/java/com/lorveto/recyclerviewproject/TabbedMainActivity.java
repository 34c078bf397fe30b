/*
 * Drives a five-tab song screen. The activity wires a ViewPager to TabbedSectionsPagerAdapter,
 * which creates one PlaceholderFragment per tab and hands it a 1-based section number; that number
 * picks the layout and behaviour in onCreateView. The fragments reach the activity through the
 * static MAIN field rather than their own host, and use it as the Context for ads, adapters,
 * toasts and started activities. The two grid tabs show lists built by getListForAntakshari and
 * getListForYear. The Play, Practice and Movie name tabs draw random songs from SongService on
 * each button press, and the toolbar opens search, bookmarks or settings as separate activities.
 */
package com.lorveto.recyclerviewproject;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.lorveto.recyclerviewproject.listner.InMobiCommonEventListner;
import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.pojo.SongInitial;
import com.lorveto.recyclerviewproject.service.SongService;

import java.util.ArrayList;
import java.util.List;

public  class TabbedMainActivity extends AppCompatActivity {

    /**
     * Created in onCreate and set on the ViewPager, which asks it for each tab's fragment.
     */
    private TabbedSectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Assigned in onCreate to the most recently created instance and cleared in onDestroy when
     * that instance is finishing.
     */
    public static TabbedMainActivity MAIN = null;
    private ViewPager mViewPager;
    public static InMobiCommonEventListner commonEventListner = new InMobiCommonEventListner();

    /**
     * Banner placement IDs: ID_1_HOME, ID_2_YEAR, ID_5_PLAY, ID_6_PRAC and ID_7_MOVI are passed to
     * the banners of sections 1 to 5 in onCreateView.
     */
    public final static String ID_1_HOME = "YOUR_PLACEMENT_ID_HOME";
    public static final String ID_2_YEAR = "YOUR_PLACEMENT_ID_YEAR";
    public static final String ID_3_LIST = "YOUR_PLACEMENT_ID_LIST";
    public static final String ID_4_FULL = "YOUR_PLACEMENT_ID_FULL";
    public static final String ID_5_PLAY = "YOUR_PLACEMENT_ID_PLAY";
    public static final String ID_6_PRAC = "YOUR_PLACEMENT_ID_PRACTICE";
    public static final String ID_7_MOVI = "YOUR_PLACEMENT_ID_MOVIE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MAIN is assigned before anything else, so the ad SDK initialisation and every fragment
        // built later can use it as their Context.
        MAIN = TabbedMainActivity.this;
        AudienceNetworkAds.initialize(TabbedMainActivity.MAIN);

        // A failure to inflate the layout is only printed, and execution continues to the view
        // lookups below, which rely on this layout being set.
        try{
            setContentView(R.layout.activity_tabbed_main);
        }
        catch(Exception e){
            System.out.println("Exception in loading : " + e);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mSectionsPagerAdapter = new TabbedSectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tablayout);
        // Once the TabLayout is linked to the pager, the tab labels come from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);

        // The three toolbar text views act as buttons, and each handler ignores its View argument.
        TextView toolbar_search = findViewById(R.id.toolbar_search);
        toolbar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick(v);
            }
        });

        TextView toolbar_bookmark = findViewById(R.id.toolbar_bookmark);
        toolbar_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBookmarkClick(v);
            }
        });

        TextView toolbar_settings = findViewById(R.id.toolbar_settings);
        toolbar_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClick(v);
            }
        });

    }

    /**
     * Builds a dialog holding a single text field. Search hands the entered words to
     * ScrollingActivity, and Cancel only dismisses the dialog.
     */
    private void searchSongByInput(){
        AlertDialog.Builder builder = new AlertDialog.Builder(TabbedMainActivity.this);
        builder.setTitle("Words From Song");

        // Set up the input
        final EditText input = new EditText(TabbedMainActivity.this);
        // Plain text input
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("Search", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String charName = input.getText().toString();
                if (charName == null)
                    return;
                // Input is capped at 50 characters, so a 60-character phrase is sent as its first
                // 50.
                if (charName.length() > 50)
                    charName = charName.substring(0, 50);

                try {
                    // The keyboard is hidden only when some view holds focus, because
                    // getCurrentFocus supplies the window token.
                    if (TabbedMainActivity.this.getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) TabbedMainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(TabbedMainActivity.this.getCurrentFocus().getWindowToken(), 0);
                    }
                    // CHARACTER carries the query text, and SEARCH "Y" marks a text search, as
                    // opposed to the "B" sent by onBookmarkClick. Any exception from hiding the
                    // keyboard or starting the activity is discarded, with no message to the user.
                    Intent intent = new Intent(TabbedMainActivity.MAIN, ScrollingActivity.class);
                    intent.putExtra("CHARACTER", charName);
                    intent.putExtra("SEARCH", "Y");
                    TabbedMainActivity.MAIN.startActivity(intent);

                } catch (Exception e) {
                }
            }

        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    @Override
    protected void onDestroy() {
        // An instance that the system destroys without finishing stays, since the screens above
        // it still read MAIN until the next onCreate replaces it.
        if (MAIN == this && isFinishing()) {
            MAIN = null;
        }
        super.onDestroy();
    }

    public void onSearchClick(View view){
        searchSongByInput();
    }
    /**
     * Opens ScrollingActivity in bookmark mode (SEARCH "B") with no CHARACTER extra.
     */
    public void onBookmarkClick(View view){
        Intent intent = new Intent(TabbedMainActivity.MAIN, ScrollingActivity.class);
        intent.putExtra("SEARCH", "B");
        TabbedMainActivity.MAIN.startActivity(intent);
    }
    public void onSettingsClick(View view){
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tabbed_main, menu);
        return true;
    }

    /**
     * The settings menu item is consumed without any action; the settings screen is reached
     * through the toolbar_settings view instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //A placeholder fragment containing a simple view.
    public  static class PlaceholderFragment extends Fragment {
        /**
         * Bundle key for the 1-based section number that newInstance stores and onCreateView reads
         * back.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * The Play and Practice regenerate buttons are kept as fields so that click handlers can
         * disable and re-enable them. In fragments of other sections they stay null.
         */
        Button btn_ReGenerate = null;
        Button btn_ReGeneratePractice = null;
        /**
         * The song asked about in the current Movie name round, set by onRegenerateMovieClick.
         */
        Song questionSong = null;

        /**
         * The framework can recreate the fragment through this empty public constructor; the
         * section number survives in the arguments Bundle set by newInstance.
         */
        public PlaceholderFragment() {
        }

        //Returns a new instance of this fragment for the given section number.
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = null;
            // Section 1 shows a banner plus a three-column grid of the 35 initials from
            // getListForAntakshari, with each adapter item backed by a SongInitial.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
                rootView = inflater.inflate(R.layout.fragment_tabbed_main, container, false);
                //load facebook adds
                final RelativeLayout fbAdsMainLayout = rootView.findViewById(R.id.adViewMainParent);
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MAIN, ID_1_HOME, AdSize.BANNER_HEIGHT_50);
                fbAdsMainLayout.addView(adView);
                adView.loadAd();

                List<SongInitial> songInitials = TabbedMainActivity.MAIN.getListForAntakshari();
                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview_id_main);
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(MAIN, songInitials);
                if (null != recyclerView) {
                    recyclerView.setLayoutManager(new GridLayoutManager(TabbedMainActivity.MAIN, 3));
                }
                recyclerView.setAdapter(adapter);


            }
            // Section 2 uses the same grid setup over the 15 five-year ranges from getListForYear,
            // from 1946-50 through 2016-20.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 2) {
                rootView = inflater.inflate(R.layout.fragment_tabbed_year, container, false);
                //load facebook adds
                final LinearLayout fbAdsMainLayout = rootView.findViewById(R.id.adViewYearParent);
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MAIN, ID_2_YEAR, AdSize.BANNER_HEIGHT_50);
                fbAdsMainLayout.addView(adView);
                adView.loadAd();

                List<SongInitial> songInitials = TabbedMainActivity.MAIN.getListForYear();
                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview_id_year);
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(MAIN, songInitials);
                if (null != recyclerView) {
                    recyclerView.setLayoutManager(new GridLayoutManager(TabbedMainActivity.MAIN, 3));
                }
                recyclerView.setAdapter(adapter);
            }
            // Section 3 shows only "-" in the first label until onRegenerateClick starts filling
            // the three-label history.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 3) {
                rootView = inflater.inflate(R.layout.fragment_tabbed_play, container, false);
                //load facebook adds
                final LinearLayout fbAdsMainLayout = rootView.findViewById(R.id.adViewPlayParent);
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MAIN, ID_5_PLAY, AdSize.BANNER_HEIGHT_50);
                fbAdsMainLayout.addView(adView);
                adView.loadAd();

                final TextView textView = rootView.findViewById(R.id.section_label_play);
                textView.setText("-");

                this.btn_ReGenerate = rootView.findViewById(R.id.btn_re_generate);
                btn_ReGenerate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRegenerateClick(v);
                    }
                });
            }
            // Section 4 shows "-" until onRegeneratePracticeClick draws a song. The song label and
            // its play button get their listeners only at that point.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 4) {
                rootView = inflater.inflate(R.layout.fragment_tabbed_practice, container, false);
                //load facebook adds
                final LinearLayout fbAdsMainLayout = rootView.findViewById(R.id.adViewPracticeParent);
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MAIN, ID_6_PRAC, AdSize.BANNER_HEIGHT_50);
                fbAdsMainLayout.addView(adView);
                adView.loadAd();

                TextView textView = rootView.findViewById(R.id.section_label_practice);
                textView.setText("-");

                this.btn_ReGeneratePractice = rootView.findViewById(R.id.btn_re_generate_practice);
                btn_ReGeneratePractice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRegeneratePracticeClick(v);
                    }
                });
            }
            // Section 5 wires only the regenerate button here. The question label, play and verify
            // listeners are attached by onRegenerateMovieClick, each time a round is generated.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 5) {
                rootView = inflater.inflate(R.layout.fragment_tabbed_moviename, container, false);
                //load facebook adds
                final LinearLayout fbAdsMainLayout = rootView.findViewById(R.id.adViewMovieParent);
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MAIN, ID_7_MOVI, AdSize.BANNER_HEIGHT_50);
                fbAdsMainLayout.addView(adView);
                adView.loadAd();

                Button btn_ReGenerateMovie = rootView.findViewById(R.id.btn_re_generate_movie);
                btn_ReGenerateMovie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRegenerateMovieClick(v);
                    }
                });
            }

            // For a section number outside 1 to 5, no branch runs and rootView stays null.
            return rootView;
        }

        /**
         * Disables the button for 2000 ms so that taps cannot stack up, then pushes a new random
         * initial onto a three-label history.
         */
        public void onRegenerateClick(View view){
            btn_ReGenerate.setEnabled(false);
            btn_ReGenerate.postDelayed(new Runnable(){
                @Override
                public void run() {
                    btn_ReGenerate.setEnabled(true);
                }
            }, 2000);

            // The labels are looked up from the root of the window, not from the fragment's own
            // view.
            View parentView = view.getRootView();
            TextView textView1 = parentView.findViewById(R.id.section_label_play);
            TextView textView2 = parentView.findViewById(R.id.section_label_play1);
            TextView textView3 = parentView.findViewById(R.id.section_label_play2);
            // The bounds 0 and 34 are the first and last indices of the 35-entry list returned by
            // getListForAntakshari.
            List<SongInitial> listInitials = TabbedMainActivity.MAIN.getListForAntakshari() ;
            int randNum = SongService.getInstance().getRandomNumberInRange(0,34);
            SongInitial _songInitial = listInitials.get(randNum);
            //update text
            textView3.setText(textView2.getText());
            // Shifting from the bottom up keeps the last three picks: if the labels read A, B, C
            // and X is drawn, they become X, A, B.
            textView2.setText(textView1.getText());
            textView1.setText( _songInitial.getTitle());
        }

        /**
         * Picks a random song and shows the initial whose book name matches the song's initial,
         * then the song's movie, year and title. The Song is stored in the label's tag for
         * openSong.
         */
        public void onRegeneratePracticeClick(View view){
            View parentView = view.getRootView();
            TextView textView1 = parentView.findViewById(R.id.section_label_practice);
            Song song = SongService.getInstance().getRandomSong(TabbedMainActivity.MAIN);
            // The match ignores case. If no initial matches, the label keeps its previous text; if
            // several matched, the last one would win.
            for(SongInitial songInitial : TabbedMainActivity.MAIN.getListForAntakshari() ){
                if ( songInitial.getBookName().equalsIgnoreCase(song.getSongInitial()) ){
                    textView1.setText( songInitial.getTitle());
                }
            }
            String movie =song.getMovie();
            int year = song.getYear() ;

            String songTitle = song.getTitle();

            // Titles over 200 characters are cut to 199 characters plus "...", so a 250-character
            // title becomes 202 characters.
            if (songTitle != null && songTitle.length() > 200) {
                songTitle = songTitle.substring(0,199) + "...";
            }

            TextView songLabel = parentView.findViewById(R.id.section_song);
            // For example, movie "M", year 1975 and title "T" give "(M-1975)", then a line break
            // and "   T".
            songLabel.setText("(" + movie + "-" + year + ")" + "\r\n" + "   " + songTitle);
            songLabel.setTag(song);
            // Both the song label and the play button open the song held in the tag of
            // section_song.
            songLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSong(v);
                }
            });
            TextView playSongLabel = parentView.findViewById(R.id.btn_play_video_practice);
            playSongLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSong(v);
                }
            });
        }

        /**
         * Sets up a multiple-choice round: a random song from two adjacent year ranges, its title
         * as the question, and shuffled movie names in four radio buttons.
         */
        public void onRegenerateMovieClick(View view){
            View parentView = view.getRootView();
            SongService songService = SongService.getInstance();
            /* Songs from two consecutive year ranges, starting at a random one */
            List<Song> songList = songService.getTwoYearSongs(TabbedMainActivity.getListForYear(SongService.getRandomNumberInRange(0, 14)), TabbedMainActivity.MAIN);
            Song song = songService.getRandomSongsFromList(songList);
            // The song is also put in the label tag, which is where verifySongMovie and
            // openSongMovie read it from.
            this.questionSong = song;
            List<String> movieNames = songService.getShuffledOtherAndQuestionMovieNames(song, songList);

            String songTitle = song.getTitle();

            if (songTitle != null && songTitle.length() > 200) {
                songTitle = songTitle.substring(0,199) + "...";
            }

            TextView movieSongLabel = parentView.findViewById(R.id.label_movie_song);
            movieSongLabel.setText(songTitle);
            movieSongLabel.setTag(song);

            RadioGroup radioGroup = parentView.findViewById(R.id.radio_movie_names);
            radioGroup.setSelected(false);
            RadioButton radioButton1 = parentView.findViewById(R.id.radioOption1);
            RadioButton radioButton2 = parentView.findViewById(R.id.radioOption2);
            RadioButton radioButton3 = parentView.findViewById(R.id.radioOption3);
            RadioButton radioButton4 = parentView.findViewById(R.id.radioOption4);
            // Name i goes to radio button i+1; only indices 0 to 3 have a button.
            for(int i=0;i<=movieNames.size(); i++){
                if ( i == 0 )
                    radioButton1.setText(movieNames.get(i));
                if ( i == 1 )
                    radioButton2.setText(movieNames.get(i));
                if ( i == 2 )
                    radioButton3.setText(movieNames.get(i));
                if ( i == 3 )
                    radioButton4.setText(movieNames.get(i));
            }
            // Tapping the title plays the song only after an answer has been checked, since
            // verifySongMovie is what enables btn_play_video_movie.
            movieSongLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button doneButton = v.getRootView().findViewById(R.id.btn_play_video_movie);
                    if ( doneButton.isEnabled() )
                        openSongMovie(v);
                }
            });
            Button playSongLabel = parentView.findViewById(R.id.btn_play_video_movie);
            playSongLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSongMovie(v);
                }
            });
            // The play button starts each new round disabled and stays so until verifySongMovie
            // runs.
            playSongLabel.setEnabled(false);

            Button verifySongLabel = parentView.findViewById(R.id.btn_verify_movie);
            verifySongLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifySongMovie(v);
                }
            });
            playSongLabel.setEnabled(false);
        }

        /**
         * Reads the Song that onRegeneratePracticeClick tagged on section_song and opens
         * SongFullActivity with its title, video id, movie, year and key. The key is sent as a
         * String by concatenating it with "".
         */
        public void openSong(View view){
            View parentView = view.getRootView();
            TextView songLabel = parentView.findViewById(R.id.section_song);
            Intent intent = new Intent( TabbedMainActivity.MAIN, SongFullActivity.class);
            intent.putExtra("SONG", ((Song)songLabel.getTag()).getTitle() );
            intent.putExtra("VIDEOID", ((Song)songLabel.getTag()).getVideoId() );
            intent.putExtra("MOVIE", ((Song)songLabel.getTag()).getMovie() );
            intent.putExtra("YEAR", ((Song)songLabel.getTag()).getYear() );
            intent.putExtra("SONGKEY", "" + ((Song)songLabel.getTag()).getKey() );
            TabbedMainActivity.MAIN.startActivity(intent);

        }
        /**
         * Compares the checked option with the tagged song's movie, trimmed and ignoring case, and
         * shows the result in a toast at screen centre. The play button is unlocked whether or not
         * the answer was correct.
         */
        public void verifySongMovie(View view){
            View parentView = view.getRootView();
            TextView textView = parentView.findViewById(R.id.label_movie_song);
            String questionMovieName = ((Song)textView.getTag()).getMovie();
            RadioGroup radioGroup = parentView.findViewById(R.id.radio_movie_names);
            radioGroup.setSelected(false);
            // Does nothing until an option is checked. getCheckedRadioButtonId returns -1 when none is.
            int radioId = radioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = parentView.findViewById(radioId);
            if (radioButton == null) {
                return;
            }
            String selectedMovie = radioButton.getText().toString().trim();
            boolean isCorrect = selectedMovie.equalsIgnoreCase(questionMovieName.trim());
            Toast toast;
            if ( isCorrect ){
                toast = Toast.makeText(TabbedMainActivity.MAIN,"Correct Answer", Toast.LENGTH_SHORT);
            }else{
                toast = Toast.makeText(TabbedMainActivity.MAIN,"In-Correct Answer", Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            Button playButton = parentView.findViewById(R.id.btn_play_video_movie);
            playButton.setEnabled(true);
        }

        /**
         * Sends the same extras as openSong, taken from the song tagged on label_movie_song.
         */
        public void openSongMovie(View view){
            TextView movieSongLabel = view.getRootView().findViewById(R.id.label_movie_song);
            Intent intent = new Intent( TabbedMainActivity.MAIN, SongFullActivity.class);
            intent.putExtra("SONG", ((Song)movieSongLabel.getTag()).getTitle() );
            intent.putExtra("VIDEOID", ((Song)movieSongLabel.getTag()).getVideoId() );
            intent.putExtra("MOVIE", ((Song)movieSongLabel.getTag()).getMovie() );
            intent.putExtra("YEAR", ((Song)movieSongLabel.getTag()).getYear() );
            intent.putExtra("SONGKEY", "" + ((Song)movieSongLabel.getTag()).getKey() );
            TabbedMainActivity.MAIN.startActivity(intent);

        }
    }

    /**
     * Builds a fresh list of 35 initials on each call, pairing a string resource title with its
     * book name key. S12 and S17 are absent and S15 sits after S11. The order matters because
     * onRegenerateClick picks entries by index.
     */
    private List<SongInitial> getListForAntakshari(){
        List<SongInitial> songInitials = new ArrayList<SongInitial>();
        songInitials.add( new SongInitial(getString(R.string.S1), "S1") );
        songInitials.add( new SongInitial(getString(R.string.S2), "S2") );
        songInitials.add( new SongInitial(getString(R.string.S3), "S3") );
        songInitials.add( new SongInitial(getString(R.string.S4), "S4") );
        songInitials.add( new SongInitial(getString(R.string.S5), "S5") );
        songInitials.add( new SongInitial(getString(R.string.S6), "S6") );
        songInitials.add( new SongInitial(getString(R.string.S7), "S7") );
        songInitials.add( new SongInitial(getString(R.string.S8), "S8") );
        songInitials.add( new SongInitial(getString(R.string.S9), "S9") );
        songInitials.add( new SongInitial(getString(R.string.S10), "S10") );
        songInitials.add( new SongInitial(getString(R.string.S11), "S11") );
        songInitials.add( new SongInitial(getString(R.string.S15), "S15") );
        songInitials.add( new SongInitial(getString(R.string.S13), "S13") );
        songInitials.add( new SongInitial(getString(R.string.S14), "S14") );
        songInitials.add( new SongInitial(getString(R.string.S16), "S16") );
        songInitials.add( new SongInitial(getString(R.string.S18), "S18") );
        songInitials.add( new SongInitial(getString(R.string.S19), "S19") );
        songInitials.add( new SongInitial(getString(R.string.S20), "S20") );
        songInitials.add( new SongInitial(getString(R.string.S21), "S21") );
        songInitials.add( new SongInitial(getString(R.string.S22), "S22") );
        songInitials.add( new SongInitial(getString(R.string.S23), "S23") );
        songInitials.add( new SongInitial(getString(R.string.S24), "S24") );
        songInitials.add( new SongInitial(getString(R.string.S25), "S25") );
        songInitials.add( new SongInitial(getString(R.string.S26), "S26") );
        songInitials.add( new SongInitial(getString(R.string.S27), "S27") );
        songInitials.add( new SongInitial(getString(R.string.S28), "S28") );
        songInitials.add( new SongInitial(getString(R.string.S29), "S29") );
        songInitials.add( new SongInitial(getString(R.string.S30), "S30") );
        songInitials.add( new SongInitial(getString(R.string.S31), "S31") );
        songInitials.add( new SongInitial(getString(R.string.S32), "S32") );
        songInitials.add( new SongInitial(getString(R.string.S33), "S33") );
        songInitials.add( new SongInitial(getString(R.string.S34), "S34") );
        songInitials.add( new SongInitial(getString(R.string.S35), "S35") );
        songInitials.add( new SongInitial(getString(R.string.S36), "S36") );
        songInitials.add( new SongInitial(getString(R.string.S37), "S37") );



        return songInitials;
    }

    /**
     * Builds 15 five-year ranges: i runs 46, 51, ..., 116, so the first title is "1946-50" with
     * book name "Y19461950" and the last is "2016-20" with "Y20162020".
     */
    private List<SongInitial> getListForYear(){
        List<SongInitial> songInitials = new ArrayList<SongInitial>();
        int margin = 5;
        int start = 46;
        int end = 120;
        for(int i = start; i < end; i+=margin) {
            String title = "" + (1900+i);
            title += "-";
            // substring(2, 4) keeps the last two digits of the end year, so 1950 becomes "50".
            title += ("" + (1900+i+4)).substring(2, 4);
            String bookName = "Y"+(1900+i)+(1900+i+4);

            songInitials.add( new SongInitial(title, bookName) );
        }
        return songInitials;
    }

    /**
     * Returns at most two consecutive ranges, starting at range index intCurrentItem. Index 3
     * starts at i = 61 and yields "1961-65" and "1966-70". Index 14 yields only "2016-20", and any
     * index of 15 or more returns an empty list.
     */
    private static List<SongInitial> getListForYear(int intCurrentItem){
        List<SongInitial> songInitials = new ArrayList<SongInitial>();
        int margin = 5;
        int start = 46;
        int end = 120;
        start = start + intCurrentItem*margin;
        int numItems = 0;
        for(int i = start; i < end ; i+=margin) {
            String title = "" + (1900+i);
            title += "-";
            title += ("" + (1900+i+4)).substring(2, 4);
            String bookName = "Y"+(1900+i)+(1900+i+4);

            songInitials.add( new SongInitial(title, bookName) );
            numItems++;

            if ( numItems == 2 )
                break;
        }
        return songInitials;
    }

}
