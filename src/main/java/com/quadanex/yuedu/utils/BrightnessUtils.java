/*
 * Sets the reading window's brightness from the saved reading setting, or hands it back to the
 * system, and reads the system's own level.
 */
package com.quadanex.yuedu.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.quadanex.yuedu.model.prefs.AppConfig;

/**
 * Brightness of the reader's window, on the system's 0-255 scale.
 */
public class BrightnessUtils {

    /**
     * Changes this window only; the system setting stays as it is.
     */
    public static void setBrightness(Activity activity, int brightness) {
        // Scales 0-255 to the window's 0-1 range: 128 gives about 0.502.
        setWindowBrightness(activity, brightness / 255f);
    }

    public static int getScreenBrightness(Activity activity) {
        // Falls back to 255, full brightness, when the system setting is absent.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Mode 0 lets the window follow the system brightness; any other mode applies the brightness
     * saved from the reading settings.
     */
    public static void applyReadMode(Activity activity, int readMode) {
        if (readMode == 0) {
            // BRIGHTNESS_OVERRIDE_NONE removes this window's override, so the system level applies
            // again.
            setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        } else {
            setBrightness(activity, AppConfig.getInstance().getBrightness());
        }
    }

    private static void setWindowBrightness(Activity activity, float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value;
        // The changed attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}
