/*
 * Checks two token paths of the remote layer against the local StubServer. In the first, a request
 * sent with a rejected access token is retried through TokenRefreshFunction and succeeds, leaving
 * a new token saved. In the second, ErrorConsumer handling a 401 reports the code while no server
 * can be reached, and any error from that handling must not reach RxJavaPlugins' error handler.
 */
package com.quadanex.yuedu.model.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.prefs.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    /**
     * JUnit makes a new instance of this class for each test, so this is read after startServer
     * and after the previous test's reset.
     */
    private final RemoteRepository repo = RemoteRepository.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void serverLogin() {
        // Every test starts with a valid token, which the first test then overwrites.
        TestSupport.serverToken();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void staleAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        // The assert at the end only checks that this value was replaced.
        AppConfig.getInstance().saveAccessToken("stale");
        AtomicReference<Object> outcome = new AtomicReference<>();
        repo.getColumnWorks(Collections.singletonList(ColumnWorksBean.createDefault("A00000011")))
                .retryWhen(new TokenRefreshFunction())
                .subscribe(outcome::set, outcome::set);
        TestSupport.waitFor(() -> outcome.get() != null);
        // If a Throwable arrived instead of a response, the cast fails with a ClassCastException.
        assertEquals(0, ((WorksResponse) outcome.get()).getErrorCode());
        assertNotEquals("stale", AppConfig.getInstance().getAccessToken());
    }

    @Test
    public void failedReLoginAfterA401IsNotThrown() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        AtomicInteger code = new AtomicInteger();
        // Errors that RxJava cannot deliver go to this handler instead of being thrown. The
        // finally block removes it again.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        String server = System.getProperty("yuedu.server");
        // The URL is swapped so that any request made during the handling cannot reach a server.
        TestSupport.useServer("http://127.0.0.1:1/");
        try {
            new ErrorConsumer<Throwable>() {
                @Override
                public void onErrorMessage(int errorCode, String message) {
                    code.set(errorCode);
                }
            }.handleError(new HttpException(Response.error(401, ResponseBody.create(null, ""))));
            // handleError reports the code before any waiting is done.
            assertEquals(401, code.get());
            long end = System.currentTimeMillis() + 2000;
            // Waits up to two seconds for a late uncaught error, idling the looper so callbacks
            // posted to the main thread run.
            while (uncaught.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            // Restores the URL read at the start, which also rebuilds the clients.
            TestSupport.useServer(server);
        }
    }
}
