/*
 * Robolectric tests of the shelf tab, opened at position 0. Logged out, a book saved in
 * CollBookManager shows in a grid that ends with a null cell; taps open the detail page, open the
 * read-record page and, from the last cell, hide the shelf. Logged in, a book collected on the
 * server shows, and a long press starts BookChooseActivity for a result. Its delete finishes the
 * picker with RESULT_OK and drops the local copy. Feeding that result back leaves the shelf empty,
 * with three recommendations that the random button replaces.
 */
package com.quadanex.yuedu.ui.fragment.n;

import static com.quadanex.yuedu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.n.BookChooseActivity;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewReadRecordActivity;
import com.quadanex.yuedu.ui.adapter.BookShelfGridAdapter;
import com.quadanex.yuedu.ui.adapter.SearchResultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewBookShelfFragmentTest {

    @Before
    public void launched() throws Exception {
        MainTabs.launched();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void loggedOutShowsTheLocalShelf() {
        NccItem item = new NccItem();
        item.setMId(105L);
        item.setWorksName("青云问道");
        item.setTypes("0");
        CollBookManager.getInstance().saveNccItem(item);
        NewBookShelfFragment shelf = MainTabs.open(0, NewBookShelfFragment.class);
        RecyclerView grid = shelf.getView().findViewById(R.id.srv_data);
        BookShelfGridAdapter books = MainTabs.adapter(grid);
        // More than one item means the saved book has arrived next to the trailing null cell.
        waitFor(() -> books.getItemCount() > 1);
        assertNull(books.getItem(books.getItemCount() - 1));
        int position = 0;
        while (books.getItem(position).getWorksId() != 105) position++;

        ShadowActivity main = shadowOf(shelf.getActivity());
        MainTabs.tap(grid, position);
        // getNextStartedActivity takes the oldest recorded start off the shadow's queue, so each
        // assertion here sees the start caused by the tap just before it.
        assertEquals(105, main.getNextStartedActivity().getIntExtra(NccDetailActivity.EXTRA_ID, 0));
        shelf.getView().findViewById(R.id.iv_shelf_history).performClick();
        assertEquals(NewReadRecordActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
        // The null last cell is the one tap here that leads away from the shelf, leaving the
        // fragment hidden.
        MainTabs.tap(grid, books.getItemCount() - 1);
        assertTrue(shelf.isHidden());
    }

    @Test
    public void loggedInRemovesChosenBooksThenRecommends() {
        UserInfo user = TestSupport.logIn("13900000061");
        // blockingGet waits for the remote call, so the collection exists on the server before the
        // shelf loads.
        RemoteRepository.getInstance().collectWorks(user.getId(), 102, 1).blockingGet();
        // the local copy the detail page keeps when it collects
        CollBookManager.getInstance().saveNccItem(RemoteRepository.getInstance().getNccDetail(102).blockingGet().getResult());
        NewBookShelfFragment shelf = MainTabs.open(0, NewBookShelfFragment.class);
        RecyclerView grid = shelf.getView().findViewById(R.id.srv_data);
        BookShelfGridAdapter books = MainTabs.adapter(grid);
        // Two items: the collected book and the trailing null cell.
        waitFor(() -> books.getItemCount() == 2);
        assertEquals(102, books.getItem(0).getWorksId());

        // a long press picks books to remove; the shelf reloads when the picker reports a removal
        longPress(grid);
        ShadowActivity main = shadowOf(shelf.getActivity());
        // The same intent both builds the picker and, in receiveResult, matches the pending
        // request so that the shelf's onActivityResult runs.
        Intent pick = main.getNextStartedActivityForResult().intent;
        BookChooseActivity picker = Robolectric.buildActivity(BookChooseActivity.class, pick).setup().get();
        // No book is chosen by hand here, yet the delete removes book 102, as the null from
        // getNccItem below shows.
        picker.findViewById(R.id.ll_delete).performClick();
        waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The local copy is already gone before the shelf gets the result, so its reload finds no
        // book.
        assertNull(CollBookManager.getInstance().getNccItem(102));
        main.receiveResult(pick, Activity.RESULT_OK, null);

        View empty = shelf.getView().findViewById(R.id.rl_empty);
        SearchResultAdapter picks = MainTabs.adapter(shelf.getView().findViewById(R.id.srv_empty));
        // Both conditions are awaited together, because the empty view and the recommendation list
        // fill in separately.
        waitFor(() -> empty.getVisibility() == View.VISIBLE && picks.getItemCount() == 3);
        WorkItem first = picks.getItem(0);
        shelf.getView().findViewById(R.id.tv_book_random).performClick();
        // The wait needs a different first book, so a new batch that began with the same book
        // would make it time out.
        waitFor(() -> picks.getItemCount() == 3 && picks.getItem(0).getWorksId() != first.getWorksId());
    }

    private static void longPress(RecyclerView grid) {
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // performLongClick returns true only when a long-click listener handled it, so the
        // assertion checks that the grid row has one.
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.performLongClick());
    }
}
