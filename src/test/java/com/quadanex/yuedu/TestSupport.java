/*
 * Keeps test runs apart and points them at a local StubServer. startServer starts it once;
 * useServer sets the yuedu.server property and clears the RetrofitProvider and RemoteRepository
 * singletons, so the next getInstance builds clients for that URL. reset runs after each test: it
 * idles the main looper, then clears by reflection, through drop, the static fields of EventBus,
 * UserSession, CacheManager and the database singletons. serverToken and logIn block on
 * RemoteRepository calls and store the results in AppConfig and UserSession, so they need
 * startServer first. waitFor polls a condition while draining the main looper.
 */
package com.quadanex.yuedu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.UserInfoResponse;
import com.quadanex.yuedu.model.bean.request.LoginRequest;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.prefs.DatabaseManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.model.remote.RetrofitProvider;
import com.quadanex.yuedu.stubserver.StubServer;
import com.quadanex.yuedu.utils.CacheManager;
import com.quadanex.yuedu.utils.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the server stand-in on a free port, waiting for posted results, and
 * undoing what one test leaves in the app's singletons (all test classes share one sandbox).
 */
public final class TestSupport {
    /** The server stand-in's base URL, once started. */
    private static String server;

    private TestSupport() {
    }

    /** Starts the server stand-in once per run and points the app at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets StubServer.start choose the port, and its return value is used as the
            // port in the URL. The URL is kept in a static field that is never cleared, so later
            // test classes reuse the same server.
            server = "http://127.0.0.1:" + StubServer.start(0) + "/";
        }
        // This runs even when the server is already up, so a class that follows one which pointed
        // elsewhere still gets the shared server.
        useServer(server);
    }

    /** Gets the app an access token from the server, as the launcher's first call does. */
    public static void serverToken() {
        // This blocks until the server answers. A failed call throws out of blockingGet and fails
        // the test, and the new token overwrites any saved one.
        AppConfig.getInstance().saveAccessToken(RemoteRepository.getInstance().serverLogin().blockingGet().getAccessToken());
    }

    /** Logs in by phone and keeps the user as the login screens do. */
    public static UserInfo logIn(String mobile) {
        UserInfoResponse response = RemoteRepository.getInstance()
                .verifyLoginToken(new LoginRequest("", "2", mobile, "")).blockingGet();
        // Both stores are filled from the one response: AppConfig gets getUserData, and
        // UserSession gets the getUserInfo that is also returned.
        AppConfig.getInstance().setUserInfo(response.getResult().getUserData());
        UserSession.getInstance().setCurrentUser(response.getResult().getUserInfo());
        return response.getResult().getUserInfo();
    }

    /** Points the app at another server from the next request on (RetrofitProvider reads it once). */
    public static void useServer(String url) {
        System.setProperty("yuedu.server", url);
        // Both singletons are cleared, so neither keeps a client built for the previous URL.
        drop(RetrofitProvider.class, "instance");
        drop(RemoteRepository.class, "instance");
    }

    /**
     * Every test class calls this in @After: runs what the screens left queued (ButterKnife lets
     * the next click through only then), and starts the next test as a new run of the app would:
     * no subscribers, no user, its own database, the server stand-in.
     */
    public static void reset() {
        // Idling first lets pending main-thread work finish while the old singletons still exist.
        shadowOf(Looper.getMainLooper()).idle();
        drop(EventBus.class, "defaultInstance");
        drop(UserSession.class, "instance");
        // currentUser is a static field of its own next to instance, so it has to be cleared
        // separately.
        drop(UserSession.class, "currentUser");
        drop(CacheManager.class, "instance");
        reopenDatabase();
        // Only a test that switched servers and did not switch back causes a rebuild here.
        // Otherwise the clients already built for the shared server are kept.
        if (server != null && !server.equals(System.getProperty("yuedu.server"))) {
            useServer(server);
        }
    }

    /** Closes the database; the next CollBookManager opens it anew (the current app's file). */
    public static void reopenDatabase() {
        // drop returns the old instance so it can be closed. Null means nothing opened the
        // database since the last reset.
        DatabaseManager db = (DatabaseManager) drop(DatabaseManager.class, "mInstance");
        if (db != null && db.getDatabase().isOpen()) {
            db.getDatabase().close();
        }
        drop(CollBookManager.class, "mInstance");
    }

    /** Clears a singleton's static field and returns what it held. */
    private static Object drop(Class<?> type, String name) {
        try {
            // getDeclaredField finds only fields declared on type itself, not inherited ones. A
            // renamed field therefore ends the test with an AssertionError.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(null);
            // Passing null as the target works only for static fields. A final field throws here
            // and also becomes an AssertionError.
            field.set(null, null);
            return old;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, so background threads get
        // real time to finish their work.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the timeout assert, so a condition that turns true
            // on the last pass still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The 20 ms sleep gives time to the threads doing the work instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
