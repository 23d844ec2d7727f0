/*
 * String helpers for image URLs, file names, resource text and word counts.
 */
package com.quadanex.yuedu.utils;

import com.quadanex.yuedu.App;
import com.quadanex.yuedu.model.remote.RetrofitProvider;

import java.util.Locale;

/**
 * Small text helpers for image addresses, file names and counts shown on screen.
 */
public class FileUtils2 {

    /**
     * Callers put their image host before the path the server sent. When the server sent a full
     * address, that address is used as it is: "http://img.example" + "http://h/a.jpg" gives
     * "http://h/a.jpg". Otherwise the caller's host is replaced by the app's server (the setting
     * "yuedu.server"): "http://img.example" + "/img/a.png" gives "http://127.0.0.1:8080/img/a.png".
     */
    public static String formatImageUrl(String url) {
        // The later of the two schemes is where the server's own address starts; a scheme at index
        // 0 is the caller's host, so it does not count as a full address.
        int start = Math.max(url.lastIndexOf("http://"), url.lastIndexOf("https://"));
        if (start > 0) {
            return url.substring(start);
        }
        String base = RetrofitProvider.getInstance().getRetrofit().baseUrl().toString();
        // This finds the first slash after the host; starting one past it drops that slash, since
        // a Retrofit base URL already ends in one.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // With no path after the host, the base URL alone is returned.
        return path < 0 ? base : base + url.substring(path + 1);
    }

    /**
     * The name of a file without folder and extension: "a/b/003.jpg" gives "003".
     */
    public static String getFileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot comes first, such as .nomedia, whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }

    /**
     * 9800 gives "9800字", 123456 gives "12.3万字".
     */
    public static String formatWordCount(int count) {
        if (count < 10000) {
            return count + "字";
        }
        // Locale.ROOT keeps the decimal separator a dot in every locale.
        return String.format(Locale.ROOT, "%.1f万字", count / 10000f);
    }
}
