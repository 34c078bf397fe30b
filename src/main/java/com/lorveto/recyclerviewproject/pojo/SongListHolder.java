/*
 * Groups thirty-seven song lists, songs_S1 through songs_S37, as public fields of one holder
 * object. Each holder instance gets its own new empty ArrayList for every field, so two holders
 * never share a list. The class has no methods, so callers read and fill the lists directly.
 * Nothing limits their size or content, and null entries and duplicate songs can be added.
 */
package com.lorveto.recyclerviewproject.pojo;

import java.util.ArrayList;
import java.util.List;

public class SongListHolder {
    /**
     * The fields are not final, so a caller can replace a whole list as well as add to it. Code
     * that still holds the old list then no longer sees the updates.
     */
    public List<Song> songs_S1 = new ArrayList<>();
    public List<Song> songs_S2 = new ArrayList<>();
    public List<Song> songs_S3 = new ArrayList<>();
    public List<Song> songs_S4 = new ArrayList<>();
    public List<Song> songs_S5 = new ArrayList<>();

    public List<Song> songs_S6 = new ArrayList<>();
    public List<Song> songs_S7 = new ArrayList<>();
    public List<Song> songs_S8 = new ArrayList<>();
    public List<Song> songs_S9 = new ArrayList<>();
    public List<Song> songs_S10 = new ArrayList<>();

    public List<Song> songs_S11 = new ArrayList<>();
    public List<Song> songs_S12 = new ArrayList<>();
    public List<Song> songs_S13 = new ArrayList<>();
    public List<Song> songs_S14 = new ArrayList<>();
    public List<Song> songs_S15 = new ArrayList<>();

    public List<Song> songs_S16 = new ArrayList<>();
    public List<Song> songs_S17 = new ArrayList<>();
    public List<Song> songs_S18 = new ArrayList<>();
    public List<Song> songs_S19 = new ArrayList<>();
    public List<Song> songs_S20 = new ArrayList<>();

    public List<Song> songs_S21 = new ArrayList<>();
    public List<Song> songs_S22 = new ArrayList<>();
    public List<Song> songs_S23 = new ArrayList<>();
    public List<Song> songs_S24 = new ArrayList<>();
    public List<Song> songs_S25 = new ArrayList<>();

    public List<Song> songs_S26 = new ArrayList<>();
    public List<Song> songs_S27 = new ArrayList<>();
    public List<Song> songs_S28 = new ArrayList<>();
    public List<Song> songs_S29 = new ArrayList<>();
    public List<Song> songs_S30 = new ArrayList<>();

    public List<Song> songs_S31 = new ArrayList<>();
    public List<Song> songs_S32 = new ArrayList<>();
    public List<Song> songs_S33 = new ArrayList<>();
    public List<Song> songs_S34 = new ArrayList<>();
    public List<Song> songs_S35 = new ArrayList<>();

    public List<Song> songs_S36 = new ArrayList<>();
    public List<Song> songs_S37 = new ArrayList<>();

}
