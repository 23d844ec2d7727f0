/*
 * Tracks open readers in memory and keeps a read tally in private preferences; the holder count
 * decides when the image memory cache is freed.
 */
package com.quadanex.yuedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;

/**
 * Readers hold the image cache between acquire and release; each acquire counts one read, kept
 * across runs.
 */
public class CacheManager {

    private static final String KEY_READ_COUNT = "read_count";
    private static CacheManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private int holders;

    private CacheManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("cache_manager", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the shared instance does not hold on to the
            // caller's activity.
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public void acquire() {
        holders++;
        // The tally is read and written back plus one; apply updates the in-memory value at once
        // and writes it to disk later.
        prefs.edit().putInt(KEY_READ_COUNT, getReadCount() + 1).apply();
    }

    /**
     * When the last reader lets go, the page images held in memory are freed.
     */
    public void release() {
        holders--;
        // Memory is freed only on an exact return to zero, so every acquire needs exactly one
        // matching release.
        if (holders == 0) {
            Glide.get(context).clearMemory();
        }
    }

    public int getReadCount() {
        return prefs.getInt(KEY_READ_COUNT, 0);
    }
}
