/*
 * Builds request parameters for a column: column_id, type, limit and page, which Gson writes as
 * JSON under those keys. The static factories fix the type. The two without a page argument set
 * type 1 and leave page at 0; the two with a page argument set type 0.
 */
package com.quadanex.yuedu.model.bean.request;

import com.google.gson.annotations.SerializedName;

public class ColumnWorksBean {

    @SerializedName("column_id")
    private String columnId;
    @SerializedName("limit")
    private int limit;
    @SerializedName("type")
    private int type;
    @SerializedName("page")
    private int page;

    /**
     * The argument order here is columnId, type, limit, while the four-argument form puts page
     * before limit. Both are ints, so a swapped call still compiles. page stays 0 and is still
     * written, because Gson always writes primitive fields.
     */
    public ColumnWorksBean(String columnId, int type, int limit) {
        this.columnId = columnId;
        this.type = type;
        this.limit = limit;
    }
    public ColumnWorksBean(String columnId, int type, int page, int limit) {
        this.columnId = columnId;
        this.limit = limit;
        this.type = type;
        this.page = page;
    }
    public static ColumnWorksBean createWithLimit(String columnId, int limit) {
        return new ColumnWorksBean(columnId, 1, limit);
    }

    public static ColumnWorksBean createDefault(String columnId) {
        return new ColumnWorksBean(columnId, 1, 3);
    }


    /**
     * For example, createPage("7", 2) gives column_id "7", type 0, page 2 and limit 10.
     */
    public static ColumnWorksBean createPage(String columnId,int page){
        return new ColumnWorksBean(columnId,0,page,10);
    }

    public static ColumnWorksBean createPageWithLimit(String columnId,int page,int limit){
        return new ColumnWorksBean(columnId,0,page,limit);
    }
    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return
                "ColumnWorksBean{" +
                        "column_id = '" + columnId + '\'' +
                        ",limit = '" + limit + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }
}
