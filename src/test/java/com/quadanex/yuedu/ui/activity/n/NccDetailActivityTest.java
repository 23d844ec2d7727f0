/*
 * Tests the work detail screen for work 102 against a local test server, with a phone user logged
 * in before each test. The first test waits for the title, the cover and the collect button text,
 * then checks that collecting stores the work locally and puts it on the server shelf. The second
 * cuts the server off, so the detail never loads, and checks that a read tap and a login event
 * start nothing.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.event.LoginSuccessEvent;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NccDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    /** Signs the app in to its server and the user in by phone, as the login screens do. */
    @Before
    public void login() {
        TestSupport.serverToken();
        TestSupport.logIn("13800000001");
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void showsTheWorkAndCollectAddsItToTheShelf() {
        NccDetailActivity activity = Robolectric.buildActivity(NccDetailActivity.class,
                new Intent().putExtra(NccDetailActivity.EXTRA_ID, 102)).setup().get();
        TextView title = activity.findViewById(R.id.book_title);
        TextView subscribe = activity.findViewById(R.id.tv_subscribe);
        // contentEquals compares the CharSequence directly, so spans or a non-String text don't
        // matter.
        TestSupport.waitFor(() -> "都市修仙录".contentEquals(title.getText()));
        // The cover comes from the server stand-in in place of the default drawable.
        ImageView cover = activity.findViewById(R.id.cover);
        Drawable.ConstantState placeholder = activity.getDrawable(R.drawable.ic_book_default_bg).getConstantState();
        // A drawable whose ConstantState differs from the default resource's shows that a loaded
        // image has replaced the default.
        TestSupport.waitFor(() -> cover.getDrawable() != null && cover.getDrawable().getConstantState() != placeholder);
        TestSupport.waitFor(() -> "加入书架".contentEquals(subscribe.getText()));

        subscribe.performClick();
        TestSupport.waitFor(() -> "已添加".contentEquals(subscribe.getText()));
        // Collecting must both keep the work in CollBookManager and add it to the server shelf;
        // each is checked on its own.
        assertNotNull(CollBookManager.getInstance().getNccItem(102));
        boolean onServerShelf = false;
        for (BookShelf book : RemoteRepository.getInstance().getBookShelfInfo(1, 20, 0).blockingFirst().getResult().getBooks()) {
            // ORs over every returned book, so the check passes if 102 appears anywhere in the
            // listing.
            onServerShelf |= book.getWorksId() == 102;
        }
        assertTrue(onServerShelf);
    }

    @Test
    public void beforeTheDetailLoadsReadAndLoginDoNoHarm() {
        String server = System.getProperty("yuedu.server");
        // A refusing port means the detail request fails and the screen has no loaded work.
        TestSupport.useServer("http://127.0.0.1:1/");
        try {
            NccDetailActivity activity = Robolectric.buildActivity(NccDetailActivity.class,
                    new Intent().putExtra(NccDetailActivity.EXTRA_ID, 102)).setup().get();
            activity.findViewById(R.id.tv_read).performClick();
            activity.onLoginEvent(new LoginSuccessEvent());
            // With no detail loaded, neither the read tap nor the login event may open another
            // screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            TestSupport.useServer(server);
        }
    }
}
