/*
 * Declares the MVP pair for a feed of work columns and a carousel: three presenter requests take
 * lists of ColumnWorksBean parameters and the carousel request takes a page number, while the view
 * receives column lists through three separate callbacks for the first load, a swap and a next
 * page.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.CarouselItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface SubscribeContract {

    interface View2 extends BaseView {

        // 显示栏目列表
        void showColumns(List<WorkColumn> columns);

        // 显示换一换后的栏目
        void showChangedColumn(List<WorkColumn> columns);

        // 显示栏目下一页作品
        void showNextPage(List<WorkColumn> columns);

        // 显示轮播图
        void showCarousel(List<CarouselItem> items);

    }

    interface Presenter extends BasePresenter<View2> {

        // 读取第page页的轮播图
        void loadCarousel(int page);

        // 读取栏目
        void loadColumns(List<ColumnWorksBean> params);

        // 换一换
        void changeColumn(List<ColumnWorksBean> params);

        // 读取栏目下一页
        void loadNextPage(List<ColumnWorksBean> params);

    }

}
