/*
 * Exercises the login screens against a local test server: the one-key dialog on NewBlankActivity,
 * the SMS form on NewLoginActivity, and the WeChat path that detours through BindPhoneActivity.
 * Before each test the session user is cleared and an Events counter is registered on the default
 * EventBus. After each test it is unregistered and TestSupport is reset. assertLoggedIn is the
 * shared success check: the screen finishes, the session user matches the mobile pattern,
 * AppConfig holds the same user id and a non-empty token, and exactly one LoginSuccessEvent
 * arrived.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.event.LoginSuccessEvent;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.utils.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-key, SMS and WeChat login against the SDK stand-ins and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test starts with a fresh
     * counter at zero.
     */
    private final Events events = new Events();

    public static class Events {
        int logins;

        @Subscribe
        public void on(LoginSuccessEvent e) {
            logins++;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.serverToken();
        // Clears any user, so each test starts logged out and isLoggedIn checks are meaningful.
        UserSession.getInstance().setCurrentUser(null);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Unregistered before the reset, so this instance stops receiving events once its test is
        // over.
        EventBus.getDefault().unregister(events);
        TestSupport.reset();
    }

    /**
     * mobilePattern is a regex: "139\\d{8}" accepts any 11-digit number starting 139, while a
     * plain number matches only itself.
     */
    private void assertLoggedIn(Activity screen, String mobilePattern) {
        TestSupport.waitFor(screen::isFinishing);
        UserInfo user = UserSession.getInstance().getCurrentUser();
        assertTrue(user.getMobile().matches(mobilePattern));
        assertEquals(user.getId(), AppConfig.getInstance().getUserInfo().getId());
        assertFalse(AppConfig.getInstance().getUserToken().isEmpty());
        // Exactly one: a second event would mean the login was reported twice.
        assertEquals(1, events.logins);
    }

    /**
     * Depth-first search for the first Button, in child order, whose text equals the label. It
     * returns null if there is none, so a changed label makes the caller's performClick throw.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void oneKeyLoginKeepsTheCarrierNumbersUser() {
        NewBlankActivity screen = Robolectric.buildActivity(NewBlankActivity.class).setup().get();
        // Setting up the blank screen shows the one-key login page as a dialog.
        Dialog page = ShadowDialog.getLatestDialog();
        find(page.getWindow().getDecorView(), "一键快捷登录").performClick();
        assertLoggedIn(screen, "139\\d{8}");
        assertFalse(page.isShowing());
    }

    @Test
    public void otherLoginOpensTheSmsScreenAndClosesTheBlankOne() {
        NewBlankActivity screen = Robolectric.buildActivity(NewBlankActivity.class).setup().get();
        Dialog page = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.tv_login_phone).performClick();
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndTakesTheRightOne() {
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        screen.findViewById(R.id.tv_sms).performClick();
        // Runs work posted to the main looper by the send-code tap before the code is entered.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_code)).setText("1234");
        screen.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the first code the server refuses the login, so a toast is shown and no user is
        // set.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());

        ((EditText) screen.findViewById(R.id.et_code)).setText("1000");
        screen.findViewById(R.id.bt_login).performClick();
        assertLoggedIn(screen, "13800000001");
        assertEquals("书友小明", UserSession.getInstance().getDisplayName());
    }

    @Test
    public void smsLoginAsksEveryNumberForItsCode() {
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("12345678900");
        // The login is tapped without sending or entering a code, so the screen must stop at the
        // missing-code toast and stay open.
        screen.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void oneKeyLoginTellsWhenThePushBindFails() {
        NewBlankActivity screen = Robolectric.buildActivity(NewBlankActivity.class).setup().get();
        // The failing address is set after setup, so only the push bind called by loadUserInfo
        // fails; the screen shows an error toast and does not finish.
        TestSupport.useServer("http://127.0.0.1:1/");
        screen.loadUserInfo(new UserInfo());
        TestSupport.waitFor(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weChatLoginBindsAPhoneFirst() {
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        screen.findViewById(R.id.tv_login_wechat).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Waits because the bind screen is started for a result after an asynchronous step, not
        // directly by the click.
        TestSupport.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), request.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, request).setup().get();
        bind.findViewById(R.id.bt_bind).performClick();
        // The first bind tap has an empty phone field, so the screen stays open.
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000021");
        bind.findViewById(R.id.bt_bind).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // Handing the bind screen's result back to the login screen completes the WeChat login
        // with the bound number.
        shadow.receiveResult(request, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertLoggedIn(screen, "13900000021");
        assertTrue(UserSession.getInstance().getDisplayName().startsWith("微信用户"));
    }
}
