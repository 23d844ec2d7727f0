/*
 * Tests the novel and comic download screens against a local test server, with a phone user logged
 * in. The novel test selects all chapters, downloads them, lets a reader store the chapter list,
 * then cuts the server off and checks that the reader and catalogue work from stored data. The
 * other tests check the comic row marker and that a download with nothing checked shows no toast.
 */
package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.activity.ReadActivity;
import com.quadanex.yuedu.ui.adapter.ChapterAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewDownloadActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void login() {
        TestSupport.serverToken();
        TestSupport.logIn("13800000002");
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    /** The book's download screen, once its first chapter row is laid out. */
    private static NewDownloadActivity openDownloads(NccItem book) {
        NewDownloadActivity activity = Robolectric.buildActivity(NewDownloadActivity.class,
                new Intent().putExtra("DOWNLOAD_WORK", book)).setup().get();
        RecyclerView list = activity.findViewById(R.id.srv_data);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    @Test
    public void aDownloadedChapterIsMarkedAndReadOffline() throws Exception {
        NccItem book = RemoteRepository.getInstance().getNccDetail(101).blockingGet().getResult();
        NewDownloadActivity activity = openDownloads(book);
        RecyclerView list = activity.findViewById(R.id.srv_data);
        // Selects every chapter for download.
        activity.findViewById(R.id.tv_all).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The download button sits inside rl_download, unlike the comic screen, where rl_download
        // itself is tapped.
        activity.findViewById(R.id.rl_download).findViewById(R.id.tv_download).performClick();
        // Row 0's download marker turning visible shows the chapter was downloaded.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
        // the reader keeps the chapter list it loads
        Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("extra_ncc_book", book)).setup();
        // The first reader stores work 101's three chapters, which the offline reader and
        // catalogue below rely on.
        TestSupport.waitFor(() -> CollBookManager.getInstance().getBookChapters("101").size() == 3);

        String server = System.getProperty("yuedu.server");
        // From here every request fails, so the text and rows must come from what was downloaded
        // and stored.
        TestSupport.useServer("http://127.0.0.1:1/");
        try {
            ReadActivity reader = Robolectric.buildActivity(ReadActivity.class,
                    new Intent().putExtra("extra_ncc_book", book)).setup().get();
            TextView content = reader.findViewById(R.id.tv_content);
            TestSupport.waitFor(() -> content.getText().toString().startsWith("山村少年林舟在溪边拾得一柄断剑。\n剑身"));

            // the catalogue lists the kept chapters, each free (the third is paid online)
            NewCategoryActivity catalogue = Robolectric.buildActivity(NewCategoryActivity.class,
                    new Intent().putExtra("work_id", book)).setup().get();
            SwipeRecyclerView chapters = catalogue.findViewById(R.id.srv_data);
            TestSupport.waitFor(() -> chapters.getAdapter().getItemCount() == 3);
            // getOriginAdapter unwraps the swipe list's wrapper to reach the ChapterAdapter; item
            // 2 is the third chapter.
            ChapterItem paid = ((ChapterAdapter) chapters.getOriginAdapter()).getItem(2);
            assertEquals("第三章 出山", paid.getTitle());
            // Stored offline, the third chapter is listed with fee flag "0", although it is paid
            // online.
            assertEquals("0", paid.getIsFee());
        } finally {
            TestSupport.useServer(server);
        }
    }

    @Test
    public void aDownloadedComicChapterIsMarked() {
        NccItem comic = RemoteRepository.getInstance().getNccDetail(202).blockingGet().getResult();
        NewComicDownloadActivity activity = Robolectric.buildActivity(NewComicDownloadActivity.class,
                new Intent().putExtra("DOWNLOAD_WORK", comic)).setup().get();
        RecyclerView list = activity.findViewById(R.id.srv_data);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping row 0's item checks that chapter; the idle lets the next click be taken.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_download).performClick();
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadWithNoChapterCheckedDoesNothing() throws Exception {
        // Nothing is checked before the download tap.
        NewDownloadActivity activity = openDownloads(RemoteRepository.getInstance().getNccDetail(101).blockingGet().getResult());
        activity.findViewById(R.id.rl_download).findViewById(R.id.tv_download).performClick();
        // The sleep gives any background work time to finish, and the idle runs what it posted to
        // the main thread; afterwards no toast may have been shown at all.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
