/*
 * Shows a user's point log: createHolder returns a UserScoreHolder for each row. The holder caches
 * four text views once and, on each bind, fills the type, detail line, signed score and creation
 * time from a ScoreLogItem.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ScoreLogItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

/**
 * 积分记录
 */
public class UserScoreAdapter extends BaseListAdapter<ScoreLogItem> {

    public UserScoreAdapter() {
        super();
    }

    public UserScoreAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<ScoreLogItem> createHolder(int viewType) {
        return new UserScoreHolder();
    }

    /**
     * Point log row. Status 1 is a gain, labelled with its remarks and shown with "+". Every other
     * status is labelled 阅读消耗 and shown with "-"; status 2 also shows the works and chapter
     * line and a red score.
     */
    public class UserScoreHolder extends BaseItemViewDelegate<ScoreLogItem> {

        private TextView typeView;
        private TextView infoView;
        private TextView scoreView;
        private TextView dateView;


        @Override
        public void onViewHolderCreated() {
            typeView = (TextView) findViewById(R.id.tv_type);
            infoView = (TextView) findViewById(R.id.tv_info);
            scoreView = (TextView) findViewById(R.id.tv_score);
            dateView = (TextView) findViewById(R.id.iv_date);
        }

        @Override
        public void bindData(ScoreLogItem data, int position) {
            // Status is parsed again on each use; a null or non-numeric status makes parseInt
            // throw NumberFormatException.
            typeView.setText(Integer.parseInt(data.getStatus())==1?data.getRemarks():"阅读消耗");
            infoView.setVisibility(Integer.parseInt(data.getStatus())==2? View.VISIBLE:View.GONE);
            // Works name and chapter title are joined with no separator, and the text is set even
            // when the line is hidden.
            infoView.setText(data.getWorksName()+data.getChapterTitle());
            // Status 2 uses the first color, and every other status, including 1, uses the second.
            scoreView.setTextColor(Color.parseColor(Integer.parseInt(data.getStatus())==2?"#FFBE3841":"#FF34D303"));
            // For example, status 1 with score 10 reads +10, and status 3 with score 10 reads -10
            // under the label 阅读消耗.
            String score = (Integer.parseInt(data.getStatus())==1?("+"):("-"))+data.getScore();
            scoreView.setText(score);
            dateView.setText(data.getCreateTime());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_user_score;
        }
    }
}
