/*
 * Read-only Gson model of a tag group. Only deserialization fills its fields, since it has no
 * setters.
 */
package com.quadanex.yuedu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A named group of tags.
 */
public class BookTag {

    @SerializedName("name")
    private String name;
    @SerializedName("tags")
    private List<String> tags;

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return tags;
    }
}
