/*
 * Shows one page of book lists for a column id, which comes from the fragment's arguments.
 * initData reads the id, initWidget creates the adapter and attaches it to the recycler view, and
 * initClick opens a detail screen for the tapped item. processLogic starts loadBooks: the request
 * runs on the IO scheduler and its result arrives on the main thread. A zero error code stores the
 * result's books and appends them to the adapter, while any failure shows a server-error toast.
 * initClick dereferences adapter, so initWidget must already have created it.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.BookInventoryBean;
import com.quadanex.yuedu.model.bean.api.BookInventoryItem;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.NewBookInventoryAdapter;
import com.quadanex.yuedu.ui.activity.n.NewBookListDetailActivity;
import com.quadanex.yuedu.ui.base.BaseFragment;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 书单列表
 */
public class NewBookListFragment extends BaseFragment {

    @BindView(R.id.srv)
    SwipeRecyclerView srv;

    /**
     * Set from the "id" argument, and 0 when there are no arguments or the key is missing.
     */
    private int columnType;
    /**
     * Sent with every request; the shown code never changes these values, so each load asks for
     * page 1 with 10 items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Holds the books from the last successful response; item clicks index into this list by
     * adapter position.
     */
    private List<BookInventoryItem> books;

    private NewBookInventoryAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_book_type_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            columnType = bundle.getInt("id",0);
        }
    }

    public void loadBooks(){
        // The network call is subscribed on the IO scheduler and observed on the main thread, so
        // both consumers may touch the adapter and show toasts.
        RemoteRepository.getInstance()
                .getBookList(columnType,pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        this.handleBooks((BookInventoryBean) o);
                    }
                    private void handleBooks(BookInventoryBean bookInventoryBean) throws Exception {
                        // A non-zero error code is dropped quietly: books and the adapter stay
                        // unchanged, and no toast is shown.
                        if(bookInventoryBean.getErrorCode() == 0){
                            books = bookInventoryBean.getResult().getBooks();
                            refreshBooks();
                        }
                    }
                },new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        this.handleError((Throwable) o);
                    }

                    // Every failure, whatever the throwable, shows the same server-error toast.
                    private void handleError(Throwable throwable) throws Exception {
                        ToastUtils.showToast("服务器异常");
                    }
                });
    }

    public void refreshBooks(){
        // addItems appends to what the adapter already holds instead of replacing it.
        adapter.addItems(books);
    }

    @Override
    protected void initClick() {
        super.initClick();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item's id and title are passed to the detail screen, taken from books
                // at the same position.
                NewBookListDetailActivity.start(getContext(),books.get(position).getId(),books.get(position).getTitle());
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Loading starts once the base class's setup reaches processLogic.
        loadBooks();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The adapter is created here because initClick registers its listener on it.
        adapter = new NewBookInventoryAdapter();

        srv.setLayoutManager(new LinearLayoutManager(getContext()));
        srv.setAdapter(adapter);
    }
}
