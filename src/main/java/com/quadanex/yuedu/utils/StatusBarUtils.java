/*
 * Turns the status and navigation bar modes on and off by editing the decor view's system UI
 * visibility bits. Each mode is a fixed bit mask. Its set and exit methods pass that mask to
 * addSystemUiFlags or clearSystemUiFlags, which merge the mask into the current bits or remove it,
 * so modes stack rather than replace each other. The two translucent-bar methods also change the
 * bar colour, or on KitKat a window flag.
 */
package com.quadanex.yuedu.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    private static final int FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_FULLSCREEN;

    public static void setFullScreen(Activity activity) {
        StatusBarUtils.addSystemUiFlags(activity, FULLSCREEN_FLAGS);
    }

    public static void exitFullScreen(Activity activity) {
        StatusBarUtils.clearSystemUiFlags(activity, FULLSCREEN_FLAGS);
    }

    // 隐藏导航栏

    private static final int HIDE_NAV_FLAG =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public static void setHideNavigation(Activity activity) {
        StatusBarUtils.addSystemUiFlags(activity, HIDE_NAV_FLAG);
    }

    public static void showNavigation(Activity activity) {
        StatusBarUtils.clearSystemUiFlags(activity, HIDE_NAV_FLAG);
    }

    //沉浸式全屏 API>18

    private static final int IMMERSIVE_FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * IMMERSIVE_STICKY lets an edge swipe show the status bar briefly before it hides again, and
     * LAYOUT_STABLE keeps the content insets steady while the bar comes and goes.
     */
    public static void setImmersiveFullScreen(Activity activity) {
        StatusBarUtils.addSystemUiFlags(activity, IMMERSIVE_FULLSCREEN_FLAGS);
    }

    public static void exitImmersiveFullScreen(Activity activity) {
        // Clears all four bits, including LAYOUT_STABLE and IMMERSIVE_STICKY, which the immersive
        // navigation and layout modes also set, so exiting here removes them from those modes too.
        StatusBarUtils.clearSystemUiFlags(activity, IMMERSIVE_FULLSCREEN_FLAGS);
    }

    //沉浸式隐藏导航栏 API>18

    private static final int IMMERSIVE_HIDE_NAV_FLAGS =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void setImmersiveHideNavigation(Activity activity) {
        StatusBarUtils.addSystemUiFlags(activity,IMMERSIVE_HIDE_NAV_FLAGS);
    }

    public static void exitImmersiveHideNavigation(Activity activity) {
        StatusBarUtils.clearSystemUiFlags(activity, IMMERSIVE_HIDE_NAV_FLAGS);
    }

    //强制layout全屏 API>21

    private static final int LAYOUT_FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * Lets content draw beneath the status bar while the bar stays visible.
     */
    public static void setLayoutFullScreen(Activity activity) {
        StatusBarUtils.addSystemUiFlags(activity, LAYOUT_FULLSCREEN_FLAGS);
    }

    //强制layout延伸到导航栏 API>21
    private static final int LAYOUT_HIDE_NAV_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    public static void setLayoutHideNavigation(Activity activity) {
        StatusBarUtils.addSystemUiFlags(activity, LAYOUT_HIDE_NAV_FLAGS);
    }

    //设置状态栏透明 API>19

    public static void setTranslucentStatusBar(Activity activity) {
        // From Lollipop, content is first extended under the bar, then the bar is painted
        // transparent so that content shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setLayoutFullScreen(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar colour setter, so the translucent-status flag is ORed into
            // the existing window flags and applied with setAttributes.
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
            activity.getWindow().setAttributes(layoutParams);
        }
    }

    //设置导航栏透明 API>21

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTranslucentNavigationBar(Activity activity) {
        // Before Lollipop there is no navigation bar colour setter, so nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setLayoutHideNavigation(activity);
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }

    }

    //添加SystemUiVisibility Flag
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addSystemUiFlags(Activity activity, int flags) {
        // Below KitKat every set, exit and toggle helper does nothing, because they all end here
        // or in clearSystemUiFlags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decor = activity.getWindow().getDecorView();
            // ORing keeps bits that other modes set: with HIDE_NAVIGATION already on, adding
            // FULLSCREEN leaves both on.
            int newFlags = decor.getSystemUiVisibility() | flags;
            decor.setSystemUiVisibility(newFlags);
        }

    }

    //清除SystemUiVisibility flag
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void clearSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decor = activity.getWindow().getDecorView();
            // Masking with the complement clears just the given bits.
            int newFlags = decor.getSystemUiVisibility() & ~flags;
            decor.setSystemUiVisibility(newFlags);
        }

    }

    //OFF开；ON关
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void toggleSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Clears only when every bit is present: for mask A|B with only A on, the mask is
            // added, giving A|B.
            if (hasSystemUiFlags(activity,flags)) {
                clearSystemUiFlags(activity, flags);
            } else {
                addSystemUiFlags(activity, flags);
            }
        }

    }

    /**
     * True only if all bits of flags are set; a mask of 0 always gives true.
     */
    public static boolean hasSystemUiFlags(Activity activity,int flags) {
        View decor = activity.getWindow().getDecorView();
        return (decor.getSystemUiVisibility() & flags) == flags;
    }
}
