/*
 * Carries one work record that Gson parses from JSON through the @SerializedName keys, and makes
 * it Parcelable so it can travel in an Android Intent or Bundle. writeToParcel and the protected
 * Parcel constructor are a matched pair: they write and read the same 26 fields in the same order.
 * CREATOR is how the platform reaches that constructor when unparceling. The public all-argument
 * constructor takes the fields in that same order, and the empty constructor gives an instance
 * whose fields start at 0 or null.
 */
package com.quadanex.yuedu.model.bean.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NccItem implements Parcelable {

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * partnerName and isCollect are declared near the top but are written and read last in the
     * parcel, after status. Their position in the parcel, not in the source, is what must stay
     * aligned.
     */
    @SerializedName("partner_name")
    private String partnerName;
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * isCollect is a separate int from collect below. The two come from different JSON keys and
     * sit at different positions in the parcel.
     */
    @SerializedName("is_collect")
    private int isCollect;

    @SerializedName("summary")
    private String summary;
    @SerializedName("heat")
    private int heat;
    @SerializedName("types")
    private String types;
    /**
     * deleteTime is a boxed Long, so an absent or null JSON value stays null instead of becoming
     * 0. For the same reason the parcel code uses writeValue and readValue for it, since writeLong
     * cannot carry null.
     */
    @SerializedName("delete_time")
    private Long deleteTime;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("author")
    private String author;
    @SerializedName("tag_name")
    private String tagName;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("p_class_name")
    private String pClassName;
    @SerializedName("is_end")
    private String isEnd;
    @SerializedName("sort")
    private String sort;
    @SerializedName("content")
    private String content;
    @SerializedName("w_count")
    private int wCount;
    @SerializedName("cover")
    private String cover;
    /**
     * score is a double and is parceled with writeDouble and readDouble, so fractional values from
     * the JSON survive the round trip.
     */
    @SerializedName("score")
    private double score;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("works_name")
    private String worksName;
    /**
     * The JSON key id lands in mId, a boxed Long. When the key is missing mId is null, and
     * unboxing it, as in long x = item.getMId(), throws a NullPointerException.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("tags_id")
    private String tagsId;
    @SerializedName("pids")
    private String pids;
    @SerializedName("collect")
    private int collect;
    @SerializedName("class_name")
    private String className;
    @SerializedName("chapter_count")
    private int chapterCount;
    @SerializedName("status")
    private String status;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getHeat() {
        return heat;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setPClassName(String pClassName) {
        this.pClassName = pClassName;
    }

    public String getPClassName() {
        return pClassName;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setWCount(int wCount) {
        this.wCount = wCount;
    }

    public int getWCount() {
        return wCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksName() {
        return worksName;
    }


    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getTagsId() {
        return tagsId;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getPids() {
        return pids;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCollect() {
        return collect;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "NccItem{" +
                ", summary='" + summary + '\'' +
                ", heat=" + heat +
                ", types='" + types + '\'' +
                ", deleteTime=" + deleteTime +
                ", createTime='" + createTime + '\'' +
                ", author='" + author + '\'' +
                ", tagName='" + tagName + '\'' +
                ", classId='" + classId + '\'' +
                ", pClassName='" + pClassName + '\'' +
                ", isEnd='" + isEnd + '\'' +
                ", sort='" + sort + '\'' +
                ", content='" + content + '\'' +
                ", wCount=" + wCount +
                ", cover='" + cover + '\'' +
                ", score=" + score +
                ", updateTime='" + updateTime + '\'' +
                ", worksName='" + worksName + '\'' +
                ", mId=" + mId +
                ", tagsId='" + tagsId + '\'' +
                ", pids='" + pids + '\'' +
                ", collect=" + collect +
                ", className='" + className + '\'' +
                ", chapterCount=" + chapterCount +
                ", status='" + status + '\'' +
                '}';
    }

    public Long getMId() {
        return mId;
    }

    public void setMId(Long mId) {
        this.mId = mId;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag the
     * platform defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one. A
     * Parcel stores no field names, so moving, adding or removing a line here without the same
     * change there shifts every later value into the wrong field, for example reading a String
     * slot as an int. New fields belong after partnerName in both methods. Null Strings are
     * allowed because writeString accepts null, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summary);
        dest.writeInt(this.heat);
        dest.writeString(this.types);
        // writeValue stores a type tag before the value, which lets a null Long be written and
        // read back as null.
        dest.writeValue(this.deleteTime);
        dest.writeString(this.createTime);
        dest.writeString(this.author);
        dest.writeString(this.tagName);
        dest.writeString(this.classId);
        dest.writeString(this.pClassName);
        dest.writeString(this.isEnd);
        dest.writeString(this.sort);
        dest.writeString(this.content);
        dest.writeInt(this.wCount);
        dest.writeString(this.cover);
        dest.writeDouble(this.score);
        dest.writeString(this.updateTime);
        dest.writeString(this.worksName);
        dest.writeValue(this.mId);
        dest.writeString(this.tagsId);
        dest.writeString(this.pids);
        dest.writeInt(this.collect);
        dest.writeString(this.className);
        dest.writeInt(this.chapterCount);
        dest.writeString(this.status);
        dest.writeInt(this.isCollect);
        dest.writeString(this.partnerName);
    }

    /**
     * Gson uses this no-argument constructor when it builds an instance. Any field whose key is
     * absent keeps its Java default: 0 for the ints, 0.0 for score, and null for the Strings and
     * the two Longs.
     */
    public NccItem() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Being protected, it is
     * reached from other packages only through CREATOR or a subclass.
     */
    protected NccItem(Parcel in) {
        this.summary = in.readString();
        this.heat = in.readInt();
        this.types = in.readString();
        // The cast to Long succeeds only if the value at this position was written as a Long or as
        // null.
        this.deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = in.readString();
        this.author = in.readString();
        this.tagName = in.readString();
        this.classId = in.readString();
        this.pClassName = in.readString();
        this.isEnd = in.readString();
        this.sort = in.readString();
        this.content = in.readString();
        this.wCount = in.readInt();
        this.cover = in.readString();
        this.score = in.readDouble();
        this.updateTime = in.readString();
        this.worksName = in.readString();
        this.mId = (Long) in.readValue(Long.class.getClassLoader());
        this.tagsId = in.readString();
        this.pids = in.readString();
        this.collect = in.readInt();
        this.className = in.readString();
        this.chapterCount = in.readInt();
        this.status = in.readString();
        this.isCollect = in.readInt();
        this.partnerName = in.readString();
    }

    /**
     * The platform looks up this public static field named CREATOR by reflection when unparceling
     * an NccItem, so its name and modifiers must stay as they are. createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<NccItem> CREATOR = new Parcelable.Creator<NccItem>() {
        @Override
        public NccItem createFromParcel(Parcel source) {
            return new NccItem(source);
        }

        @Override
        public NccItem[] newArray(int size) {
            return new NccItem[size];
        }
    };

    /**
     * Takes all 26 values in parcel order. Many neighboring parameters share the type String or
     * int, so swapping two of them, such as author and tagName, still compiles and quietly fills
     * the wrong fields.
     */
    public NccItem(String summary, int heat, String types, Long deleteTime, String createTime, String author, String tagName, String classId, String pClassName, String isEnd, String sort, String content, int wCount, String cover, double score, String updateTime, String worksName, Long mId, String tagsId, String pids, int collect, String className, int chapterCount, String status,int isCollect,String partnerName) {
        this.summary = summary;
        this.heat = heat;
        this.types = types;
        this.deleteTime = deleteTime;
        this.createTime = createTime;
        this.author = author;
        this.tagName = tagName;
        this.classId = classId;
        this.pClassName = pClassName;
        this.isEnd = isEnd;
        this.sort = sort;
        this.content = content;
        this.wCount = wCount;
        this.cover = cover;
        this.score = score;
        this.updateTime = updateTime;
        this.worksName = worksName;
        this.mId = mId;
        this.tagsId = tagsId;
        this.pids = pids;
        this.collect = collect;
        this.className = className;
        this.chapterCount = chapterCount;
        this.status = status;
        this.isCollect = isCollect;
        this.partnerName = partnerName;
    }
}
