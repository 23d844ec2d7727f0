/*
 * Runs the search screen: a two-column grid of hot keywords from the server, a tag group of saved
 * search history, a result list, and a three-column recommendation grid shown when nothing is
 * found. The enter key, a history tag and a hot word each put a word into the input box and call
 * search. search saves new keywords to history and asks the server. Results fill the list through
 * showResults; no results or a failed request call loadRecommend, which shows the recommendation
 * panel through showEmpty. Clearing the input hides both panels.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.api.KeywordsItem;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.SearchResponse;
import com.quadanex.yuedu.model.bean.api.SearchWorkResponse;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.adapter.HotSearchAdapter;
import com.quadanex.yuedu.ui.adapter.SearchResultAdapter;
import com.quadanex.yuedu.ui.adapter.SearchInfoAdapter;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.quadanex.yuedu.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import me.gujun.android.taggroup.TagGroup;

/**
 * 搜索页面
 */
public class NewSearchActivity extends BaseActivity {

    @BindView(R.id.search_et_input)
    EditText etSearch;

    @BindView(R.id.refresh_rv_content)
    SwipeRecyclerView mRvSearch;
    @BindView(R.id.srv)
    SwipeRecyclerView srv;

    @BindView(R.id.search_tg_history)
    TagGroup mTgHistory;

    /**
     * Result-list adapter; tap positions index into results, the list last handed to it.
     */
    private SearchInfoAdapter resultAdapter;
    private HotSearchAdapter hotAdapter;
    private SearchResultAdapter recommendAdapter;

    @BindView(R.id.search_iv_delete)
    ImageView ivDelete;

    @BindView(R.id.srv_empty)
    SwipeRecyclerView mRvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Last search result list; it is replaced on each successful search and read by result taps.
     */
    private List<NccItem> results;
    /**
     * Sorted copy of historyKeywords that feeds the tag group; it is refilled on every
     * refreshHistory.
     */
    private List<String> historyList;
    /**
     * Hot keywords last loaded; hot-word taps index into it by adapter position.
     */
    private List<KeywordsItem> hotWords;
    /**
     * Works shown in the recommendation grid; recommendation taps index into it.
     */
    private List<WorkItem> recommendItems = new ArrayList<>();
    /**
     * Set loaded from AppConfig, so a repeated keyword is stored once. It stays null until
     * refreshHistory first runs in initWidget, and search relies on it being set.
     */
    private Set<String> historyKeywords;

    /**
     * Raw text of the last search, untrimmed; the trimmed form is only used to test for blank
     * input, so " a" and "a" are saved as separate history entries.
     */
    private String keyword;

