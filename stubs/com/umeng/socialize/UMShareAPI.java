// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), with no network: getPlatformInfo
// signs the device in to the platform at once. It reports onStart, then (on the main thread)
// onComplete with openid = platform in lower case + "_" + 16 hex digits made from ANDROID_ID,
// the package name and the platform (e.g. "weixin_0123456789abcdef"), accessToken = "um-" + openid,
// name = the platform's label + "用户" + the openid's last 4 characters, and iconurl = "".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action code passed with a user-info answer. */
    public static final int ACTION_INFO = 2;
    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    /**
     * Ignores activity and asks the user nothing; the library opens the platform's app to
     * authorize and returns the real profile.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + ":" + context.getPackageName() + ":" + platform;
        String openid = platform.name().toLowerCase(Locale.US) + "_"
                + UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").substring(0, 16);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("accessToken", "um-" + openid);
        data.put("name", platform.getLabel() + "用户" + openid.substring(openid.length() - 4));
        // Always empty here, where the library gives the profile picture's URL.
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_INFO, data));
    }
}
