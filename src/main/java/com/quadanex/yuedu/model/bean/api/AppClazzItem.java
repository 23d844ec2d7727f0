/*
 * Holds one child entry of an AppClazz, with the same seven keys as its parent but no son list, so
 * the nesting stops at this level. It implements Serializable because AppClazz keeps a list of
 * these items, and Java serialization of the parent throws NotSerializableException if any element
 * is not serializable.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppClazzItem implements Serializable {

    @SerializedName("class_level")
    private int classLevel;
    @SerializedName("types")
    private String types;
    /**
     * pid and id are plain ints copied from the JSON. Nothing here checks that pid matches the id
     * of the AppClazz whose list holds this item.
     */
    @SerializedName("pid")
    private int pid;
    @SerializedName("id")
    private int id;
    /**
     * pids stays the raw String from the JSON; nothing here parses it.
     */
    @SerializedName("pids")
    private String pids;
    @SerializedName("class_img")
    private String classImg;
    @SerializedName("class_name")
    private String className;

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
                "AppClazzItem{" +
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
