/*
 * Static helper that closes a Closeable without letting the checked IOException reach the caller.
 */
package com.quadanex.yuedu.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes the stream if there is one; a failure to close is only printed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
