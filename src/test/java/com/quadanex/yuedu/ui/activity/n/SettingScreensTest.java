/*
 * Tests the settings screen, the reading-preference screen and the share screen. An Events
 * subscriber is registered on the default EventBus before each test to count logout and
 * preference-changed events. It is unregistered afterwards so counts don't carry into other tests,
 * and setUp also clears the current user. The settings test fills both cache directories, clears
 * them through the confirm dialog, opens the privacy page, and then logs out. The preference test
 * picks a type and a gender and checks the saved values, a single event and the tags in the last
 * broadcast.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.event.LogoutEvent;
import com.quadanex.yuedu.event.PreferenceChangedEvent;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.utils.Constant;
import com.quadanex.yuedu.utils.FileUtils;
import com.quadanex.yuedu.utils.UserSession;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Settings (cache, logout, policy page), reading preference and share. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final Events events = new Events();

    public static class Events {
        int logouts;
        int preferences;

        @Subscribe
        public void on(LogoutEvent e) {
            logouts++;
        }

        @Subscribe
        public void on(PreferenceChangedEvent e) {
            preferences++;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // Starting with no current user keeps a login from an earlier test from leaking into this
        // one.
        UserSession.getInstance().setCurrentUser(null);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        TestSupport.reset();
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        RemoteRepository repo = RemoteRepository.getInstance();
        TestSupport.serverToken();
        UserInfo user = TestSupport.logIn("13800000001");
        // makeDir returns the directory, so each file lands inside it; the 4096 bytes written next
        // make the reported cache size nonzero before clearing.
        File cached = new File(FileUtils.makeDir(Constant.BOOK_CACHE_PATH), "1011.txt");
        File image = new File(FileUtils.makeDir(Constant.IMAGE_CACHE_PATH), "1.webp");
        for (File f : new File[]{cached, image}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[4096]);
            }
        }

        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache);
        // The size text is captured first so the test can show it actually changed, not merely
        // that it now reads "0".
        String before = size.getText().toString();
        settings.findViewById(R.id.rl_clean).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the size update posted after clearing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists() || image.exists());
        assertNotEquals(before, size.getText().toString());
        assertEquals("0", size.getText().toString());

        settings.findViewById(R.id.rl_privacy).performClick();
        // The privacy row starts WebActivity; building it from that intent lets the test read the
        // URL its web view loaded.
        Intent page = shadowOf(settings).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("https://static.reader.example/PrivacyPolicy.html", shadowOf(web.webView).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idle();
        // The logout row is visible for the signed-in user, and tapping it must clear the session,
        // the stored user and the token, post exactly one logout event and finish the screen.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_logout).getVisibility());
        settings.findViewById(R.id.ll_logout).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(AppConfig.getInstance().getUserInfo());
        // After logout the stored token reads as an empty string rather than null.
        assertEquals("", AppConfig.getInstance().getUserToken());
        assertEquals(1, events.logouts);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void preferenceIsSavedWithPushTagsAndAnnounced() {
        // The preference screen's book option is expected to show the second entry of the list
        // stored here.
        UserSession.getInstance().setSearchHistory(Arrays.asList("推荐", "小说", "漫画"));
        PreferenceActivity preference = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        assertEquals("小说", ((TextView) preference.findViewById(R.id.tv_book)).getText().toString());
        preference.findViewById(R.id.tv_book).performClick();
        // Idling after each click lets posted state changes land before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        preference.findViewById(R.id.tv_man).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping ll_download saves the choices, announces them once and closes the screen.
        preference.findViewById(R.id.ll_download).performClick();

        assertEquals(1, AppConfig.getInstance().getReadType());
        assertEquals(1, AppConfig.getInstance().getGender());
        assertEquals(1, events.preferences);
        assertTrue(preference.isFinishing());
        // The last broadcast the app sent carries the push tags, which must be exactly the two
        // chosen labels.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        List<String> tags = sent.get(sent.size() - 1).getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        assertTrue(tags.containsAll(Arrays.asList("男", "小说")) && tags.size() == 2);
    }

    @Test
    public void shareReportsTheChosenPlatformAndCloses() {
        // The title and URL extras give the share screen something to share.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra(ShareActivity.EXTRA_TITLE, "宫墙柳")
                .putExtra(ShareActivity.EXTRA_URL, "https://share.example/103");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        share.findViewById(R.id.iv_wx_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a platform is reported through a toast, checked after idling because it is
        // posted.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_cancel).performClick();
        assertTrue(share.isFinishing());
    }
}
