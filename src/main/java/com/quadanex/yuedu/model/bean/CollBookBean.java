/*
 * Serializable model of a shelf book, with getters and setters for id, title and last-read time.
 * The chapter list has a getter but no setter here.
 */
package com.quadanex.yuedu.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A book on the local shelf, stored in the COLL_BOOK_BEAN table (CollBookBeanDao) and handed to
 * the reader as an Intent extra. Its chapters are stored apart, in BookChapterBean rows.
 */
public class CollBookBean implements Serializable {

    private String _id;
    private String title;
    /**
     * Time of the last read, in milliseconds; the shelf lists the latest first.
     */
    private long lastRead;
    /**
     * Serializing the bean also needs BookChapterBean to be Serializable, which it is. The getter
     * returns this same list, so a caller that edits it changes the bean.
     */
    private List<BookChapterBean> bookChapters;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLastRead() {
        return lastRead;
    }

    public void setLastRead(long lastRead) {
        this.lastRead = lastRead;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }
}
