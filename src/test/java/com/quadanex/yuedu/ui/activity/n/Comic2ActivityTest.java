package com.quadanex.yuedu.ui.activity.n;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.remote.RemoteRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Comic2ActivityTest {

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
    public void showsAChaptersPagesAndMovesOn() {
        NccItem comic = RemoteRepository.getInstance().getNccDetail(202).blockingGet().getResult();
        Comic2Activity activity = Robolectric.buildActivity(Comic2Activity.class,
                new Intent().putExtra(Comic2Activity.EXTRA_NCC_ITEM, comic)).setup().get();
        RecyclerView pages = activity.findViewById(R.id.cv_rv);
        TextView title = activity.findViewById(R.id.tv_tool_title);
        TestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 3);
        assertEquals("第1话 转学生", title.getText().toString());

        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        TestSupport.waitFor(() -> pages.getAdapter().getItemCount() == 2);
        assertEquals("第2话 社团", title.getText().toString());
    }
}
