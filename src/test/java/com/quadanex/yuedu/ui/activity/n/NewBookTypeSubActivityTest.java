/*
 * Tests the category screens against a local test server. Novel sub-categories are opened from an
 * AppClazz parsed from the server's JSON, and their tab lists are checked for works and for
 * requesting a failed page again. The comic variant takes a category id and title and lists the
 * whole category.
 */
package com.quadanex.yuedu.ui.activity.n;

import static com.quadanex.yuedu.ui.activity.n.BrowseLists.adapter;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.pageList;
import static com.quadanex.yuedu.ui.activity.n.BrowseLists.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.AppClazz;
import com.quadanex.yuedu.model.bean.api.WorkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewBookTypeSubActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void signIn() {
        TestSupport.serverToken();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /** The sub-category screen for a category given as the server's JSON. */
    private static NewBookTypeSubActivity openCategory(String clazzJson) {
        // Gson's fromJson reads leniently, which accepts the single-quoted JSON the tests pass;
        // the application context gives the Intent an explicit component.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBookTypeSubActivity.class)
                .putExtra(NewBookTypeSubActivity.EXTRA_CLAZZ, new Gson().fromJson(clazzJson, AppClazz.class));
        return Robolectric.buildActivity(NewBookTypeSubActivity.class, intent).setup().get();
    }

    @Test
    public void subCategoryTabShowsItsWorks() {
        NewBookTypeSubActivity screen = openCategory("{'id':3,'types':'0','class_name':'言情','son':"
                + "[{'id':31,'class_name':'古代言情'},{'id':32,'class_name':'现代言情'}]}");
        // The list on page index 1 of the tabs is the one expected to hold the work checked below.
        View works = pageList(screen, 1);
        waitForRows(works, 1);
        assertEquals("晚风与你", ((WorkInfo) adapter(works).getItem(0)).getWorksName());
    }

    @Test
    public void failedPageIsAskedForAgain() {
        NewBookTypeSubActivity screen = openCategory("{'id':1,'types':'0','class_name':'玄幻','son':"
                + "[{'id':11,'class_name':'东方玄幻'},{'id':12,'class_name':'仙侠'}]}");
        // This category's list pages 15 works at a time, unlike the book list's 10.
        BrowseLists.failedPageIsAskedForAgain(pageList(screen, 1), 15);
    }

    @Test
    public void comicCategoryShowsTheWholeCategory() {
        // The comic screen takes a plain category id and title rather than a parsed AppClazz.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComicTypeSubActivity.class)
                .putExtra(NewComicTypeSubActivity.EXTRA_CLAZZ_ID, 4).putExtra(NewComicTypeSubActivity.EXTRA_TITLE, "热血");
        NewComicTypeSubActivity screen = Robolectric.buildActivity(NewComicTypeSubActivity.class, intent).setup().get();
        View works = pageList(screen, 0);
        waitForRows(works, 2);
        assertEquals("少年剑客", ((WorkInfo) adapter(works).getItem(0)).getWorksName());
        assertEquals("海岛探险", ((WorkInfo) adapter(works).getItem(1)).getWorksName());
    }
}
