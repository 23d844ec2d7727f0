/*
 * Keeps the items in mItems and lets a subclass supply one ItemViewDelegate per view type, which
 * creates and binds each row. Clicks and long clicks go through private handlers that read the
 * holder's position at tap time, call the outside listener and then the subclass hooks. Each
 * mutator changes mItems and then notifies the view. All except addItemsToFront report a full data
 * change.
 */
package com.quadanex.yuedu.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quadanex.yuedu.ui.base.adapter.BaseViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base adapter for items of type T. Each holder gets its own delegate, which binds the data and
 * handles clicks for that view.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BaseListAdapter";
    protected final List<T> mItems = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    /**
     * True by default. When it is false, rows bound after that point get no click listener from
     * this class.
     */
    private boolean mItemClickEnabled = true;

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context, ItemCallback callback) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new delegate is made for every holder, so each delegate holds the state of one item
        // view only.
        ItemViewDelegate<T> delegate = createHolder(viewType);
        // The delegate builds the row's view against the parent, and the holder keeps the delegate
        // for bindData in onBindViewHolder.
        View itemView = delegate.createView(parent);
        return new BaseViewHolder<>(itemView, delegate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders made by onCreateViewHolder are always BaseViewHolder, so any other type comes
        // from a subclass that creates holders differently.
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        final ItemViewDelegate delegate = ((BaseViewHolder) holder).delegate;
        // The data is bound with the bind-time position; only the click handlers read the position
        // again when tapped.
        delegate.bindData(getItem(position), position);
        // When clicks are disabled, no click listener is set here. A recycled view keeps whatever
        // listener an earlier bind gave it. The position is read at tap time, because rows that
        // addItemsToFront shifts are not bound again.
        if (mItemClickEnabled) {
            holder.itemView.setOnClickListener(
                    v -> handleItemClick(holder.getAdapterPosition(), delegate, v));
        }
        // The long-click listener is set on every bind, whatever mItemClickEnabled says.
        holder.itemView.setOnLongClickListener(
                v -> handleItemLongClick(holder.getAdapterPosition(), v));
    }

    /**
     * Runs the outside listener first, then the delegate, then the subclass hook. A row that is
     * between updates has no position yet, and its tap is dropped.
     */
    private void handleItemClick(int position, ItemViewDelegate delegate, View v) {
        if (position == RecyclerView.NO_POSITION) return;
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(v, position);
        }
        // The delegate's own click runs even when no outside listener is set.
        delegate.onClick();
        onAfterItemClick(v, position);
    }

    /**
     * Returns only what the outside listener returns. With no listener it returns false, so the
     * long click is not consumed; nor is it for a row that has no position yet.
     */
    private boolean handleItemLongClick(int position, View v) {
        if (position == RecyclerView.NO_POSITION) return false;
        boolean consumed = false;
        if (mItemLongClickListener != null) {
            consumed = mItemLongClickListener.onItemLongClick(v, position);
        }
        // The hook runs whether or not the listener consumed the long click.
        onAfterItemLongClick(v, position);
        return consumed;
    }

    /**
     * Empty hooks for subclasses. They run last, after the listener and, for clicks, after the
     * delegate.
     */
    protected void onAfterItemClick(View view, int position) {
    }

    protected void onAfterItemLongClick(View view, int position) {
    }

    /**
     * Affects only later binds; rows already bound keep their listeners until they are bound
     * again.
     */
    public void setItemClickEnabled(boolean itemClickEnabled) {
        mItemClickEnabled = itemClickEnabled;
    }

    /**
     * Called once per holder created, with the view type from getItemViewType, which is 0 unless a
     * subclass overrides it.
     */
    protected abstract ItemViewDelegate<T> createHolder(int viewType);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void insertItem(int index, T item) {
        // index must lie in 0..size, else List.add throws IndexOutOfBoundsException.
        mItems.add(index, item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * This is the only method that reports a ranged insert. The others redraw the whole list.
     */
    public void addItemsToFront(List<T> items) {
        mItems.addAll(0, items);
        // Example: putting three items in front of ten reports an insert at 0 of count 3. The old
        // rows now sit at 3..12 without being bound again.
        notifyItemRangeInserted(0, items.size());
    }

    public void removeItem(T item) {
        // Removes only the first element equal to item; any duplicates stay.
        mItems.remove(item);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> items) {
        // removeAll drops every element equal to any element of items, duplicates included.
        mItems.removeAll(items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0..size-1.
        return mItems.get(position);
    }

    /**
     * Read-only view over the live list, so later changes show through it.
     */
    public List<T> getItems() {
        return Collections.unmodifiableList(mItems);
    }

    public int size() {
        return mItems.size();
    }

    public void replaceItems(List<T> items) {
        // The first notify reports an empty list before the new items go in, and the second
        // reports the full new list.
        mItems.clear();
        notifyDataSetChanged();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public interface ItemCallback {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * Return true to consume the long click; handleItemLongClick passes this value on to the
         * view.
         */
        boolean onItemLongClick(View view, int position);
    }
}
