// Stand-in for JPush's JPushInterface (cn.jpush.android.api), with no network: setTags answers
// at once through the app's JPushMessageReceiver (a broadcast of ACTION_RECEIVE_MESSAGE to this
// package, so the receiver must be declared with that action), and the registration id is made
// from the device's ANDROID_ID and the package name (19 hex digits).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extra naming the callback: one of the OP_ values. */
    public static final String EXTRA_OP = "op";
    public static final String EXTRA_TAGS = "tags";
    /** Extra with a notification's extras JSON (for the notification OPs). */
    public static final String EXTRA_NOTIFICATION_EXTRAS = "notification_extras";
    public static final String OP_TAGS = "tags";
    public static final String OP_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String OP_NOTIFICATION_OPENED = "notification_opened";
    public static final String OP_NOTIFICATION_DISMISSED = "notification_dismissed";

    /** Replaces this device's tags; the result reaches onTagOperatorResult. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // The sequence argument is ignored here, while JPush hands it back in the JPushMessage of
        // the result so that a reply can be matched to its request.
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_OP, OP_TAGS)
                .putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags)));
    }

    /**
     * This never comes back empty, whereas JPush gives an empty id until the device has registered
     * with its server.
     */
    public static String getRegistrationID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + ":" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").substring(0, 19);
    }
}
