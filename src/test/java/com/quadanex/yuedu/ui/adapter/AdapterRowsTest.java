/*
 * Tests the app's list adapters row by row under Robolectric, with no activity. Items are built
 * from JSON with Gson; the JSON is written with single quotes, which json swaps for double quotes.
 * bind creates a holder inside a bare FrameLayout only when none is passed in. Passing an existing
 * holder rebinds it to another position, which is how the recycled-row tests show that state from
 * the previous item is reset. Only the first test lays out a real RecyclerView, to check tap
 * positions after items are inserted at the front.
 */
package com.quadanex.yuedu.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.AppClazz;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.KeywordsItem;
import com.quadanex.yuedu.model.bean.api.ReadLogItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.api.WorkItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * Every single quote becomes a double quote, so test JSON cannot contain an apostrophe inside
     * a value.
     */
    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text.replace('\'', '"'), type);
    }

    /**
     * bindViewHolder is used rather than onBindViewHolder, so the holder's position is recorded as
     * it would be in a real list.
     */
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        }
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsAddedItemsAndReportsTapPosition() {
        HotSearchAdapter adapter = new HotSearchAdapter();
        List<Integer> taps = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> taps.add(position));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.addItems(Arrays.asList(json("{'keywords':'a'}", KeywordsItem.class),
                json("{'keywords':'b'}", KeywordsItem.class), json("{'keywords':'c'}", KeywordsItem.class)));
        // The list is measured and laid out by hand at an exact 480 by 800; without a layout pass
        // no rows would be attached and the child count would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        View third = list.getChildAt(2);
        assertEquals("c", text(third, R.id.tv_keywords));
        // tv_num shows the rank counted from 1, so the item at position 2 reads "3".
        assertEquals("3", text(third, R.id.tv_num));
        third.performClick();
        // The click listener receives the adapter position counted from 0.
        assertEquals(Arrays.asList(2), taps);

        // One item is inserted at the front and the list is laid out again. The same view still
        // shows c but now sits at position 3. The second tap reporting 3 shows the position is
        // read at click time, not captured at bind.
        adapter.addItemsToFront(Arrays.asList(json("{'keywords':'z'}", KeywordsItem.class)));
        list.layout(0, 0, 480, 800);
        assertEquals("c", text(third, R.id.tv_keywords));
        third.performClick();
        assertEquals(Arrays.asList(2, 3), taps);
    }

    @Test
    public void workRowShowsTheWorkAndCountsWordsOfNovelsOnly() {
        BookInfoAdapter adapter = new BookInfoAdapter();
        adapter.addItems(Arrays.asList(
                json("{'works_name':'山海','author':'甲','summary':'一段简介','class_name':'玄幻','types':'0','w_count':9800,'score':8.5}", WorkItem.class),
                json("{'works_name':'画卷','types':'1','w_count':10}", WorkItem.class)));
        View novel = bind(adapter, null, 0).itemView;
        assertEquals("山海", text(novel, R.id.tv_title));
        assertEquals("甲", text(novel, R.id.tv_author));
        assertEquals("一段简介", text(novel, R.id.tv_intro));
        assertEquals("玄幻", text(novel, R.id.tv_tips));
        // For a novel (types '0'), w_count 9800 is shown as-is followed by a suffix, and the score
        // is shown the same way. A comic (types '1') hides the count entirely.
        assertEquals("9800字", text(novel, R.id.tv_num));
        assertEquals("8.5分", text(novel, R.id.tv_score));
        View comic = bind(adapter, null, 1).itemView;
        assertEquals(View.GONE, comic.findViewById(R.id.tv_num).getVisibility());
    }

    @Test
    public void shelfCellShowsTheBookAndTheTrailingFindMoreCell() {
        BookShelfGridAdapter adapter = new BookShelfGridAdapter();
        // The trailing null entry stands for the find-more cell that follows the books.
        adapter.addItems(Arrays.asList(json("{'works_name':'画卷','types':'1','chapter_title':'第3话'}", BookShelf.class), null));
        RecyclerView.ViewHolder holder = bind(adapter, null, 0);
        assertEquals("画卷", text(holder.itemView, R.id.tv_book_name));
        assertEquals("第3话", text(holder.itemView, R.id.tv_tips));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_tip_comic).getVisibility());
        // The same holder, now bound to the null entry, must hide the tips and comic marker that
        // the book row had shown.
        bind(adapter, holder, 1);
        assertEquals("找更多书", text(holder.itemView, R.id.tv_book_name));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_tips).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.iv_tip_comic).getVisibility());
    }

    @Test
    public void chapterRowMarksTheCurrentChapterAndLocksFeeChapters() {
        ChapterAdapter adapter = new ChapterAdapter();
        adapter.replaceItems(Arrays.asList(json("{'title':'第1章','is_fee':'0'}", ChapterItem.class),
                json("{'title':'第2章','is_fee':'1'}", ChapterItem.class)));
        // With position 1 selected, that chapter's title is drawn in the red color. The lock shows
        // only for the fee chapter (is_fee '1').
        adapter.setSelectedPosition(1);
        View free = bind(adapter, null, 0).itemView;
        View fee = bind(adapter, null, 1).itemView;
        assertEquals("第2章", text(fee, R.id.tv_chapter_num));
        assertEquals(ContextCompat.getColor(context, R.color.text_color_red),
                ((TextView) fee.findViewById(R.id.tv_chapter_num)).getCurrentTextColor());
        assertEquals(View.VISIBLE, fee.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void recommendColumnShowsItsWorksAndReportsChangeWithItsId() {
        RecommendAdapter adapter = new RecommendAdapter();
        List<String> changes = new ArrayList<>();
        // The listener receives the column's id and the row position, recorded as id@position.
        adapter.setListener((columnId, position) -> changes.add(columnId + "@" + position));
        adapter.addItems(Arrays.asList(json("{'column_id':'A00000013','client_name':'热门推荐',"
                + "'works_list':[{'works_name':'甲'},{'works_name':'乙'}]}", WorkColumn.class)));
        View row = bind(adapter, null, 0).itemView;
        // The column's client_name is shown in ll_book_more, which is read here as a TextView.
        assertEquals("热门推荐", text(row, R.id.ll_book_more));
        // The nested rv_book holds one row per entry of works_list, two here.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_book)).getAdapter().getItemCount());
        row.findViewById(R.id.tv_book_random).performClick();
        assertEquals(Arrays.asList("A00000013@0"), changes);
    }

    @Test
    public void recycledRecordRowOfACollectedBookDoesNotCollectAgain() {
        RecordAdapter adapter = new RecordAdapter();
        List<String> collected = new ArrayList<>();
        adapter.setOnCollectClickListener(item -> collected.add(item.getWorksName()));
        adapter.addItems(Arrays.asList(json("{'works_name':'甲','collect_id':0}", ReadLogItem.class),
                json("{'works_name':'乙','collect_id':7}", ReadLogItem.class)));
        RecyclerView.ViewHolder holder = bind(adapter, null, 0);
        // The holder is first bound to 甲 (collect_id 0) and then rebound to 乙 (collect_id 7).
        // Tapping collect must not reach the listener, so nothing from the first bind carries
        // over.
        bind(adapter, holder, 1);
        assertEquals("乙", text(holder.itemView, R.id.tv_title));
        holder.itemView.findViewById(R.id.tv_collect).performClick();
        assertTrue(collected.isEmpty());
    }

    @Test
    public void fileListCountsOnlyTheFilesStillChecked() {
        FileSelectAdapter adapter = new FileSelectAdapter();
        File a = new File("a.txt");
        File b = new File("b.txt");
        File c = new File("c.txt");
        adapter.replaceItems(Arrays.asList(a, b, c));
        // Trace: a and b are checked (2). removeFile(a) drops a along with its check (1: b).
        // Removing c leaves b checked (1). Replacing the list with a and c leaves b absent, so
        // nothing counts (0).
        adapter.toggleChecked(0);
        adapter.toggleChecked(1);
        adapter.removeFile(a);
        assertEquals(1, adapter.getCheckedCount());
        adapter.removeItems(Arrays.asList(c));
        assertEquals(1, adapter.getCheckedCount());
        adapter.replaceItems(Arrays.asList(a, c));
        assertEquals(0, adapter.getCheckedCount());
    }

    @Test
    public void recycledCategoryCellWithoutSubCategoriesShowsNone() {
        ClassifyAdapter adapter = new ClassifyAdapter();
        adapter.addItems(Arrays.asList(
                json("{'class_name':'玄幻','son':[{'class_name':'东方'},{'class_name':'异世'}]}", AppClazz.class),
                json("{'class_name':'短篇','son':[]}", AppClazz.class)));
        // The first category fills lv_tip with two subcategories. Rebinding the same holder to one
        // with an empty son list must set that adapter to null rather than keep the old two.
        RecyclerView.ViewHolder holder = bind(adapter, null, 0);
        ListView subs = holder.itemView.findViewById(R.id.lv_tip);
        assertEquals(2, subs.getAdapter().getCount());
        bind(adapter, holder, 1);
        assertEquals("短篇", text(holder.itemView, R.id.tv_type));
        assertNull(subs.getAdapter());
    }
}
