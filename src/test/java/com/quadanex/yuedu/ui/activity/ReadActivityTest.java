/*
 * Drives ReadActivity against the local StubServer. Books come from getNccDetail and are passed in
 * the extra_ncc_book extra, and the tests wait on the content TextView until the expected chapter
 * text shows. They cover moving to the next chapter, a font-size setting that carries over to a
 * new activity, the colouring of bracketed names in BookTextView, a paid chapter that needs a
 * login first, and the read log written while reading logged in. Each test starts with a server
 * token and ends with TestSupport.reset.
 */
package com.quadanex.yuedu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.widget.BookTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void serverLogin() {
        TestSupport.serverToken();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void showsChapterTextMovesOnAndASettingChangesIt() {
        // This test never logs in, so the chapters it reads here load without a user.
        NccItem book = RemoteRepository.getInstance().getNccDetail(103).blockingGet().getResult();
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("extra_ncc_book", book)).setup().get();
        TextView title = activity.findViewById(R.id.tv_chapter_title);
        TextView content = activity.findViewById(R.id.tv_content);
        // Chapter text arrives asynchronously; waitFor idles the main looper until it shows.
        TestSupport.waitFor(() -> content.getText().toString().startsWith("那年春天"));
        assertEquals("第一章 入宫", title.getText().toString());

        activity.findViewById(R.id.tv_next_chapter).performClick();
        TestSupport.waitFor(() -> content.getText().toString().startsWith("她在冷宫墙外"));
        assertEquals("第二章 冷宫", title.getText().toString());

        // The size is read before opening the settings, so the assert below checks a change of
        // exactly 2 from one tap of the plus button.
        float size = content.getTextSize();
        activity.findViewById(R.id.tv_setting).performClick();
        // The settings open as a dialog, so the plus button is found through the latest dialog
        // shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_tv_font_plus).performClick();
        // The size changes at once on the click, with no wait; 0.01 is the float tolerance.
        assertEquals(size + 2, content.getTextSize(), 0.01);

        // A new activity for the same book must show the changed size, so the setting is stored,
        // not just kept on the view.
        ReadActivity reopened = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("extra_ncc_book", book)).setup().get();
        assertEquals(size + 2, ((TextView) reopened.findViewById(R.id.tv_content)).getTextSize(), 0.01);
    }

    @Test
    public void bookNamesInTheTextAreColouredAndAStrayBracketIsPassedOver() {
        // The text is given as an XML attribute through the constructor, so the colouring must
        // also apply to text that does not come through a later setText.
        BookTextView view = new BookTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "读《山海》").build());
        Spanned text = (Spanned) view.getText();
        assertEquals(ContextCompat.getColor(view.getContext(), R.color.light_coffee),
                text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor());

        // The first closing bracket has no opening one before it. The first span found starts at
        // index 3, at the opening bracket of the second name.
        view.setText("甲》乙《丙》");
        text = (Spanned) view.getText();
        assertEquals(3, text.getSpanStart(text.getSpans(0, text.length(), ForegroundColorSpan.class)[0]));
    }

    @Test
    public void aPaidChapterIsShownOnlyAfterLogin() {
        NccItem book = RemoteRepository.getInstance().getNccDetail(101).blockingGet().getResult();
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("extra_ncc_book", book).putExtra("load_position", 1)).setup().get();
        TextView title = activity.findViewById(R.id.tv_chapter_title);
        TextView content = activity.findViewById(R.id.tv_content);
        TestSupport.waitFor(() -> content.getText().toString().startsWith("夜里"));

        // While logged out, the tap is refused: a toast shows, a login screen starts, and the
        // title and text stay as they were.
        activity.findViewById(R.id.tv_next_chapter).performClick();
        assertEquals("登录后可继续阅读哦~", ShadowToast.getTextOfLatestToast());
        String login = shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName();
        // Either of two login activity names is accepted, and the name itself is the failure
        // message.
        assertTrue(login, login.matches(".*\\.(NewBlank|NewLogin)Activity"));
        assertEquals("第二章 剑灵", title.getText().toString());
        assertTrue(content.getText().toString().startsWith("夜里"));

        // logIn fills UserSession, so the same tap now loads the chapter.
        TestSupport.logIn("13800000001");
        activity.findViewById(R.id.tv_next_chapter).performClick();
        TestSupport.waitFor(() -> content.getText().toString().startsWith("林舟背起断剑"));
        assertEquals("第三章 出山", title.getText().toString());
    }

    @Test
    public void readingLoggedInWritesTheReadLog() {
        TestSupport.logIn("13800000001");
        // The server's log is cleared first, so the entry checked below can only come from this
        // reading.
        RemoteRepository.getInstance().clearReadLog().blockingAwait();
        NccItem book = RemoteRepository.getInstance().getNccDetail(103).blockingGet().getResult();
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("extra_ncc_book", book)).setup();
        TextView content = reader.get().findViewById(R.id.tv_content);
        // Any text is enough here. The test then pauses the activity and waits for the log, so the
        // pause is what is expected to send the log entry.
        TestSupport.waitFor(() -> content.getText().length() > 0);
        reader.pause();
        // Polls the server with blocking calls until the first page of the log has entries.
        TestSupport.waitFor(() -> !RemoteRepository.getInstance().getReadLog(1, 10, 0).blockingGet()
                .getResult().getData().isEmpty());
        // The first entry on the page must name book 103.
        assertEquals(103, RemoteRepository.getInstance().getReadLog(1, 10, 0).blockingGet()
                .getResult().getData().get(0).getWorksId());
    }
}
