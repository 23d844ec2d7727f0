/*
 * Helpers shared by the main-screen tab tests. launched() seeds what each test's @Before needs.
 * open() then builds NewMainActivity on a chosen tab and hands back that tab's fragment. adapter()
 * and tap() reach into the RecyclerViews inside that fragment. The tests always call launched()
 * before open().
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;
import com.quadanex.yuedu.utils.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Shared by the main screen's tab tests: what the launcher leaves behind, a user, a tab. */
public final class MainTabs {
    private MainTabs() {
    }

    /** The server token and the content mode and channel labels, as the launcher sets them. */
    static void launched() throws Exception {
        TestSupport.startServer();
        TestSupport.serverToken();
        UserSession.getInstance().setContentMode(2);
        // The labels go in through setSearchHistory; NewBookStoreFragmentTest replaces them with
        // four to check that tabs never outnumber pages.
        UserSession.getInstance().setSearchHistory(Arrays.asList("精选", "小说", "漫画"));
    }

    /** Opens the main screen on the tab and returns the tab's page. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(int position, Class<T> page) {
        // The tab index travels as the "position" extra of the launch intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class).putExtra("position", position);
        // setup() runs the activity through create, start, postCreate, resume and visible, so the
        // tab's fragment is attached and its view made before the search below.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        // Only fragments added to the activity's own manager are searched, not their child
        // fragments. The first instance of the class wins, and if there is none the test fails
        // with an AssertionError naming the class.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The list's own adapter, under the one SwipeRecyclerView wraps it in. */
    @SuppressWarnings("unchecked")
    static <A> A adapter(View list) {
        // The cast to SwipeRecyclerView throws ClassCastException for any other view. The result
        // type is unchecked, so a wrong adapter type only fails at the caller's assignment.
        return (A) ((SwipeRecyclerView) list).getOriginAdapter();
    }

    /** Taps the row at the position, laying the list out first. */
    static void tap(RecyclerView list, int position) {
        // A holder is null until the list has laid out and bound that row, so the wait must come
        // before the click, which would otherwise throw NullPointerException.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
