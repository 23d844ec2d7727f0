package com.quadanex.yuedu.model.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    private final RemoteRepository repo = RemoteRepository.getInstance();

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
    public void staleAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        AppConfig.getInstance().saveAccessToken("stale");
        AtomicReference<Object> outcome = new AtomicReference<>();
        repo.getColumnWorks(Collections.singletonList(ColumnWorksBean.createDefault("A00000011")))
                .retryWhen(new TokenRefreshFunction())
                .subscribe(outcome::set, outcome::set);
        TestSupport.waitFor(() -> outcome.get() != null);
        assertEquals(0, ((WorksResponse) outcome.get()).getErrorCode());
        assertNotEquals("stale", AppConfig.getInstance().getAccessToken());
    }
}
