/*
 * Holds only the id of the book being downloaded, through a getter and a setter.
 */
package com.quadanex.yuedu.model.bean;

/**
 * A book's download task, stored in the DOWNLOAD_TASK_BEAN table (DownloadTaskBeanDao).
 */
public class DownloadTaskBean {

    private String bookId;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
