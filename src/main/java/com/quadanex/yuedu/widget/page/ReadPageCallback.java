/*
 * Each setter carries one reader setting. Size, padding and font type are plain ints, with no
 * units stated.
 */
package com.quadanex.yuedu.widget.page;

/**
 * Receives the text reader settings chosen in ReadSettingDialog.
 */
public interface ReadPageCallback {
    void setTextSize(int textSize);

    void setPageMode(PageMode pageMode);

    void setPageStyle(PageStyle pageStyle);

    void setPadding(int padding);

    void setFontType(int fontType);
}
