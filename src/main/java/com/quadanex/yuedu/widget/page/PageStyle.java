/*
 * The five background choices passed through ReadPageCallback.setPageStyle.
 */
package com.quadanex.yuedu.widget.page;

/**
 * Reader backgrounds, in the order of the swatches ic_bg_cl0..ic_bg_cl4.
 */
public enum PageStyle {
    BG_0, BG_1, BG_2, BG_3, BG_4
}
