/*
 * Shows categories as rows with an icon, a name and up to three sub-category names. ClassifyHolder
 * binds each AppClazz and, on every bind, builds a fresh ClassifyItemAdapter for its nested
 * ListView, handing it a sublist view of the category's items. ClassifyItemAdapter renders each
 * sub-category as a plain, non-clickable text line with a dot prefix.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.AppClazz;
import com.quadanex.yuedu.model.bean.api.AppClazzItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import java.util.List;

public class ClassifyAdapter extends BaseListAdapter<AppClazz> {

    /**
     * Overwritten by each createHolder call, so it holds only the newest holder.
     */
    private ClassifyHolder holder;

    public ClassifyAdapter() {}

    public ClassifyAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<AppClazz> createHolder(int viewType) {
        holder = new ClassifyHolder();
        return holder;
    }

    public class ClassifyHolder extends BaseItemViewDelegate<AppClazz> {

        private ImageView icon;
        private TextView type;
        private ListView tipList;

        @Override
        public void onViewHolderCreated() {
            icon = (ImageView) findViewById(R.id.iv_icon);
            type = (TextView) findViewById(R.id.tv_type);
            tipList = (ListView) findViewById(R.id.lv_tip);
        }

        @Override
        public void bindData(AppClazz appClazz, int position) {
            // The icon URL is the fixed base plus the class image path run through formatImageUrl,
            // and the default type image shows while loading and on failure.
            Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://cdn.example" + appClazz.getClassImg()))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_type_default)
                    .error(R.drawable.ic_type_default))
                    .into(icon);
            type.setText(appClazz.getClassName());

            List<AppClazzItem> items = appClazz.getAppClazzItems();
            // A null or empty sub-category list clears the list a recycled row may still show.
            if (items == null || items.size() <= 0){
                tipList.setAdapter(null);
                return;
            }
            ClassifyItemAdapter adapter = new ClassifyItemAdapter(getContext());
            // Show at most three sub-categories
            adapter.setItems(items.subList(0, items.size() <= 3 ? items.size() : 3));
            tipList.setAdapter(adapter);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_book_type;
        }
    }

    /**
     * Backs the nested ListView; setItems must run before the adapter is attached, because
     * getCount reads items.size().
     */
    public class ClassifyItemAdapter extends BaseAdapter {
        private List<AppClazzItem> items;
        private Context context;
        @Override
        public int getCount() {
            return items.size();
        }

        public ClassifyItemAdapter(Context context) {
            this.context = context;
        }

        public AppClazzItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning false for every row makes the sub-category lines unselectable and unclickable
         * in the ListView.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // Inflates a row only when no recycled view is given, and stores an ItemHolder in its
            // tag so a recycled row reuses it.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_book_type, null);
                holder = new ItemHolder();
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            // Each line is the dot prefix followed by the sub-category's class name.
            holder.title.setText(" ·  " + items.get(position).getClassName());
            return convertView;
        }

        public void setItems(List<AppClazzItem> items) {
            this.items = items;
        }

        class ItemHolder {
            TextView title;
        }
    }
}
