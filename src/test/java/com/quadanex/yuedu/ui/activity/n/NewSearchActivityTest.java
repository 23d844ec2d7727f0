/*
 * Tests the search screen against the test server. A hit lists results, saves the keyword to
 * history and opens the work. A miss hides the results and shows recommendations. History tags
 * come out sorted, recommendations still reload after a column with no works, and an empty keyword
 * only raises a toast. The activity is rebuilt before every test, after the token, and is given
 * window focus so the input field can take focus. searchFor imitates the keyboard's search key,
 * then idles the main looper so posted UI work lands before the asserts.
 */
package com.quadanex.yuedu.ui.activity.n;

import static com.quadanex.yuedu.ui.activity.n.BrowseLists.adapter;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.nextStarted;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.tap;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import me.gujun.android.taggroup.TagGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {
    private NewSearchActivity search;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void open() {
        TestSupport.serverToken();
        search = Robolectric.buildActivity(NewSearchActivity.class).setup().windowFocusChanged(true).get();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void searchFor(String keyword) {
        EditText field = search.findViewById(R.id.search_et_input);
        field.requestFocus();
        field.setText(keyword);
        // Calling onEditorAction routes through the field's editor-action listener, just as
        // pressing the search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hitIsListedKeptInHistoryAndOpensTheWork() {
        searchFor("宫墙");
        View results = search.findViewById(R.id.refresh_rv_content);
        waitForRows(results, 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(AppConfig.getInstance().getSearchHistory().contains("宫墙"));
        tap(results, 0);
        // The work's id travels under extra_id; the default 0 makes the assertion fail if the
        // extra is missing.
        assertEquals(103, nextStarted().getIntExtra("extra_id", 0));
    }

    @Test
    public void missShowsTheRecommendations() {
        searchFor("无此书");
        waitForRows(search.findViewById(R.id.srv_empty), 3);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.refresh_rv_content).getVisibility());
    }

    @Test
    public void historyTagsComeInOrder() {
        // History is saved as an unordered set, so the screen itself must sort it: b, c, a is
        // expected as a, b, c.
        AppConfig.getInstance().saveSearchHistory(new HashSet<>(Arrays.asList("b", "c", "a")));
        // The activity is rebuilt so that it reads the just-saved history during setup; the one
        // from open had read it earlier.
        search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        TagGroup tags = search.findViewById(R.id.search_tg_history);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(tags.getTags()));
    }

    @Test
    public void recommendationsLoadAgainAfterAColumnWithoutWorks() throws Exception {
        // A throwaway server on a free port (port 0) answers every path with one column that has
        // an id but no works list.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", ex -> {
            byte[] out = "{\"error_code\":0,\"result\":[{\"column_id\":\"A00000012\"}]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        bare.start();
        // The client is pointed at the bare server, so the next tap on the random button loads the
        // workless column.
        TestSupport.useServer("http://127.0.0.1:" + bare.getAddress().getPort() + "/");
        search.findViewById(R.id.tv_random).performClick();
        // The empty-state layout turning visible marks that the workless answer has been handled.
        TestSupport.waitFor(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // The bare server is shut down and the regular test server started again. The second tap
        // must still fill three recommendations, showing that the earlier empty column does not
        // block reloads.
        bare.stop(0);
        TestSupport.startServer();
        search.findViewById(R.id.tv_random).performClick();
        waitForRows(search.findViewById(R.id.srv_empty), 3);
    }

    @Test
    public void emptyFieldOnlyAsksForAKeyword() {
        searchFor("");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // An empty keyword sends no request, so the results adapter stays empty and the
        // empty-state layout stays hidden.
        assertEquals(0, adapter(search.findViewById(R.id.refresh_rv_content)).getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.rl_empty).getVisibility());
    }
}
