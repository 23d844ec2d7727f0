/*
 * Shows a two-pane rank screen: a ListView of titles beside a paged SwipeRecyclerView of works for
 * the chosen title. The first load and each title click call loadRank with refresh, and a
 * load-more event calls it without. loadRank picks a column id from the gender and the type
 * argument, and requestRank fetches one page on an io thread and handles the answer on the main
 * thread. The fields books, page, selectedIndex and hasMore are shared between those callbacks and
 * the two adapters, so the works list and the title highlight change only when a page for the
 * current title arrives.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.adapter.RankBookAdapter;
import com.quadanex.yuedu.ui.base.BaseFragment;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewRankFragment extends BaseFragment {
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.srv)
    SwipeRecyclerView srv;
    /**
     * Titles for the left list: type 0 shows the eight full titles and any other type the three
     * short ones. A clicked position i is used as index i into the matching id list, so each title
     * list and its id lists must keep the same order and length.
     */
    public List<String> tabTitlesShort = new ArrayList<>(Arrays.asList("人气榜", "完结榜", "收藏榜"));
    public List<String> tabTitlesFull = new ArrayList<>(Arrays.asList("人气榜", "收藏榜", "好评榜", "飙升榜", "畅销榜", "推荐榜", "潜力榜", "完结榜"));
    /**
     * Column ids requested per title. The rank lists serve type 0 and the category lists every
     * other type, and loadRank chooses between male and female by gender. Each rank list has eight
     * entries and each category list three, matching the title counts.
     */
    public List<String> maleRankIds = new ArrayList<>(Arrays.asList("B00000001", "B00000003", "B00000023", "B00000022", "B00000021", "B00000018", "B00000014", "B00000002"));
    public List<String> femaleRankIds = new ArrayList<>(Arrays.asList("B00000004", "B00000006", "B00000026", "B00000025", "B00000019", "B00000020", "B00000024", "B00000007"));
    public List<String> maleCategoryIds = new ArrayList<>(Arrays.asList("B00000010", "B00000009", "B00000008"));
    public List<String> femaleCategoryIds = new ArrayList<>(Arrays.asList("B00000013", "B00000012", "B00000011"));


    private RankAdapter rankAdapter;
    private RankBookAdapter bookAdapter;
    /**
     * Mirrors the adapter's items: it is cleared and appended at the same points as bookAdapter in
     * handleResponse, so a clicked position in the recycler finds the same work here for its id.
     */
    private List<WorkItem> books = new ArrayList<>();
    /**
     * Reused request list; requestRank clears it and adds one bean per call.
     */
    private List<ColumnWorksBean> requests = new ArrayList<>();
    /**
     * Last page asked for. A refresh sets it to 1, load more pre-increments it, and a failed
     * request steps it back.
     */
    private int page;
    /**
     * Position of the last clicked title, set before its data arrives; each response compares it
     * with the index it was asked for.
     */
    private int selectedIndex;
    /**
     * Read from the "id" argument and left at 0 when there are no arguments or no such key; 0
     * selects the rank lists, and any other value selects the category lists.
     */
    private int type;
    /**
     * True after a full page of 10 works; it is passed to loadMoreFinish and written only in
     * handleResponse.
     */
    private boolean hasMore;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("id", 0);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The first load always starts at page 1 for selectedIndex, which is 0 until a title is
        // clicked.
        loadRank(true);
    }

    /**
     * A session sex type of 1 uses the male lists and any other value the female ones; type then
     * picks rank or category ids, indexed by selectedIndex. Example: sex type 1, type 0 and
     * selectedIndex 2 ask for maleRankIds.get(2). The category lists hold only three ids, which
     * fits because the title list shows three rows whenever type isn't 0.
     */
    private void loadRank(boolean refresh) {
        if (UserSession.getInstance().getSexType() == 1) {
            if (type == 0) {
                requestRank(maleRankIds.get(selectedIndex), refresh);
            } else {
                requestRank(maleCategoryIds.get(selectedIndex), refresh);
            }
        } else {
            if (type == 0) {
                requestRank(femaleRankIds.get(selectedIndex), refresh);

            } else {
                requestRank(femaleCategoryIds.get(selectedIndex), refresh);
            }
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        rankAdapter = new RankAdapter();
        lv.setAdapter(rankAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedIndex changes at once, so a request still in flight for the previous
                // title is dropped when it returns.
                selectedIndex = position;
                loadRank(true);
            }
        });

        srv.setLayoutManager(new LinearLayoutManager(getContext()));
        bookAdapter = new RankBookAdapter();
        srv.setAdapter(bookAdapter);
        // Adds the library's default load-more footer; the listener below then asks for the next
        // page of the same title.
        srv.useDefaultLoadMore();
        srv.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRank(false);
            }
        });
        bookAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the work id from the fragment's books list at the clicked position,
                // relying on it matching the adapter's items.
                NccDetailActivity.start(getContext(), books.get(position).getWorksId());
            }
        });
    }

    /**
     * Fetches one page of works for a column id. With refresh, page becomes 1; otherwise it is
     * pre-incremented, so after page 1 a load more asks for 2, then 3.
     */
    public void requestRank(String code, boolean refresh) {
        page = refresh ? 1 : ++page;
        // The title asked for; an answer that comes after another title was chosen is dropped.
        int index = selectedIndex;
        ColumnWorksBean bean = ColumnWorksBean.createPage(code, page);
        // The shared list is emptied first so only this one request goes to getColumnWorks.
        requests.clear();
        requests.add(bean);

        // The call runs on an io thread and the observer on the main thread, so the fields and
        // views below are touched only from the main thread.
        RemoteRepository.getInstance().getColumnWorks(requests).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<WorksResponse>() {
            // Not an override; onSuccess forwards to it. Only errorCode 0 changes anything, and
            // any other code leaves the list, page and footer as they are.
            public void handleResponse(WorksResponse worksResponse) {
                if (index != selectedIndex) return;
                if (worksResponse.getErrorCode() == 0) {
                    // On refresh, both the adapter and books are emptied before the new page goes
                    // in, keeping their positions aligned.
                    if (refresh) {
                        bookAdapter.clearItems();
                        books.clear();
                    }
                    List<WorkColumn> results = worksResponse.getResult();
                    // With a null or empty result nothing is added, the highlight does not
                    // move and load more ends.
                    if (results != null && results.size() > 0) {
                        // Only the first column of the result is read. This local list shadows the
                        // field, hence the qualified NewRankFragment.this.books on the next line.
                        List<WorkItem> books = results.get(0).getWorksList();
                        NewRankFragment.this.books.addAll(books);
                        bookAdapter.addItems(books);
                        // a full page holds 10 works, so fewer means the list has ended
                        hasMore = books.size() == 10;
                        // Example: 10 works give hasMore true and load more stays on; 6 works give
                        // false and load more stops for this title.
                        srv.loadMoreFinish(false, hasMore);
                        // The highlight moves only here, once data for the chosen title has
                        // arrived.
                        rankAdapter.setSelectedIndex(selectedIndex);
                        rankAdapter.notifyDataSetChanged();
                    } else {
                        srv.loadMoreFinish(false, false);
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                // The list stays as it was, and the failed page is asked for again on the next
                // load more.
                e.printStackTrace();
                // The stale check comes after logging, so failures for an old title are still
                // printed but leave page and the footer alone.
                if (index != selectedIndex) return;
                // Example: load more raised page from 2 to 3 and failed; page goes back to 2, so
                // the retry pre-increments it to 3 again.
                page--;
                // True keeps load more enabled so that retry can happen.
                srv.loadMoreFinish(false, true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                NewRankFragment.this.addDisposable(d);
            }

            @Override
            public void onSuccess(WorksResponse worksResponse) {
                handleResponse(worksResponse);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_rank;
    }

    /**
     * Lists the titles for the current type. Its selectedIndex is separate from the fragment's
     * field of the same name and is set only from handleResponse, so the highlighted row shows
     * whose works are on screen rather than the latest click.
     */
    public class RankAdapter extends BaseAdapter {
        /**
         * Starts at 0, so the first row is highlighted before any data arrives.
         */
        private int selectedIndex;

        @Override
        public int getCount() {
            // Type 0 gives 8 rows and any other type 3.
            if (type == 0) {
                return tabTitlesFull.size();
            } else {
                return tabTitlesShort.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return getTitle(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public String getTitle(int position) {
            if (type == 0) {
                return tabTitlesFull.get(position);
            }
            return tabTitlesShort.get(position);
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String title = getTitle(position);
            ViewHolder holder;
            // Each row is inflated once and then reused, with its ViewHolder kept in the view's
            // tag.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_rank, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The TextView is looked up on every call, reused rows included. Both colors are reset
            // each time, so a recycled row never keeps the look of another position.
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            // The selected row gets a white background with red text; the other rows get a gray
            // background with black text.
            holder.titleView.setBackgroundColor(ContextCompat.getColor(getContext(), selectedIndex == position ? R.color.white : R.color.bg_color_gray));
            holder.titleView.setTextColor(ContextCompat.getColor(getContext(), selectedIndex == position ? R.color.user_color_red : R.color.black));
            holder.titleView.setText(title);

            return convertView;
        }

        class ViewHolder {
            TextView titleView;
        }
    }
}