    public static void start(Context context){
        context.startActivity(new Intent(context,NewSearchActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        // Sets up three lists: hot words in a two-column grid, results in a vertical list and
        // recommendations in a three-column grid. historyList must exist before refreshHistory
        // fills it. The screen starts with both result panels hidden and the keyboard set to show.
        super.initWidget();
        GridLayoutManager manager = new GridLayoutManager(this,2);
        srv.setLayoutManager(manager);
        hotAdapter = new HotSearchAdapter();
        srv.setAdapter(hotAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRvSearch.setLayoutManager(llm);
        resultAdapter = new SearchInfoAdapter();
        mRvSearch.setAdapter(resultAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recommendAdapter = new SearchResultAdapter();
        mRvEmpty.setLayoutManager(gridLayoutManager);
        mRvEmpty.setAdapter(recommendAdapter);
        historyList = new ArrayList<>();
        hideResults();
        refreshHistory();
        adjustInputMode();
    }

    public void refreshHistory(){
        // Reloads the saved set from AppConfig and rebuilds historyList in ascending String order.
        // That order compares UTF-16 values, so upper case sorts first: "b", "A", "a" become "A",
        // "a", "b". The tag group then gets the whole list again.
        historyKeywords = AppConfig.getInstance().getSearchHistory();
        historyList.clear();
        historyList.addAll(historyKeywords);
        Collections.sort(historyList, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                return first.compareTo(second);
            }
        });
        mTgHistory.setTags(historyList);
    }

    @Override
    protected void initClick() {
        super.initClick();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of Enter starts a search, so one press does not search
                // twice. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                    search();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Whitespace-only text counts as empty here, the same test that search uses.
                if (charSequence.toString().trim().equals("")){
                    hideResults();
                    if (ivDelete.getVisibility() == View.VISIBLE){
                        ivDelete.setVisibility(View.GONE);
                    }
                }else {
                    if (ivDelete.getVisibility() == View.GONE){
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                    // Moves the cursor to the end, so further typing after a tag or hot word fills
                    // the box continues at the end.
                    etSearch.setSelection(charSequence.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTgHistory.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // setText fires the watcher first, which shows the delete icon, before search
                // reads the box.
                etSearch.setText(tag);
                search();
            }
        });
        hotAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // hotWords is the same list given to the hot adapter, so pos lines up with the
                // tapped keyword.
                etSearch.setText(hotWords.get(pos).getKeywords());
                search();
            }
        });
        resultAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The result's id is a boxed number, narrowed with intValue for the detail page.
                NccDetailActivity.start(NewSearchActivity.this,
                        results.get(pos).getMId().intValue());
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                NccDetailActivity.start(NewSearchActivity.this,
                        recommendItems.get(pos).getWorksId());
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        loadHotWords();
    }

    @OnClick(R.id.tv_search)
    public void OnCancelClick(View view){
        finish();
    }

    @OnClick(R.id.search_iv_delete)
    public void OnDeleteClick(View view){
        // Clearing the text hides the results through the watcher. The keyboard is then shown
        // again.
        etSearch.setText("");
        showKeyboard();
    }

    @OnClick(R.id.iv_delete)
    public void OnHistoryDelete(View view){
        // Empties the set in place, saves the empty set and redraws, which leaves the tag group
        // empty.
        historyKeywords.clear();
        AppConfig.getInstance().saveSearchHistory(historyKeywords);
        refreshHistory();
    }

    @OnClick(R.id.iv_refresh)
    public void OnHotRefreshClick(View view){
        // Clears the grid before the reload, since loadHotWords only appends.
        hotAdapter.clearItems();
        loadHotWords();
    }

    @OnClick(R.id.tv_random)
    public void OnMoreClick(View view){
        StatService.onEvent(this.getBaseContext(),"Search_change","");
        loadRecommend();
    }

    public void hideResults(){
        // One of three panel states set by these methods; none of them touches the hot-word or
        // history views.
        mRvSearch.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
    }

    public void showResults(){
        mRvSearch.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
    }

    public void showEmpty(){
        mRvSearch.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }


    private void showKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etSearch,InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Views in one window share its window token, so rlEmpty serves for hiding the keyboard
        // opened for etSearch.
        inputMethodManager.hideSoftInputFromWindow(rlEmpty.getWindowToken(),0);
    }

    private void adjustInputMode(){
        // Asks for the soft keyboard to be shown whenever the window gets focus, so typing can
        // start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void loadHotWords(){
        // Fetches the hot keywords and appends them to the grid; a nonzero error code or a failed
        // request leaves the grid as it is.
        addDisposable(RemoteRepository.getInstance()
        .getSearchLog()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<SearchResponse>() {
            @Override
            public void accept(SearchResponse searchResponse) throws Exception {
                onHotWords(searchResponse);
            }
            public void onHotWords(SearchResponse searchResponse){
                if (searchResponse.getErrorCode() == 0){
                    hotWords = searchResponse.getResult().getKeywords();
                    hotAdapter.addItems(hotWords);
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onHotWordsError(throwable);
            }
            public void onHotWordsError(Throwable thr){}
        }));
    }
    private void search(){
        // Empty or blank input only shows a toast. Otherwise the result list is emptied at once,
        // and a new keyword is saved to history before the request is sent.
        keyword = etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword.trim())){
            resultAdapter.clearItems();
            hideKeyboard();
            // Set.add returns false for a keyword already saved, so only new words are written and
            // redrawn.
            if (historyKeywords.add(keyword)){
                AppConfig.getInstance().saveSearchHistory(historyKeywords);
                refreshHistory();
            }

            // The request sends the untrimmed text.
            addDisposable(RemoteRepository.getInstance().worksSearch(keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SearchWorkResponse>() {
                        @Override
                        public void accept(SearchWorkResponse searchResponse) throws Exception {
                            onSearchResult(searchResponse);
                        }
                        public void onSearchResult(SearchWorkResponse searchResponse) throws Exception {
                            if (searchResponse.getErrorCode() == 0){
                                results = searchResponse.getResult().getList();
                                // With a nonzero error code neither branch runs, so the list
                                // emptied above stays empty and the panels keep their current
                                // state.
                                if (results.size() > 0){
                                    resultAdapter.replaceItems(results);
                                    showResults();
                                }else { loadRecommend(); }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onSearchError(throwable);
                        }
                        public void onSearchError(Throwable thr){
                            // A failed search falls back to recommendations instead of showing an
                            // error message.
                            loadRecommend();
                        }
                    }));
        }else {
            ToastUtils.showToast("请输入关键字");
        }
    }

    private void loadRecommend(){
        hideKeyboard();
        // Builds a single default column request; only the first column of the reply is read
        // below.
        ColumnWorksBean bean = ColumnWorksBean.createDefault("A00000012");
        ArrayList<ColumnWorksBean> requests = new ArrayList<>();
        requests.add(bean);
        addDisposable(RemoteRepository.getInstance()
        .getColumnWorks(requests)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<WorksResponse>() {
            @Override
            public void accept(WorksResponse worksResponse) throws Exception {
                onWorksLoaded(worksResponse);
            }

            public void onWorksLoaded(WorksResponse worksResponse) throws Exception {
                if (worksResponse.getErrorCode() == 0){
                    recommendAdapter.clearItems();
                    recommendItems.clear();
                    // The old list is emptied and then replaced by the first column's works list,
                    // and a null list becomes an empty one. showEmpty runs even when there are no
                    // items to show.
                    recommendItems = worksResponse.getResult().get(0).getWorksList();
                    if (recommendItems == null){
                        recommendItems = new ArrayList<>();
                    }
                    if (recommendItems != null && recommendItems.size() > 0){
                        recommendAdapter.addItems(recommendItems);
                    }
                    showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onWorksError(throwable);
            }
            public void onWorksError(Throwable thr){
                // Only a toast is shown; the panels keep their current state.
                ToastUtils.showToast("服务器异常");
            }
        }));
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_new_search;
    }
}
