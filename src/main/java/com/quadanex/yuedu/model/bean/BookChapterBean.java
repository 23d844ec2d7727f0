/*
 * Serializable holder of a chapter's id, book id and title, whose setters and getters the DAO uses
 * to fill and bind rows.
 */
package com.quadanex.yuedu.model.bean;

import java.io.Serializable;

/**
 * A chapter of a shelf book, stored in the BOOK_CHAPTER_BEAN table (BookChapterBeanDao).
 */
public class BookChapterBean implements Serializable {

    /**
     * Table key, which must be set before insert because the DAO takes it from here and not from
     * the row id.
     */
    private String id;
    private String bookId;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
