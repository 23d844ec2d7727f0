/*
 * Holds one entry of a JSON payload that Gson fills by reflection, using each @SerializedName key
 * to pick the field, along with a nested list of AppClazzItem entries read from the key son. This
 * class and AppClazzItem both implement Serializable, so an entry and its children can be written
 * as one object graph, for example into an Android Bundle. No method validates or derives
 * anything; each accessor only reads or replaces one field.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppClazz implements Serializable {

    /**
     * The int fields keep 0 when their key is absent from the JSON, so a missing value looks the
     * same as a sent 0.
     */
    @SerializedName("class_level")
    private int classLevel;
    @SerializedName("types")
    private String types;
    @SerializedName("pid")
    private int pid;
    @SerializedName("id")
    private int id;
    @SerializedName("pids")
    private String pids;
    @SerializedName("class_img")
    private String classImg;
    @SerializedName("class_name")
    private String className;
    /**
     * The JSON key son fills a field with a different name, and the annotation decides the key. If
     * the key is missing the list stays null, so code that iterates it must check for null first.
     */
    @SerializedName("son")
    private List<AppClazzItem> appClazzItems;

    public List<AppClazzItem> getAppClazzItems() {
        return appClazzItems;
    }

    public void setAppClazzItems(List<AppClazzItem> appClazzItems) {
        this.appClazzItems = appClazzItems;
    }

    public void setClassLevel(int classLevel) {
        this.classLevel = classLevel;
    }

    public int getClassLevel() {
        return classLevel;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getPids() {
        return pids;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public String getClassImg() {
        return classImg;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return
                "AppClazz{" +
                        "class_level = '" + classLevel + '\'' +
                        ",types = '" + types + '\'' +
                        ",pid = '" + pid + '\'' +
                        ",id = '" + id + '\'' +
                        ",pids = '" + pids + '\'' +
                        ",class_img = '" + classImg + '\'' +
                        ",class_name = '" + className + '\'' +
                        "}";
    }
}
