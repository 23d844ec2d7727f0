/*
 * Helpers for tests of list screens. They find a pager page's SwipeRecyclerView, wait on its
 * adapter's row count, tap rows, and scroll to the end to make the list load more. Every wait goes
 * through TestSupport.waitFor, which idles the main looper. failedPageIsAskedForAgain switches the
 * server URL around a load more to check that a failed page is asked for again.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Reads and drives the browse screens' lists as a person would: rows, taps, scrolling to the end. */
final class BrowseLists {
    private BrowseLists() {
    }

    /** What the splash screen does first: signs the app in to its server. */

    /** The list (id srv) of the pager's page at index, once the pager has made it. */
    static View pageList(FragmentActivity activity, int index) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The wait covers both the fragment count and the fragment's view, which is null until the
        // fragment has built it.
        TestSupport.waitFor(() -> fragments.getFragments().size() > index
                && fragments.getFragments().get(index).getView() != null);
        return fragments.getFragments().get(index).getView().findViewById(R.id.srv);
    }

    static BaseListAdapter<?> adapter(View list) {
        // The cast expects the screen's own adapter to be a BaseListAdapter; getOriginAdapter is
        // used to reach it.
        return (BaseListAdapter<?>) ((SwipeRecyclerView) list).getOriginAdapter();
    }

    static void waitForRows(View list, int count) {
        TestSupport.waitFor(() -> adapter(list).getItemCount() == count);
    }

    static void tap(View list, int position) {
        RecyclerView rows = (RecyclerView) list;
        // A row has a view holder only once it is laid out; before that,
        // findViewHolderForAdapterPosition gives null.
        TestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A fling-like scroll to the last row, which is what asks a SwipeRecyclerView for more. */
    static void scrollToEnd(View list) {
        RecyclerView rows = (RecyclerView) list;
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Smooth scrolling runs on the main looper, so the looper clock is moved on two seconds
        // for its frames and what they trigger to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * With a first page of pageSize rows shown, a load more that fails and then one that works:
     * the failed page is asked for again, so its row comes.
     */
    static void failedPageIsAskedForAgain(View works, int pageSize) {
        waitForRows(works, pageSize);
        // The current URL is saved so it can be restored after the failing load.
        String server = System.getProperty("yuedu.server");
        TestSupport.useServer("http://127.0.0.1:1/");
        // This load more is sent while no server can be reached, so the row count stays at
        // pageSize.
        scrollToEnd(works);
        TestSupport.useServer(server);
        // Scrolling back up first makes the next scroll a new move to the end.
        works.scrollBy(0, -300);
        scrollToEnd(works);
        // One more row, from the page that failed, shows that the same page was asked for again.
        waitForRows(works, pageSize + 1);
    }

    static Intent nextStarted() {
        // Reads from the application shadow, so it sees activities started from any context.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
