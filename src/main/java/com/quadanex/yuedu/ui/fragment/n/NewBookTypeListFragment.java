/*
 * Shows one set of categories in a two-column grid and opens the matching sub-list screen when an
 * item is tapped. loadType comes from the fragment arguments and sexType from UserSession.
 * loadData fetches the categories for that pair off the main thread and swaps them into the
 * adapter on the main thread. The grid reloads on every resume and whenever a SexChangeEvent
 * arrives, taking the new gender from the event.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.SexChangeEvent;
import com.quadanex.yuedu.model.bean.api.AppClazz;
import com.quadanex.yuedu.model.bean.api.AppClazzBean;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.NewBookTypeSubActivity;
import com.quadanex.yuedu.ui.activity.n.NewComicTypeSubActivity;
import com.quadanex.yuedu.ui.adapter.ClassifyAdapter;
import com.quadanex.yuedu.ui.base.BaseFragment;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBookTypeListFragment extends BaseFragment{

    @BindView(R.id.srv)
    SwipeRecyclerView srv;

    private ClassifyAdapter adapter;
    private int sexType;
    /**
     * 0 when the arguments are missing or lack the key; NewBookTypeFragment passes 0 for novels
     * and 1 for comics.
     */
    private int loadType;
    /**
     * The same list the adapter is given, so a tapped position indexes into it directly.
     */
    private List<AppClazz> clazzList = new ArrayList<>();

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

        Bundle bundle = getArguments();
        if (bundle != null){
            loadType = bundle.getInt("loadType",0);
        }
        sexType = UserSession.getInstance().getSexType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_type_list;
    }

    public void loadData(){
        // Only responses with error code 0 replace the list; other codes and failures leave the
        // current items on screen.
        addDisposable(RemoteRepository.getInstance()
                .getAppClasses(sexType,loadType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object result) throws Exception {
                        handleResult((AppClazzBean) result);
                    }

                    public void handleResult(AppClazzBean result) throws Exception {
                        if (result.getErrorCode() == 0){
                            clazzList.clear();
                            adapter.clearItems();
                            // The result list replaces clazzList after the old one is emptied, and
                            // then goes to the adapter so both hold the same entries.
                            clazzList = result.getResult();
                            refreshList();
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object e) throws Exception {
                        handleError((Throwable) e);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Load errors are ignored
                    }
                }));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, so gender changes reach
        // it even while its view is gone; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeEvent(SexChangeEvent event){
        // Takes the gender from the event rather than from UserSession, then refetches.
        sexType = event.getSex();
        loadData();
    }

    public void refreshList() {
        adapter.replaceItems(clazzList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // adapter must already exist here, so this relies on initViews having run first.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // types is parsed as an integer: 0 opens the book sub-list with the whole
                // category, and any other number opens the comic sub-list with the id and name. A
                // non-numeric value makes parseInt throw.
                if (Integer.parseInt(clazzList.get(position).getTypes()) == 0){
                    NewBookTypeSubActivity.start(getContext(),clazzList.get(position));

                }else {
                    AppClazz category = clazzList.get(position);
                    NewComicTypeSubActivity.start(getContext(),category.getId(),category.getClassName());

                }
            }
        });
    }

    @Override
    protected void onResumeData() {
        super.onResumeData();
        // Refetches on every resume, so returning to the tab refreshes the grid.
        loadData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        adapter = new ClassifyAdapter();
        srv.setLayoutManager(new GridLayoutManager(getContext(),2));
        srv.setAdapter(adapter);
    }


}
