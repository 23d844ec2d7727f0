/*
 * Mutable holder of one chapter's id, title and body text. Callers fill it through setters,
 * whether the text comes from the server or the cache.
 */
package com.quadanex.yuedu.model.bean;

/**
 * The text of one chapter, from the server or from the local cache.
 */
public class BookContentBean {

    private String chapterId;
    private String title;
    private String content;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
