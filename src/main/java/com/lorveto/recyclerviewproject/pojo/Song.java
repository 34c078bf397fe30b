/*
 * Holds one song's data as a serializable value object: title, movie, year, two vote floats, an
 * initial string, popularity, a key and a video id. Each field has a plain getter and setter with
 * no checks, so any value is stored as given, including null or negative numbers. The
 * nine-argument constructor fills every field, while the three-argument one sets only the title.
 */
package com.lorveto.recyclerviewproject.pojo;

import java.io.Serializable;

public class Song implements Serializable {

    private String Title;
    private String Movie;
    private int Year;
    private float SongVotes;
    private float SongVotesAvg;
    private String SongInitial;
    private int Popularity;
    private String VideoId;

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        Key = key;
    }

    /**
     * Declared between the accessors, but the nine-argument constructor sets it like the other
     * fields.
     */
    private int Key;

    public int getPopularity() {
        return Popularity;
    }

    public void setPopularity(int popularity) {
        Popularity = popularity;
    }

    /**
     * Stores only the title; movie and songInitial are not kept, so Movie, SongInitial and VideoId
     * stay null and the numeric fields stay zero.
     */
    public Song(String title, String movie
            , String songInitial
    ) {
        Title = title;

    }

    /**
     * The argument order is title, movie, year, votes, average, initial, popularity, key, videoId.
     * Swapping the two floats or two of the ints still compiles, so check the order at call sites.
     */
    public Song(String title, String movie, int year, float songVotes, float songVotesAvg, String songInitial, int popularity, int key, String videoId) {
        Title = title;
        Movie = movie;
        Year = year;
        SongVotes = songVotes;
        SongVotesAvg = songVotesAvg;
        SongInitial = songInitial;
        Popularity = popularity;
        Key = key;
        VideoId = videoId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMovie() {
        return Movie;
    }

    public int getYear() {
        return Year;
    }

    public float getSongVotes() {
        return SongVotes;
    }

    public float getSongVotesAvg() {
        return SongVotesAvg;
    }

    public String getSongInitial() {
        return SongInitial;
    }

    public void setMovie(String movie) {
        Movie = movie;
    }

    public void setYear(int year) {
        Year = year;
    }

    public void setSongVotes(float songVotes) {
        SongVotes = songVotes;
    }

    public void setSongVotesAvg(float songVotesAvg) {
        SongVotesAvg = songVotesAvg;
    }

    public void setSongInitial(String songInitial) {
        SongInitial = songInitial;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }
}
