/*
 * Flattens a two-level list into RecyclerView rows. It finds each row's group and child by walking
 * the groups from the start on every call. Subclasses supply the counts, data and delegates; the
 * adapter picks the delegate by row type and marks one child row as selected.
 */
package com.quadanex.yuedu.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Shows groups as one flat list: each group's title row, then its child rows. The child at flat
 * child index selectChild (counted over all groups) is shown selected.
 */
public abstract class ExpandableGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;
    private final int selectChild;

    public ExpandableGroupAdapter(RecyclerView recyclerView, int selectChild) {
        this.selectChild = selectChild;
    }

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract Object getGroupTitle(int groupPosition);

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    protected abstract ItemViewDelegate createGroupHolder();

    protected abstract ItemViewDelegate createChildHolder();

    @Override
    public int getItemCount() {
        int count = 0;
        // Each group adds its title row plus its children: groups of 2 and 3 children give 7 rows.
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + getChildCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows carry child -1, which is how they are told apart from child rows.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate delegate = viewType == TYPE_GROUP ? createGroupHolder() : createChildHolder();
        return new BaseViewHolder<>(delegate.createView(parent), delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ItemViewDelegate delegate = ((BaseViewHolder) holder).delegate;
        if (at[1] < 0) {
            delegate.bindData(getGroupTitle(at[0]), position);
        } else {
            delegate.bindData(getChild(at[0], at[1]), position);
            // Only child rows get their selected state set; a negative selectChild matches no row,
            // since flat indices start at 0.
            holder.itemView.setSelected(at[2] == selectChild);
        }
    }

    /**
     * Returns {group, child (-1 for the title row), flat child index} for an adapter position.
     */
    private int[] locate(int position) {
        int flatChild = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            // For groups of 2 and 3 children and position 5: group 0 takes 1 for its title and 2
            // for its children, leaving 2 with flatChild 2. Group 1 then takes 1 for its title,
            // leaving 1, which is below 3, so the result is {1, 1, 3}.
            if (position == 0) {
                return new int[]{g, -1, -1};
            }
            position--;
            int children = getChildCount(g);
            if (position < children) {
                return new int[]{g, position, flatChild + position};
            }
            position -= children;
            flatChild += children;
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException();
    }
}
