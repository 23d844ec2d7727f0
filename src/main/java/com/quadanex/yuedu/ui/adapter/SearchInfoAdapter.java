/*
 * Binds search results into rows with a cover, title, author, summary, category name, an
 * add-to-shelf button and, for one work type, a word count. bindData reads everything from the
 * NccItem, and the collected flag alone sets the button's label, text colour and background
 * together.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class SearchInfoAdapter extends BaseListAdapter<NccItem> {

    public SearchInfoAdapter() {}

    public SearchInfoAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<NccItem> createHolder(int viewType) {
        return new SearchInfoHolder();
    }

    public class SearchInfoHolder extends BaseItemViewDelegate<NccItem> {

        private ImageView cover;
        private TextView title;
        private TextView collect;
        private TextView intro;
        private TextView author;
        private TextView count;
        private TextView tips;

        @Override
        public void onViewHolderCreated() {
            cover = (ImageView) findViewById(R.id.iv_cover);
            title = (TextView) findViewById(R.id.tv_title);
            collect = (TextView) findViewById(R.id.tv_collect);
            intro = (TextView) findViewById(R.id.tv_intro);
            author = (TextView) findViewById(R.id.tv_author);
            count = (TextView) findViewById(R.id.tv_num);
            tips = (TextView) findViewById(R.id.tv_tips);
        }

        @Override
        public void bindData(NccItem item, int position) {
            // The cover URL is the fixed base plus the cover path through formatImageUrl,
            // center-cropped, with a portrait placeholder while loading and a separate error image
            // on failure.
            Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://cdn.example" + item.getCover()))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_portrait)
                    .error(R.drawable.ic_load_error)
                    .centerCrop())
                    .into(cover);

            title.setText(item.getWorksName());
            author.setText(item.getAuthor());
            intro.setText(item.getSummary());
            // isCollect equal to 1 gives the first label, red text and a gray background; any
            // other value gives the second label, white text and a red background.
            collect.setText((item.getIsCollect() == 1) ? "已添加" : "加书架");
            collect.setTextColor(ContextCompat.getColor(getContext(), (item.getIsCollect() == 1) ? R.color.user_color_red : R.color.white));
            collect.setBackground(ContextCompat.getDrawable(getContext(),(item.getIsCollect() == 1) ? R.drawable.bg_search_gray
                    : R.drawable.bg_search_red));
            tips.setText(item.getClassName());
            // getTypes must hold an integer string, since parseInt throws NumberFormatException
            // otherwise; 0 shows the word count and any other number hides it.
            count.setVisibility(Integer.parseInt(item.getTypes()) == 0 ? View.VISIBLE: View.GONE);
            // The count text is set even when the view is hidden, formatted by formatWordCount.
            count.setText(FileUtils2.formatWordCount(item.getWCount()));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_search_info;
        }
    }
}
