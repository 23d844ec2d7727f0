/*
 * Lets the user tick shelf books in a three-column grid and delete them. The caller passes the
 * shelf list and the long-pressed position. selectedPositions is the only shared state: taps and
 * the select-all button change it, and the adapter and the two button labels read it through
 * updateSelection. Delete maps the chosen positions to works ids and asks the server to cancel
 * them when a user is signed in. It then removes the local copies and finishes.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.request.CancelWorksBean;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.BookChooseAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks shelf books to remove: the signed-in user's through the server too, and the local
 * copies. After a removal it returns RESULT_OK, so the shelf reloads.
 */
public class BookChooseActivity extends BaseActivity {

    /**
     * startForResult writes the extras under these keys and readArguments reads them back.
     */
    private static final String EXTRA_BOOKS = "extra_books";
    private static final String EXTRA_POSITION = "extra_position";

    SwipeRecyclerView srvData;
    TextView tvAll;
    TextView tvDelete;

    private ArrayList<BookShelf> books;
    /** Chosen positions as strings, the form BookChooseAdapter reads. */
    private final List<String> selectedPositions = new ArrayList<>();
    private BookChooseAdapter adapter;

    /** Opens with the long-pressed book already chosen. */
    public static void startForResult(Fragment fragment, ArrayList<BookShelf> books, int position, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), BookChooseActivity.class);
        intent.putExtra(EXTRA_BOOKS, books);
        intent.putExtra(EXTRA_POSITION, position);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_choose;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void readArguments(Bundle extras) {
        // The list arrives as a Serializable, so the cast holds only if the caller put an
        // ArrayList of BookShelf under this key. getInt falls back to 0 when the position is
        // absent, so the first book would then start chosen.
        books = (ArrayList<BookShelf>) extras.getSerializable(EXTRA_BOOKS);
        selectedPositions.add(String.valueOf(extras.getInt(EXTRA_POSITION)));
    }

    @Override
    protected void initViews() {
        adapter = new BookChooseAdapter();
        srvData.setLayoutManager(new GridLayoutManager(this, 3));
        srvData.setAdapter(adapter);
        adapter.addItems(books);
        adapter.setSelectedPositions(selectedPositions);
        adapter.setOnItemClickListener((view, position) -> {
            // List.remove returns false when the position was not chosen, which makes one tap a
            // toggle: a chosen cell is dropped and any other is added. Positions are compared as
            // strings, so "3" matches only "3".
            if (!selectedPositions.remove(String.valueOf(position))) {
                selectedPositions.add(String.valueOf(position));
            }
            updateSelection();
        });
        updateSelection();
    }

    private void updateSelection() {
        adapter.notifyDataSetChanged();
        // The label flips to unselect-all only when every book is chosen: with 5 books and 5
        // chosen it offers unselect, with 4 it offers select.
        tvAll.setText(selectedPositions.size() == books.size() ? R.string.start_unselect_all : R.string.start_select_all);
        tvDelete.setText(getString(R.string.start_delete) + "(" + selectedPositions.size() + ")");
    }

    void onCancelClick(View view) {
        finish();
    }

    void onCheckAllClick() {
        // If all are chosen the set is cleared. Otherwise it is rebuilt as every index from 0 to
        // size minus one, and clearing first keeps duplicates from building up.
        boolean all = selectedPositions.size() == books.size();
        selectedPositions.clear();
        if (!all) {
            for (int i = 0; i < books.size(); i++) {
                selectedPositions.add(String.valueOf(i));
            }
        }
        updateSelection();
    }

    void onDeleteClick() {
        if (selectedPositions.isEmpty()) {
            return;
        }
        // Each chosen position is parsed back into an index of the list passed in, giving one
        // works id per chosen book.
        List<Integer> worksIds = new ArrayList<>();
        for (String position : selectedPositions) {
            worksIds.add(books.get(Integer.parseInt(position)).getWorksId());
        }
        UserInfo user = UserSession.getInstance().getCurrentUser();
        // With no signed-in user only the local copies are removed.
        if (user == null) {
            finishRemoved(worksIds);
        } else {
            // On a server error only a toast shows: the activity stays open, the selection is
            // kept, and nothing local is deleted.
            addDisposable(RemoteRepository.getInstance()
                    .cancelWorks(new CancelWorksBean(user.getId(), worksIds))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> finishRemoved(worksIds),
                            e -> ToastUtils.showToast(getString(R.string.start_network_error))));
        }
    }

    /** The local copies go in either case, as the detail page's un-collect removes its own. */
    private void finishRemoved(List<Integer> worksIds) {
        for (int worksId : worksIds) {
            CollBookManager.getInstance().deleteNccItem(worksId);
        }
        setResult(RESULT_OK);
        finish();
    }
}
