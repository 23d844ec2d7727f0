/*
 * Feeds grouped tags to an expandable RecyclerView list: each BookTag is a group whose name is the
 * header and whose tag strings are the children. ExpandableGroupAdapter gets counts and items
 * through the overrides here. TagGroupHolder draws the headers and TagViewHolder draws the
 * children.
 */
package com.quadanex.yuedu.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.quadanex.yuedu.model.bean.BookTag;
import com.quadanex.yuedu.ui.adapter.holder.TagViewHolder;
import com.quadanex.yuedu.ui.adapter.holder.TagGroupHolder;
import com.quadanex.yuedu.ui.base.adapter.ExpandableGroupAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 分组适配器，注册了两个Holder，一个负责GroupView，一个负责ChildView
 */
public class TagGroupAdapter extends ExpandableGroupAdapter {
    private static final String TAG = "TagGroupAdapter";

    /**
     * Owned by the adapter: setGroups copies entries in, so the caller can change its own list
     * later without affecting the rows.
     */
    private List<BookTag> groups = new ArrayList<>();

    private RecyclerView recyclerView;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildText(groupPosition, childPosition);
    }

    @Override
    public Object getGroupTitle(int groupPosition) {
        return getGroupName(groupPosition);
    }

    public TagGroupAdapter(RecyclerView recyclerView, int selectChild) {
        super(recyclerView, selectChild);
        this.recyclerView = recyclerView;
    }

    /**
     * grouped List: 分组
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // groupPosition must be a valid group index; the count is the size of that group's tag
        // list, for example 3 for a group holding three tags.
        return groups.get(groupPosition).getTags().size();
    }

    public String getGroupName(int groupPosition) {
        return groups.get(groupPosition).getName();
    }

    public String getChildText(int groupPosition, int childPosition) {
        return getChildList(groupPosition).get(childPosition);
    }

    @Override
    protected ItemViewDelegate<String> createGroupHolder() {
        return new TagGroupHolder();
    }

    @Override
    protected ItemViewDelegate<String> createChildHolder() {
        return new TagViewHolder();
    }

    public List<String> getChildList(int groupPosition) {
        return groups.get(groupPosition).getTags();
    }

    /**
     * Clears before adding so that no group appears twice, then redraws every row; a null argument
     * makes addAll throw NullPointerException.
     */
    public void setGroups(List<BookTag> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }


}
