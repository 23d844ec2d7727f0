package com.quadanex.yuedu.model.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.request.CancelWorksBean;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.prefs.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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

    private List<WorkItem> columnPage(int page) {
        return repo.getColumnWorks(Collections.singletonList(ColumnWorksBean.createPageWithLimit("A00000004", page, 4)))
                .blockingGet().getResult().get(0).getWorksList();
    }

    @Test
    public void columnIsPagedToItsEnd() {
        Set<Integer> ids = new HashSet<>();
        for (WorkItem item : columnPage(1)) ids.add(item.getWorksId());
        for (WorkItem item : columnPage(2)) ids.add(item.getWorksId());
        assertEquals(6, ids.size());
        assertEquals(2, columnPage(2).size());
        assertEquals(0, columnPage(3).size());
    }

    @Test
    public void searchFindsByNameAndMissesOtherwise() {
        assertEquals("宫墙柳", repo.worksSearch("宫墙").blockingGet().getResult().getList().get(0).getWorksName());
        assertTrue(repo.worksSearch("无此书").blockingGet().getResult().getList().isEmpty());
    }

    @Test
    public void collectedWorkIsOnTheShelfUntilCancelled() {
        UserInfo user = TestSupport.logIn("13900000011");
        assertEquals(0, repo.collectWorks(user.getId(), 101, 1).blockingGet().getErrorCode());
        assertEquals(101, repo.getBookShelfInfo(1, 10, user.getId()).blockingFirst().getResult().getBooks().get(0).getWorksId());

        repo.cancelWorks(new CancelWorksBean(user.getId(), Collections.singletonList(101))).blockingGet();
        assertTrue(repo.getBookShelfInfo(1, 10, user.getId()).blockingFirst().getResult().getBooks().isEmpty());
    }

    @Test
    public void readLogIsWrittenThenCleared() {
        TestSupport.logIn("13900000012");
        repo.createReadLog(2012, 201).blockingAwait();
        assertEquals("第2话 第一座城", repo.getReadLog(1, 10, 0).blockingGet().getResult().getData().get(0).getChapterTitle());

        repo.clearReadLog().blockingAwait();
        assertTrue(repo.getReadLog(1, 10, 0).blockingGet().getResult().getData().isEmpty());
    }

    @Test
    public void phoneLoginGivesTheUsersInfo() {
        UserInfo user = TestSupport.logIn("13800000001");
        UserInfo info = repo.getUserInfo(user.getId()).blockingGet().getResult();
        assertEquals(1, info.getId());
        assertEquals("书友小明", info.getNick());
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
