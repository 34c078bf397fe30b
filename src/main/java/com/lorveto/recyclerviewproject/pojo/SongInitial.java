/*
 * Holds a serializable title, description and book name, with plain getters and setters that store
 * any value, null included.
 */
package com.lorveto.recyclerviewproject.pojo;

import java.io.Serializable;

public class SongInitial implements Serializable {

    private String Title;
    private String Description;
    private String BookName;

    /**
     * Copies the title into Description, so getDescription returns the title until setDescription
     * is called.
     */
    public SongInitial(String title, String bookName) {
        Title = title;
        BookName = bookName;
        Description = title;
    }

    /**
     * Here bookName comes second and description third, which differs from the field declaration
     * order.
     */
    public SongInitial(String title, String bookName
            , String description) {
        Title = title;
        BookName = bookName;
        Description = description;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }
}
