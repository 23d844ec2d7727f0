/*
 * Holds only a chapter title, read through getTitle; the class has no setter or constructor for
 * it.
 */
package com.quadanex.yuedu.widget.page;

/**
 * One chapter of a text book, as listed in the reader's table of contents.
 */
public class TxtChapter {
    private String title;

    public String getTitle() {
        return title;
    }
}
