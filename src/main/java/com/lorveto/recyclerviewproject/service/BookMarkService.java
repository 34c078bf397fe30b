/*
 * Keeps a set of bookmarked song strings in a private app file, one per line, and toggles them on
 * request. getBookmarkSongs reads the file into a de-duplicated list, and writeBookmarkSong uses
 * that list to decide whether to append the song or rewrite the file without it. Only lines of at
 * most four characters survive a read, so longer entries are dropped the next time the file is
 * loaded. getInstance creates the single shared instance lazily.
 */
package com.lorveto.recyclerviewproject.service;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.lorveto.recyclerviewproject.TabbedMainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;


public class BookMarkService {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BookMarkService bookmarkService;

    private static String BOOKMARK_FILE_NAME = "bookmark.txt";
    /**
     * Compared with the list size after any removal, so an add needs fewer than 150 existing
     * entries.
     */
    private static int MAX_BOOKMARK_LIMIT = 150;

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance.
     */
    public static synchronized BookMarkService getInstance() {
        if (bookmarkService == null) {
            bookmarkService = new BookMarkService();
        }
        return bookmarkService;
    }

    /**
     * Toggles a bookmark: removes the song if it is already saved, otherwise appends it. Returns
     * false, without the added or removed toast, when the list still holds 150 or more entries
     * after any removal or when the file can't be written; an add or a remove returns true. Shows
     * toasts on TabbedMainActivity.MAIN, so call this on the main thread.
     */
    public boolean writeBookmarkSong(Context context, String song) {
        BufferedWriter bw = null;
        FileOutputStream fos = null;
        // The list is already trimmed and de-duplicated, so the song appears at most once, and
        // indexOf finds it only on an exact, case-sensitive match.
        List<String> bookmarkSongList = getBookmarkSongs(context);

        int indexOfSong = bookmarkSongList.indexOf(song);
        System.out.println("w1-" + indexOfSong);
        System.out.println("w11-" + bookmarkSongList.toString());
        System.out.println("w12-" + song);

        String deleteContent = null;
        boolean deleteBookMark = false;
        if (indexOfSong != -1) {
            System.out.println("w2-");

            bookmarkSongList.remove(indexOfSong);
            deleteBookMark = true;
            // Rebuilds the file text without the song, joining lines with CRLF and ending with
            // one. For remaining entries a and b the text is a CRLF b CRLF; with no entries left
            // it stays null.
            for (String oneSong : bookmarkSongList) {
                if (deleteContent == null) {
                    deleteContent = oneSong;
                } else {
                    deleteContent += "\r\n" + oneSong;
                }
            }
            if (deleteContent != null) {
                deleteContent += "\r\n";
            }
            System.out.println("w3-" + deleteContent);
        }

        // For example, with 150 saved entries including the song, removal leaves 149 and the
        // toggle goes ahead. With 150 saved entries that don't include it, the add is refused.
        if (bookmarkSongList.size() >= MAX_BOOKMARK_LIMIT) {
            Toast toast = Toast.makeText(TabbedMainActivity.MAIN, "Max Bookmark Limit Reached", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }

        // if the song isn't bookmarked (or was just removed), write the file.
        if (bookmarkSongList.indexOf(song) == -1) {
            File dir = new File(context.getFilesDir(), "");
            if (!dir.exists()) {
                dir.mkdir();
            }

            try {
                File file = new File(dir, BOOKMARK_FILE_NAME);

                System.out.println("w4-" + deleteBookMark);

                // Append mode adds the song and the platform line separator. Because the reader
                // trims each line, CRLF and LF endings read back the same.
                if (!deleteBookMark) {
                    fos = new FileOutputStream(file, true);
                    bw = new BufferedWriter(new OutputStreamWriter(fos));
                    bw.append(song);
                    bw.newLine();
                } else {
                    // Opening without append truncates the file first, so removing the last
                    // bookmark leaves the file empty.
                    fos = new FileOutputStream(file);
                    bw = new BufferedWriter(new OutputStreamWriter(fos));
                    if (deleteContent != null) {
                        bw.write(deleteContent);
                    }
                }
            } catch (Exception e) {
                System.out.println("writeBookmarkSong1" + e.getMessage());
                return false;
            } finally {
                try {
                    // Closing the writer flushes its buffer, so a failed write can first show up
                    // here, returning false with no toast.
                    if (bw != null) {
                        bw.close();
                    }

                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    System.out.println("writeBookmarkSong2" + e.getMessage());
                    return false;
                }
            }
            if (deleteBookMark) {
                Toast toast = Toast.makeText(TabbedMainActivity.MAIN, "Bookmark Removed", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(TabbedMainActivity.MAIN, "Bookmark Added", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            System.out.println("w5");
            return true;
        }
        return true;
    }

    public List<String> getBookmarkSongs(Context context) {
        BufferedReader br = null;
        FileInputStream fis = null;
        List<String> resultSongList = new ArrayList<String>();
        try {
            // Before the first bookmark the file is missing, so this throws FileNotFoundException
            // and the method returns an empty list.
            fis = context.openFileInput(BOOKMARK_FILE_NAME);
            br = new BufferedReader(new InputStreamReader(fis));
            String currentLine = null;
            currentLine = br.readLine();

            while (currentLine != null) {
                currentLine = currentLine.trim();
                // Skips blank lines and lines already in the list, so duplicates in the file
                // collapse to their first occurrence.
                if (resultSongList.indexOf(currentLine) == -1 && currentLine != null && !"".equalsIgnoreCase(currentLine)) {
                    // After trimming, "12" or "1234" is kept and "12345" is dropped, although the
                    // writer stores strings of any length.
                    if (currentLine.length() <= 4) {
                        resultSongList.add(currentLine);
                    }
                }
                currentLine = br.readLine();
            }
        } catch (FileNotFoundException e) {
            System.out.println("getBookmarkSongs1" + e.getMessage());
        } catch (IOException e) {
            // if the file can't be read.
            System.out.println("getBookmarkSongs2" + e.getMessage());
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException ex) {
                System.out.println("getBookmarkSongs3" + ex.getMessage());
            }
        }
        // If reading fails partway, the lines read before the IOException stay in the list and are
        // returned.
        return resultSongList;
    }
}
