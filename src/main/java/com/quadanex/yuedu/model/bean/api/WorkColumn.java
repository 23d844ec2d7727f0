/*
 * Read-only Gson model of one column: its string id, its display name and the works it lists, kept
 * in the JSON's order.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A column of works (a store block, a rank, a book list); clientName is its title.
 */
public class WorkColumn {

    @SerializedName("column_id")
    private String columnId;

    public String getColumnId() {
        return columnId;
    }

    @SerializedName("client_name")
    private String clientName;

    public String getClientName() {
        return clientName;
    }

    /**
     * Null when works_list is absent, so a missing column list differs from an empty one.
     */
    @SerializedName("works_list")
    private List<WorkItem> worksList;

    public List<WorkItem> getWorksList() {
        return worksList;
    }
}
