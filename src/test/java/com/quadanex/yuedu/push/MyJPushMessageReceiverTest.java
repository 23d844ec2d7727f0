/*
 * Checks what tapping a push notification opens. A broadcast carrying the opened-notification
 * operation and a JSON extras string is sent to the app, and the main looper is idled so the
 * receiver runs. The started activities are then read back from the Robolectric application
 * shadow. The main screen at position 1 always starts, and a type in the extras adds a second
 * screen over it.
 */
package com.quadanex.yuedu.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewBookListDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyJPushMessageReceiverTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * The field initializer runs for each test instance and takes the application Robolectric set
     * up for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a notification with the extras. */
    private ShadowApplication send(String extras) {
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_OP, JPushInterface.OP_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS, extras));
        // Broadcast delivery is queued on the main looper, so nothing starts until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app);
    }

    /** Taps a notification with the extras; returns the screen opened over the main one. */
    private Intent tap(String extras, int mainPosition) {
        // Reads two started activities, so this is only for extras that carry a type.
        ShadowApplication shadow = send(extras);
        // the most recent first: the screen over the main one, then the main one
        Intent next = shadow.getNextStartedActivity();
        Intent main = shadow.getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("position", -1));
        // A negative mainPosition means the second screen is not the main screen, and the caller
        // checks it instead. Type 2 passes 0 and gets the main screen again at position 0.
        if (mainPosition >= 0) {
            assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(mainPosition, next.getIntExtra("position", -1));
        }
        return next;
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // The id is a string in the JSON but must arrive as an int extra; the default of 0 would
        // fail the assert.
        Intent detail = tap("{\"type\":\"1\",\"id\":\"101\"}", -1);
        assertEquals(NccDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra(NccDetailActivity.EXTRA_ID, 0));

        // Type 2 has no id; only the second main-screen intent, at position 0, is checked.
        tap("{\"type\":\"2\"}", 0);

        // Type 3 passes both the column id and the name on as string extras.
        Intent list = tap("{\"type\":\"3\",\"id\":\"L00000001\",\"name\":\"仙侠必读\"}", -1);
        assertEquals(NewBookListDetailActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("L00000001", list.getStringExtra(NewBookListDetailActivity.EXTRA_COLUMN_ID));
        assertEquals("仙侠必读", list.getStringExtra(NewBookListDetailActivity.EXTRA_FROM_NAME));
    }

    @Test
    public void extrasWithoutATypeOpenOnlyTheMainScreen() {
        // A null extras string and an empty JSON object behave alike: only the main screen starts.
        for (String extras : new String[] {null, "{}"}) {
            ShadowApplication shadow = send(extras);
            Intent main = shadow.getNextStartedActivity();
            assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(1, main.getIntExtra("position", -1));
            // Null means no further activity was started for this tap.
            assertNull(shadow.getNextStartedActivity());
        }
    }
}
