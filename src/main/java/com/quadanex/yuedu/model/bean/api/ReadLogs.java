/*
 * Holds one page of ReadLogItem entries together with the paging numbers per_page, total,
 * last_page and current_page, all copied from the JSON by Gson.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 阅读记录
 */
public class ReadLogs {

    /**
     * The four page numbers are stored as sent, and none is computed from the others. For example,
     * with total 25 and per_page 10 the class keeps whatever last_page the JSON holds, and a
     * missing key leaves 0.
     */
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("total")
    private int total;
    /**
     * data stays null when the key is missing, so an empty list and an absent list are different
     * cases for callers.
     */
    @SerializedName("data")
    private List<ReadLogItem> data;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("current_page")
    private int currentPage;

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ReadLogItem> data) {
        this.data = data;
    }

    public List<ReadLogItem> getData() {
        return data;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public String toString() {
        return
                "ReadLogs{" +
                        "per_page = '" + perPage + '\'' +
                        ",total = '" + total + '\'' +
                        ",data = '" + data + '\'' +
                        ",last_page = '" + lastPage + '\'' +
                        ",current_page = '" + currentPage + '\'' +
                        "}";
    }
}
