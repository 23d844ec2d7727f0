// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only three of the library's many platforms.
     */
    WEIXIN("微信"), QQ("QQ"), SINA("微博");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The platform's name as users know it. */
    public String getLabel() {
        return label;
    }
}
