/*
 * Read-only Gson model of one book list entry. Each field sits next to its getter, and only
 * deserialization fills them.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A book list (a named column of works): its title, who made it (fromName), cover and heat.
 */
public class BookInventoryItem {

    /**
     * The column id of the list's works.
     */
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("from_name")
    private String fromName;

    public String getFromName() {
        return fromName;
    }

    /**
     * Kept as the server sends it; no host is added here.
     */
    @SerializedName("cover")
    private String cover;

    public String getCover() {
        return cover;
    }

    /**
     * A primitive, so it reads 0 when the JSON has no heat.
     */
    @SerializedName("heat")
    private int heat;

    public int getHeat() {
        return heat;
    }
}
