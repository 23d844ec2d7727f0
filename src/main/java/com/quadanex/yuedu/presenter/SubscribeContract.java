package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.CarouselItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface SubscribeContract {

    /**
     * Even the empty state receives a column list.
     */
    interface View2 extends BaseView {

        // 显示当前订阅列表
        void showSubscribeList(List<WorkColumn> columns);

        // 显示订阅内容更新
        void showSubscribeUpdates(List<WorkColumn> columns);

        // 显示订阅空状态
        void showSubscribeEmpty(List<WorkColumn> columns);

        // 显示订阅详情
        void showSubscribeDetails(List<CarouselItem> items);

    }

    interface Presenter extends BasePresenter<View2> {

        // 读取第index项订阅
        void loadSubscribeAt(int index);

        // 订阅
        void subscribeBooks(List<ColumnWorksBean> params);

        // 取消订阅
        void unsubscribeBooks(List<ColumnWorksBean> params);

        /**
         * Refresh takes the same parameter list as subscribe and unsubscribe, so callers pass the
         * column requests again.
         */
        void refreshSubscribe(List<ColumnWorksBean> params);

    }

}
