/*
 * Read-only Gson model of one banner. The types value picks which of linkUrl and worksId applies.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A banner on a store page; imageUrl is relative to the image host.
 */
public class CarouselItem {

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 1: linkUrl opens in a web page; otherwise the work worksId opens.
     */
    @SerializedName("types")
    private int types;

    public int getTypes() {
        return types;
    }

    @SerializedName("link_url")
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Arrives as a number, and a missing works_id leaves 0.
     */
    @SerializedName("works_id")
    private int worksId;

    public int getWorksId() {
        return worksId;
    }
}
