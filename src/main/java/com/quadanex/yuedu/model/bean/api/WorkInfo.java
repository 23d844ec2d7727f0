/*
 * Adds an "id" key to WorkItem, separate from the inherited works_id.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A work in a category page, keyed by id.
 */
public class WorkInfo extends WorkItem {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
