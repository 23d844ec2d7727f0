// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout.header):
// a header that says what letting go will do.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Text only, with none of the arrow, progress icon or update time of the library's header.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        onStateChanged(STATE_PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE ? "释放立即刷新" : "下拉可以刷新");
    }
}
