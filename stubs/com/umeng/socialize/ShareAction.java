// Stand-in for Umeng share's ShareAction (com.umeng.socialize), with no network: share() reports
// onStart, then (on the main thread) onResult for the chosen platform, or onError when there is
// no platform or no page URL to share.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    /**
     * The activity is ignored; the library needs it to open the platform's app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // Without a callback nothing is shared at all, unlike the library.
        if (listener == null) return;
        listener.onStart(platform);
        final boolean ok = platform != null && web != null && !TextUtils.isEmpty(web.getUrl());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new IllegalArgumentException("nothing to share"));
            }
        });
    }
}
