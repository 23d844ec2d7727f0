/*
 * Mutable holder of a reading position: the book id, with a chapter index and page position for
 * that book.
 */
package com.quadanex.yuedu.model.bean;

/**
 * Where a book was left: chapter index and page. One row per book (BookRecordBeanDao), so a new
 * save replaces the old one.
 */
public class BookReadRecord {

    private String bookId;
    /**
     * Both ints default to 0, so a record that was never set reads as chapter 0, page 0.
     */
    private int chapter;
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
