/*
 * Names the five page-turn modes passed through ReadPageCallback.setPageMode.
 */
package com.quadanex.yuedu.widget.page;

/**
 * How the text reader turns a page.
 */
public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
