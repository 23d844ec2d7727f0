/*
 * Shows a list of WorkItem books in a RecyclerView with two row layouts: a detailed one with
 * cover, title, author, summary, category, word count and score, and a compact one with only cover
 * and title. displayMode decides through getItemViewType which layout each row uses.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and routes taps
 * to the optional ItemClickListener.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookInfoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Starts empty, so the list shows no rows until setBooks is called; setBooks replaces this
     * reference with the caller's list rather than copying it.
     */
    private List<WorkItem> books = new ArrayList<>();
    /**
     * Read by getItemViewType; the field default of 0 means a freshly built adapter lays out every
     * row detailed.
     */
    private int displayMode;

    public BookInfoAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to View.inflate, so the inflater does not apply layout attributes
        // set on the root of either item layout.
        if (viewType == TYPE_DETAIL) {
            return new DetailBookHolder(View.inflate(context,
                    R.layout.item_new_list_info3,
                    null));
        } else {
            return new CompactBookHolder(View.inflate(
                    context,
                    R.layout.item_new_list_info2, null));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 模式0全部详细，模式1全部紧凑，其他模式仅第一项详细
        if (displayMode == 0) {
            return TYPE_DETAIL;
        } else if (displayMode == 1) {
            return TYPE_COMPACT;
        } else {
            // Example: in mode 2 with five books, position 0 is TYPE_DETAIL and positions 1 to 4
            // are TYPE_COMPACT.
            return position == 0 ? TYPE_DETAIL : TYPE_COMPACT;
        }
    }

    /**
     * Only stores the mode; existing rows keep their view type until the adapter is notified, for
     * example by a following setBooks call.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        WorkItem workItem = books.get(position);
        // The lambda captures the position at bind time, but the listener is looked up at click
        // time, so a listener set after binding still receives clicks.
        viewHolder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
        if (viewHolder instanceof DetailBookHolder) {
            DetailBookHolder holder = (DetailBookHolder) viewHolder;

            Glide.with(context)
                    .load(FileUtils2.formatImageUrl("http://img.example" + workItem.getCover())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0)))
                    .placeholder(R.drawable.ic_book_default_bg)
                    .error(R.drawable.ic_book_default_bg)
                    .into(holder.coverView);

            holder.titleView.setText(workItem.getWorksName());
            holder.authorView.setText(workItem.getAuthor());
            holder.introView.setText(workItem.getSummary());
            // An empty or null class name removes the tag view with GONE so it takes no space in
            // the row.
            holder.tipsView.setVisibility(TextUtils.isEmpty(workItem.getClassName())?View.GONE:View.VISIBLE);
            holder.tipsView.setText(workItem.getClassName());
            // Types 0 shows the word count; any other value hides it with INVISIBLE, which keeps
            // its space. A null or non-numeric types string makes parseInt throw
            // NumberFormatException.
            holder.countView.setVisibility((Integer.parseInt(workItem.getTypes()) == 0) ? View.VISIBLE : View.INVISIBLE);
            holder.countView.setText(FileUtils2.formatWordCount(workItem.getWCount()));
            // Concatenating with an empty string turns the score into its text form whatever its
            // type.
            holder.scoreView.setText(workItem.getScore() + "");
        } else if (viewHolder instanceof CompactBookHolder) {
            CompactBookHolder holder = (CompactBookHolder) viewHolder;
            // Compact rows show the same cover with the same rounded corners.
            Glide.with(context)
                    .load(FileUtils2.formatImageUrl("http://img.example" + workItem.getCover())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0)))
                    .placeholder(R.drawable.ic_book_default_bg)
                    .error(R.drawable.ic_book_default_bg)
                    .into(holder.coverView);
            holder.titleView.setText(workItem.getWorksName());
        }
    }

    /**
     * Taps are dropped while no listener has been set.
     */
    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Returns the adapter's own list, so changes made through it show only after the caller
     * notifies the adapter.
     */
    public List<WorkItem> getBooks() {
        return books;
    }

    /**
     * Keeps the caller's list itself and redraws every row, so later edits the caller makes to
     * that list change what binds next.
     */
    public void setBooks(List<WorkItem> books) {
        this.books = books;
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Both types are non-zero and distinct, and onCreateViewHolder treats any value other than
     * TYPE_DETAIL as compact.
     */
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_COMPACT = 2;

    public class CompactBookHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;
        private TextView titleView;

        public CompactBookHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public class DetailBookHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;
        private TextView titleView;
        private TextView scoreView;
        private TextView introView;
        private TextView authorView;
        private TextView countView;
        private TextView tipsView;

        public DetailBookHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            introView = (TextView) itemView.findViewById(R.id.tv_intro);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            countView = (TextView) itemView.findViewById(R.id.tv_num);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
