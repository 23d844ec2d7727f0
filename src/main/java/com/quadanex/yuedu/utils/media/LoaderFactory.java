/*
 * Builds the CursorLoader for a loader id; args is unused.
 */
package com.quadanex.yuedu.utils.media;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;

/**
 * Loader工厂
 */
public class LoaderFactory {

    public final static int LOCAL_FILE_LOADER_ID = 1;

    /**
     * Only LOCAL_FILE_LOADER_ID maps to a loader; any other id throws IllegalArgumentException.
     */
    public static CursorLoader createLoader(Context context,int id,Bundle args) {
        CursorLoader loader = null;
        switch (id) {
            case LOCAL_FILE_LOADER_ID:
                loader = new LocalFileLoader(context);
                break;
            default:
                break;
        }
        if(loader == null) {
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }
        return loader;
    }
}
