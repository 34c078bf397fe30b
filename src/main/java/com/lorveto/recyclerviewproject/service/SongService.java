/*
 * Reads song records from the app's XML assets with a pull parser and turns them into Song lists
 * for key lookup, folder listing and lyric search. Song data comes from files F1 to F17, while a
 * folder's asset file only lists song keys, so lookups first read keys and then scan every F file
 * for matching records. Search scores each title through WordSearch and, after each file, sorts
 * and trims the results so later files must meet a rising popularity threshold. getSongs orders a
 * folder's songs by a stored preference, and the random helpers build quiz questions from those
 * lists.
 */
package com.lorveto.recyclerviewproject.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Xml;

import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.pojo.SongInitial;
import com.lorveto.recyclerviewproject.wordlib.WordSearch;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SongService {

	/**
	 * Data files are scanned as F1 through F17, always in that order.
	 */
	private static final int NUMBER_OF_SONG_FILES = 17;
	/**
	 * Search stops once this many songs are collected; it is checked per record while parsing and
	 * again after each file.
	 */
	private static final int MAX_SEARCH_RESULTS = 50;
	/**
	 * After each file the sorted results are cut to this many, and the popularity of the last kept
	 * song becomes the minimum for the next file.
	 */
	private static final int FORCE_CLEAN_LIMIT_TO_ACCOMODATE_NEWER_SONGS_IN_SEARCH = 35;
	/**
	 * Shared by every caller of the three-argument showmessage and only ever incremented, so once
	 * it passes the caller's max that overload shows nothing more for the life of the process.
	 */
	private static int MSG_CTR = 0;

	private static SongService songService;

	/**
	 * Lazily creates the one instance; synchronized so two threads cannot each create one.
	 */
	public static synchronized SongService getInstance() {
		if (songService == null) {
			songService = new SongService();
		}
		return songService;
	}

	private SongService() {
	}

	/**
	 * The counter is raised before the check, so with max 2 the first two calls show a dialog and
	 * every later call returns at once, whatever the message.
	 */
	public static void showmessage(String msg, Context context, int max) {
		MSG_CTR++;
		if (MSG_CTR > max) {
			return;
		}
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);

		dlgAlert.setMessage(msg);
		dlgAlert.setTitle("Antakshari Songs");

		// A null listener means OK just dismisses the dialog.
		dlgAlert.setPositiveButton("OK", null);
		dlgAlert.setCancelable(true);

		dlgAlert.create().show();
	}

	public static void showmessage(String msg, Context context) {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);

		dlgAlert.setMessage(msg);
		dlgAlert.setTitle("Antakshari Songs");

		dlgAlert.setPositiveButton("OK", null);
		dlgAlert.setCancelable(true);

		dlgAlert.create().show();
	}

	/**
	 * Popularity of each result is the index of its key in songKeys, so the descending sort puts
	 * songs whose keys come later in the list first; for keys [a, b], b's song (1) precedes a's
	 * (0).
	 */
	public List<Song> searchSongsFromAllFiles(List<String> songKeys, Context context) throws XmlPullParserException {
		List<Song> songs = new ArrayList<Song>();
		for (int i = 1; i <= NUMBER_OF_SONG_FILES; i++) {
			getSongsFromXMLMatchingSongKey("F" + i, context, songs, songKeys);
		}

		Collections.sort(songs, new PopularityDescComparator());
		return songs;
	}

	public List<Song> searchSongsFromAllFiles(String searchKey, Context context) throws XmlPullParserException {
		List<Song> songs = new ArrayList<Song>();

		Set<String> alternativeWords = WordSearch.getAlternativesWordsForPhrase(searchKey);
		Set<String> originalWords = WordSearch.getOriginalWordsForPhrase(searchKey);

		// Zero lets the first file accept any song with a positive match score.
		int popularity = 0;
		for (int i = 1; i <= NUMBER_OF_SONG_FILES; i++) {
			getSongsFromXMLMatchingSearchCriteria("F" + i, context, songs, alternativeWords, originalWords, popularity);
			// Raises the bar for the next file: if the 35th kept song has stored popularity 14,
			// the next file only accepts songs scoring 4 or more.
			popularity = sortAndResize(songs);
			if (songs.size() >= MAX_SEARCH_RESULTS) {
				break;
			}
		}

		return songs;
	}

	/**
	 * Tries the first 35 characters of the lyric, then the second, third, fourth and fifth lines,
	 * keeping the first candidate with at least three meaningful words, and appends the movie
	 * name.
	 */
	public static String getSongName(String s, String movie) {
		String name = getFirst35CharsWholeWords(s);

		if (name == null) {
			name = getNextThreeWords(s, 1);
		}
		if (name == null) {
			name = getNextThreeWords(s, 2);
		}
		if (name == null) {
			name = getNextThreeWords(s, 3);
		}
		if (name == null) {
			name = getNextThreeWords(s, 4);
		}
		name += " original song " + movie;
		return name;

	}

	/**
	 * Returns the lowercased opening fragment cut back to whole words, or null when it holds fewer
	 * than three distinct words outside the filler list; for "ho ho, la la la" the fragment
	 * becomes "ho ho  la la", leaving {ho, la}, where ho is filler, so the count is 1 and the
	 * result is null.
	 */
	private static String getFirst35CharsWholeWords(String s1) {
		int sLen = s1.length();
		// A string of 35 characters or fewer loses its last character here.
		String first35 = sLen > 35 ? s1.substring(0, 35) : s1.substring(0, sLen - 1);
		first35 = first35.replaceAll(",", " ").replaceAll("\n", " ").replaceAll("\r", " ").replaceAll(" ", " ").toLowerCase();
		int lastSpace = first35.lastIndexOf(" ");
		// Cutting at the last space drops a word that may have been split at the 35-character
		// mark; with no space the whole fragment is kept.
		if (lastSpace != -1) {
			first35 = first35.substring(0, lastSpace);
		}
		String[] words = first35.split(" ");
		Set<String> set = new TreeSet<String>();
		for (int i = 0; i < words.length; i++) {
			if (words[i] != null && !"".equals(words[i])) {
				set.add(words[i]);
			}
		}
		// The TreeSet removes duplicates, so "la la la" counts as one word.
		int numberOfWordsGreaterThan1Char = 0;
		Iterator<String> itr = set.iterator();
		while (itr.hasNext()) {
			String word = itr.next();
			if ("o".equals(word) || "ho".equals(word) || "hoo".equals(word) || "hooo".equals(word) || "hoooo".equals(word) || "ha".equals(word) || "ah".equals(word) || "ahh".equals(word)
					|| "ahhh".equals(word) || "aha".equals(word) || "ahha".equals(word) || "ahhha".equals(word) || "le".equals(word)) {
				continue;
			}
			numberOfWordsGreaterThan1Char++;
		}

		if (numberOfWordsGreaterThan1Char >= 3) {
			return first35;
		} else {
			return null;
		}
	}

	/**
	 * Only the line at index n can contribute, and only if it has at least four characters; the
	 * loop starts at 1, so the first line is never used here.
	 */
	private static String getNextThreeWords(String s, int n) {
		String[] lines = s.split("[\\r\\n]+");
		String name = null;
		for (int i = 1; i < lines.length; i++) {
			if (i > n + 2) {
				break;
			}
			if (i == n) {
				if (lines[i].length() >= 4) {
					String nextThreeWords = getFirst35CharsWholeWords(lines[i]);
					if (nextThreeWords != null) {
						if (name == null) {
							name = nextThreeWords;
						} else {
							name += nextThreeWords;
						}
					}
				}
			}
			// Stops early once the collected name exceeds 35 characters.
			if (name != null && name.length() > 35) {
				break;
			}
		}
		return name;

	}

	/**
	 * Sorts higher popularity first; equal values return 0, and since Collections.sort is stable,
	 * ties keep their file and record order.
	 */
	class PopularityDescComparator implements Comparator<Song> {

		@Override
		public int compare(Song song1, Song song2) {
			float pop2 = song2.getPopularity(), pop1 = song1.getPopularity();
			if (pop2 > pop1) {
				return 1;
			} else if (pop2 < pop1) {
				return -1;
			} else {
				return 0;
			}
		}

	}

	private int sortAndResize(List<Song> songs) {
		Collections.sort(songs, new PopularityDescComparator());
		int size = songs.size();
		if (size > SongService.FORCE_CLEAN_LIMIT_TO_ACCOMODATE_NEWER_SONGS_IN_SEARCH) {
			// Clearing the subList view removes the tail from songs itself.
			songs.subList(SongService.FORCE_CLEAN_LIMIT_TO_ACCOMODATE_NEWER_SONGS_IN_SEARCH, size).clear();
		}
		// no matches yet: keep accepting any popularity
		if (songs.isEmpty()) {
			return 0;
		}
		// The list is sorted descending, so the last element has the lowest popularity kept.
		Song weakestKeptSong = songs.get(songs.size() - 1);
		return weakestKeptSong.getPopularity();
	}

	/**
	 * Reads the key list from "<folder>.xml", then collects every record in the F files whose key
	 * is in that list, tagging each song with the folder name.
	 */
	public static List<Song> getSongsFromFolder(String folder, Context context) throws XmlPullParserException {

		List<String> songKeys = getSongKeysFromXML(folder, context);

		List<Song> songs = new ArrayList<Song>();
		for (int i = 1; i <= NUMBER_OF_SONG_FILES; i++) {
			getSongsFromXML("F" + i, context, songs, songKeys, folder);
		}
		return songs;
	}

	/**
	 * Gathers keys from S1 to S37, picks one at random, loads its song by key and records the
	 * folder it came from; returns null if the lookup fails.
	 */
	public Song getRandomSong(Context context) {
		Map<String, String> keyVSFolder = new LinkedHashMap<String, String>();
		for (int i = 1; i <= 37; i++) {
			try {
				List<String> songKeys = getSongKeysFromXML("S" + i, context);
				Iterator<String> itr = songKeys.iterator();
				while (itr.hasNext()) {
					String key = itr.next();
					// A key listed in several folders keeps its first position in the map but
					// takes the folder read last.
					keyVSFolder.put(key, "S" + i);
				}
			} catch (Exception e) {
				System.out.println("getRandomSong1:" + e.getMessage());
			}
		}
		// Needs at least two distinct keys; with fewer, getRandomNumberInRange throws an
		// IllegalArgumentException that this method does not catch.
		int randomIndex = getRandomNumberInRange(0, keyVSFolder.size() - 1);
		List<String> keys = new ArrayList<String>();
		Set<String> keyset = keyVSFolder.keySet();
		int recCtr = 0;
		String randomKey = "";
		String randomKeyFolder = "";
		// The key set has no index access, so it is walked until the counter reaches the chosen
		// index.
		for (Iterator<String> iterator = keyset.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			if (recCtr == randomIndex) {
				randomKeyFolder = keyVSFolder.get(key);
				randomKey = key;
			}
			recCtr++;
		}

		keys.add(randomKey);
		try {
			// get(0) throws if no F file holds the key; that is caught below and null is returned.
			Song song = searchSongsFromAllFiles(keys, context).get(0);
			song.setSongInitial(randomKeyFolder);
			return song;
		} catch (Exception e) {
			System.out.println("getRandomSong2:" + e.getMessage());
		}
		return null;
	}

	/**
	 * Collects the k attribute of each S element under SONGLIST. A bad element is printed and
	 * skipped, and a file-level failure is printed and returns the keys read so far.
	 */
	private static List<String> getSongKeysFromXML(String file, Context context) throws XmlPullParserException {
		List<String> songKeys = new ArrayList<String>();
		AssetManager assetManager = context.getAssets();
		try {
			InputStream stream = assetManager.open(file + ".xml");
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				parser.setInput(stream, null);
				parser.nextTag();
				parser.require(XmlPullParser.START_TAG, null, "SONGLIST");
				// Each S end tag is consumed inside the loop, so the first END_TAG seen here is
				// the closing SONGLIST.
				while (parser.next() != XmlPullParser.END_TAG) {
					if (parser.getEventType() != XmlPullParser.START_TAG) {
						continue;
					}
					try {
						parser.require(XmlPullParser.START_TAG, null, "S");
						String songKey = parser.getAttributeValue(null, "k");
						songKeys.add(songKey);
						// Each S is expected to be empty, so nextTag moves straight to its end
						// tag.
						parser.nextTag();
						parser.require(XmlPullParser.END_TAG, null, "S");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return songKeys;
	}

	/**
	 * lineCounter is the record's position among parsed S elements and is passed twice to Song;
	 * popularity comes from the p attribute.
	 */
	private static void getSongsFromXML(String file, Context context, List<Song> songs, List<String> songKeys, String folder) throws XmlPullParserException {

		AssetManager assetManager = context.getAssets();
		try {
			InputStream stream = assetManager.open(file + ".xml");
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				parser.setInput(stream, null);
				parser.nextTag();
				parser.require(XmlPullParser.START_TAG, null, "SONGLIST");
				float lineCounter = 0;
				while (parser.next() != XmlPullParser.END_TAG) {
					if (parser.getEventType() != XmlPullParser.START_TAG) {
						continue;
					}
					try {
						parser.require(XmlPullParser.START_TAG, null, "S");
						String songKey = parser.getAttributeValue(null, "k");
						// A non-numeric key throws here; the record is skipped by the catch, and
						// lineCounter is not advanced for it.
						int songKeyInt = Integer.parseInt(songKey);
						int songSearchIndex = songKeys.indexOf(songKey);
						boolean searchKeyAvailableInCurrentSong = songSearchIndex != -1;
						if (searchKeyAvailableInCurrentSong) {
							// Turns escaped line-break text (a backslash followed by r or n) in
							// the title into real line breaks.
							String title = parser.getAttributeValue(null, "t").replace("\\r\\n", "\r\n").replace("\\r", "\r").replace("\\n", "\n");
							String movie = parser.getAttributeValue(null, "m");
							int year = Integer.parseInt(parser.getAttributeValue(null, "y"));
							int popularity = Integer.parseInt(parser.getAttributeValue(null, "p"));
							String uid = parser.getAttributeValue(null, "v");
							Song song = new Song(title, movie, year, lineCounter, lineCounter, folder, popularity, songKeyInt, uid);
							songs.add(song);
						}
						lineCounter++;
						parser.nextTag();
						parser.require(XmlPullParser.END_TAG, null, "S");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void getSongsFromXMLMatchingSongKey(String file, Context context, List<Song> songs, List<String> songKeys) throws XmlPullParserException {

		AssetManager assetManager = context.getAssets();
		try {
			InputStream stream = assetManager.open(file + ".xml");
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				parser.setInput(stream, null);
				parser.nextTag();
				parser.require(XmlPullParser.START_TAG, null, "SONGLIST");
				float lineCounter = 0;
				while (parser.next() != XmlPullParser.END_TAG) {
					if (parser.getEventType() != XmlPullParser.START_TAG) {
						continue;
					}
					try {
						parser.require(XmlPullParser.START_TAG, null, "S");
						String songKey = parser.getAttributeValue(null, "k");
						int songKeyInt = Integer.parseInt(songKey);
						int songSearchIndex = songKeys.indexOf(songKey);
						boolean searchKeyAvailableInCurrentSong = songSearchIndex != -1;
						if (searchKeyAvailableInCurrentSong) {
							// The regex matches a literal backslash, giving the same result as the
							// plain replace in getSongsFromXML.
							String title = parser.getAttributeValue(null, "t").replaceAll("\\\\r\\\\n", "\r\n").replaceAll("\\\\r", "\r").replaceAll("\\\\n", "\n");
							String movie = parser.getAttributeValue(null, "m");
							int year = Integer.parseInt(parser.getAttributeValue(null, "y"));
							String uid = parser.getAttributeValue(null, "v");
							// Popularity is the key's index in the request list, not the p
							// attribute, and no folder is set.
							Song song = new Song(title, movie, year, lineCounter, lineCounter, "", songSearchIndex, songKeyInt, uid);
							songs.add(song);
						}
						lineCounter++;
						parser.nextTag();
						parser.require(XmlPullParser.END_TAG, null, "S");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds songs whose title matches the search word sets, storing score plus 10 as popularity and
	 * rejecting those below the threshold from earlier files.
	 */
	private static void getSongsFromXMLMatchingSearchCriteria(String file, Context context, List<Song> songs, Set<String> searchAlternativeKeys, Set<String> searchOriginalKeys, int popularity)
			throws XmlPullParserException {

		AssetManager assetManager = context.getAssets();
		try {
			InputStream stream = assetManager.open(file + ".xml");
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				parser.setInput(stream, null);
				parser.nextTag();
				parser.require(XmlPullParser.START_TAG, null, "SONGLIST");
				float lineCounter = 0;
				while (parser.next() != XmlPullParser.END_TAG) {
					if (parser.getEventType() != XmlPullParser.START_TAG) {
						continue;
					}
					try {
						// Leaving the loop here still closes the stream through the finally block.
						if (songs.size() >= MAX_SEARCH_RESULTS)
							break;
						parser.require(XmlPullParser.START_TAG, null, "S");
						String songKey = parser.getAttributeValue(null, "k");
						int songKeyInt = Integer.parseInt(songKey);
						String title = parser.getAttributeValue(null, "t").replaceAll("\\\\r\\\\n", "\r\n").replaceAll("\\\\r", "\r").replaceAll("\\\\n", "\n");

						// A score of 0 or less means the title did not match.
						int newPopularity = WordSearch.searchStringInSong(searchAlternativeKeys, searchOriginalKeys, title);
						boolean songAvailable = newPopularity > 0;
						// popularity is a stored value, the score plus 10 (see below).
						if (songAvailable && newPopularity + 10 >= popularity) {
							String movie = parser.getAttributeValue(null, "m");
							int year = Integer.parseInt(parser.getAttributeValue(null, "y"));
							String uid = parser.getAttributeValue(null, "v");
							Song song = new Song(title, movie, year, lineCounter, lineCounter, "", newPopularity + 10, songKeyInt, uid);
							songs.add(song);
						}
						lineCounter++;
						parser.nextTag();
						parser.require(XmlPullParser.END_TAG, null, "S");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private List<Song> getSongsInternal(String folder, Context context) throws XmlPullParserException {
		return getSongsFromFolder(folder, context);
	}

	/**
	 * Merges the songs of every listed folder; a folder that fails is printed and skipped.
	 */
	public List<Song> getTwoYearSongs(List<SongInitial> lstrand, Context context) {
		List<Song> all_songs = new ArrayList<Song>();
		for (SongInitial randSongInitial : lstrand) {
			try {
				all_songs.addAll(getSongsInternal(randSongInitial.getBookName(), context));
			} catch (Exception e) {
				System.out.println("getTwoYearSongs:" + e);
			}
		}
		return all_songs;
	}

	/**
	 * Draws random songs until one's title does not contain its movie name; once cntr passes 15,
	 * on the seventeenth draw, the drawn song is taken regardless. The list needs at least two
	 * songs for getRandomNumberInRange.
	 */
	public Song getRandomSongsFromList(List<Song> songs) {
		boolean flag = true;
		int cntr = 0;
		Song randSong = null;
		while (flag) {
			Song song = songs.get(SongService.getRandomNumberInRange(0, songs.size() - 1));
			String lowerSong = song.getTitle();
			if (lowerSong != null) {
				// Only the first 199 characters of a long title are searched for the movie name.
				if (lowerSong.length() > 200) {
					lowerSong = lowerSong.substring(0, 199) + "...";
				}
				lowerSong = lowerSong.toLowerCase();
			}
			if (lowerSong.indexOf(song.getMovie().toLowerCase()) == -1 || cntr > 15) {
				flag = false;
				randSong = song;
			}
			cntr++;
		}
		return randSong;
	}

	/**
	 * Collects three other movie names and adds the correct one, then shuffles, giving four
	 * options. all_songs must hold at least three movie names that differ from the question's,
	 * ignoring case, or the loop does not finish.
	 */
	public List<String> getShuffledOtherAndQuestionMovieNames(Song atMovieSong, List<Song> all_songs) {
		List<String> names = new ArrayList<String>();
		while (names.size() < 3) {
			Song atOtherMovieSong = getRandomSongsFromList(all_songs);
			boolean differentSong = !atOtherMovieSong.getMovie().equalsIgnoreCase(atMovieSong.getMovie());
			if (differentSong) {
				// This duplicate check is case-sensitive, unlike the comparison with the
				// question's movie.
				boolean nameListed = names.indexOf(atOtherMovieSong.getMovie()) != -1;
				if (!nameListed) {
					names.add(atOtherMovieSong.getMovie());
				}
			}
		}
		names.add(atMovieSong.getMovie());
		Collections.shuffle(names);
		return names;
	}

	public Song getRandomSongs(String songInitial, Context context) {
		Song song = null;
		List<Song> songs = null;
		try {
			songs = getSongsInternal(songInitial, context);
			// Needs at least two songs in the folder, or getRandomNumberInRange throws.
			song = songs.get(getRandomNumberInRange(0, songs.size() - 1));
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return song;
	}

	/**
	 * Both ends are inclusive: min 0 and max 4 give nextInt(5) plus 0, so 0 to 4.
	 */
	public static int getRandomNumberInRange(int min, int max) {
		if (min >= max) {
			throw new IllegalArgumentException("max must be greater than min");
		}
		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}

	public List<Song> getSongs(String folder, Context context) {
		List<Song> songs = null;
		try {
			songs = getSongsInternal(folder, context);
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		// Defaults to NewerFirst; a value matching none of the branches leaves the songs in folder
		// order.
		String sortOrderKey = PreferenceManager.getDefaultSharedPreferences(context).getString("setting_sort_config_key", "NewerFirst");
		if ("NewerFirst".equalsIgnoreCase(sortOrderKey)) {
			Collections.sort(songs, new YearDescComparator());
		} else if ("OlderFirst".equalsIgnoreCase(sortOrderKey)) {
			Collections.sort(songs, new YearAscComparator());
		} else if ("ShuffleAndShowAll".equalsIgnoreCase(sortOrderKey)) {
			Collections.shuffle(songs);
		} else if ("ShuffleAndShowAny10".equalsIgnoreCase(sortOrderKey)) {
			Collections.shuffle(songs);
			if (songs.size() > 10) {
				// Returns a subList view of the shuffled list rather than a new list.
				songs = songs.subList(0, 10);
			}
		} else if ("ShuffleAndShowAny20".equalsIgnoreCase(sortOrderKey)) {
			Collections.shuffle(songs);
			if (songs.size() > 20) {
				songs = songs.subList(0, 20);
			}
		} else if ("MidToOldToNewer".equalsIgnoreCase(sortOrderKey)) {
			Collections.sort(songs, new MidToOldToNewerComparator());
		} else if ("MidToNewToOlder".equalsIgnoreCase(sortOrderKey)) {
			Collections.sort(songs, new MidToNewToOlderComparator());
		} else if ("MidFirst".equalsIgnoreCase(sortOrderKey)) {
			Collections.sort(songs, new MidFirstComparator());
		} else if ("MovieName".equalsIgnoreCase(sortOrderKey)) {
			Collections.sort(songs, new MovieNameComparator());
		}
		return songs;
	}

	/**
	 * Builds a new list and leaves the input unchanged.
	 */
	public List<Song> filterSongsAsPerPopularity(int popularity, List<Song> songs) {
		List<Song> songsFiltered = new ArrayList<Song>();
		for (Song song : songs) {
			if (song.getPopularity() >= popularity)
				songsFiltered.add(song);
		}
		return songsFiltered;
	}

	/**
	 * With an average of 200 votes and averagePercent 0.5, a song needs at least 100 votes to
	 * stay.
	 */
	public List<Song> filterSongsAsPerAverage(float averagePercent, List<Song> songs) {
		List<Song> songsFiltered = new ArrayList<Song>();
		for (Song song : songs) {
			if (song.getSongVotes() >= song.getSongVotesAvg() * averagePercent)
				songsFiltered.add(song);
		}
		return songsFiltered;
	}

	/**
	 * Orders by distance from 1985, nearest first, and breaks ties with lower popularity first;
	 * 1990 (5) comes before 1975 (10).
	 */
	class MidFirstComparator implements Comparator<Song> {
		@Override
		public int compare(Song song1, Song song2) {

			int ratio2 = getMidFirstValue(song2.getYear(), 1985, 100);
			int ratio1 = getMidFirstValue(song1.getYear(), 1985, 100);
			float pop2 = song2.getPopularity();
			float pop1 = song1.getPopularity();

			if (ratio1 > ratio2) {
				return 1;
			} else if (ratio1 < ratio2) {
				return -1;
			} else {
				if (pop1 > pop2) {
					return 1;
				} else if (pop1 < pop2) {
					return -1;
				} else {
					return 0;
				}
			}
		}

	}

	/**
	 * Puts 1985 first and earlier years by distance, then later years, since those get 100 added;
	 * 1970 maps to 15 and 1990 to 105.
	 */
	class MidToOldToNewerComparator implements Comparator<Song> {
		@Override
		public int compare(Song song1, Song song2) {

			int ratio2 = getMidToOldToNewerValue(song2.getYear(), 1985, 100);
			int ratio1 = getMidToOldToNewerValue(song1.getYear(), 1985, 100);
			float pop2 = song2.getPopularity();
			float pop1 = song1.getPopularity();

			if (ratio1 > ratio2) {
				return 1;
			} else if (ratio1 < ratio2) {
				return -1;
			} else {
				if (pop1 > pop2) {
					return 1;
				} else if (pop1 < pop2) {
					return -1;
				} else {
					return 0;
				}
			}
		}

	}

	/**
	 * Puts later years first by distance from 1985, then 1985 and earlier years, which get 100
	 * added; 1990 maps to 5, 1985 to 100 and 1980 to 105.
	 */
	class MidToNewToOlderComparator implements Comparator<Song> {
		@Override
		public int compare(Song song1, Song song2) {

			int ratio2 = getMidToNewToOlderValue(song2.getYear(), 1985, 100);
			int ratio1 = getMidToNewToOlderValue(song1.getYear(), 1985, 100);
			float pop2 = song2.getPopularity();
			float pop1 = song1.getPopularity();

			if (ratio1 > ratio2) {
				return 1;
			} else if (ratio1 < ratio2) {
				return -1;
			} else {
				if (pop1 > pop2) {
					return 1;
				} else if (pop1 < pop2) {
					return -1;
				} else {
					return 0;
				}
			}
		}

	}

	/**
	 * Compares movie names ignoring case, then year ascending.
	 */
	class MovieNameComparator implements Comparator<Song> {
		@Override
		public int compare(Song o1, Song o2) {
			String movie1 = o1.getMovie().toLowerCase();
			String movie2 = o2.getMovie().toLowerCase();
			int year1 = o1.getYear();
			int year2 = o2.getYear();
			int retval = movie1.compareTo(movie2);
			if (retval != 0) {
				return retval;
			} else {
				if (year1 > year2) {
					return 1;
				} else if (year1 < year2) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * Newest year first; within a year, lower popularity comes first.
	 */
	class YearDescComparator implements Comparator<Song> {
		@Override
		public int compare(Song song1, Song song2) {

			int year2 = song2.getYear();
			int year1 = song1.getYear();
			float pop2 = song2.getPopularity();
			float pop1 = song1.getPopularity();

			if (year2 > year1) {
				return 1;
			} else if (year2 < year1) {
				return -1;
			} else {
				if (pop1 > pop2) {
					return 1;
				} else if (pop1 < pop2) {
					return -1;
				} else {
					return 0;
				}
			}
		}

	}

	/**
	 * Oldest year first; within a year, lower popularity comes first.
	 */
	class YearAscComparator implements Comparator<Song> {
		@Override
		public int compare(Song song1, Song song2) {

			int year1 = song1.getYear();
			int year2 = song2.getYear();
			float pop2 = song2.getPopularity();
			float pop1 = song1.getPopularity();

			if (year1 > year2) {
				return 1;
			} else if (year1 < year2) {
				return -1;
			} else {
				if (pop1 > pop2) {
					return 1;
				} else if (pop1 < pop2) {
					return -1;
				} else {
					return 0;
				}
			}
		}

	}

	/**
	 * Returns only the absolute distance from middle; shift does not change the result.
	 */
	public static int getMidFirstValue(int testVal, int middle, int shift) {
		testVal = Math.abs(testVal - middle);
		return testVal;
	}

	public static int getMidToOldToNewerValue(int testVal, int middle, int shift) {
		if (testVal <= middle) {
			testVal = testVal - middle;
			// For a non-positive difference d, d + 2|d| equals |d|, so 1970 gives -15 + 30 = 15.
			testVal = testVal + Math.abs(testVal) * 2;
		} else {
			// Later years are pushed past every earlier one by shift; with 100, 1986 gives 101.
			testVal = testVal - middle + shift;
		}
		return testVal;
	}

	public static int getMidToNewToOlderValue(int testVal, int middle, int shift) {
		if (testVal <= middle) {
			// Earlier years and middle itself get shift added, so they sort after later years that
			// lie within shift of middle.
			testVal = Math.abs(testVal - middle) + shift;
		} else {
			testVal = testVal - middle;
		}
		return testVal;
	}

}
