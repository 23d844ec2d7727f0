/*
 * Read-only Gson view of a push's extras. type and id stay strings, so callers compare against
 * "1", "2" and "3", not numbers.
 */
package com.quadanex.yuedu.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The extras of a push notification: type "1" a work (id), "2" the main screen, "3" a book list
 * (id, name).
 */
public class PushPayload {

    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
