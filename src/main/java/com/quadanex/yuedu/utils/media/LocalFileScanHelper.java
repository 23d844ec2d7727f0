/*
 * Scans local files through LoaderManager and hands them to a FileListCallback. LocalFileCallbacks
 * builds the loader through LoaderFactory and passes the finished cursor to
 * LocalFileLoader.parseFiles together with the caller's callback.
 */
package com.quadanex.yuedu.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 本地文件扫描帮助类
 */
public class LocalFileScanHelper {

    public static void startLoadingFiles(FragmentActivity activity, FileListCallback callback) {
        LoaderManager manager = activity.getSupportLoaderManager();
        // initLoader reuses an existing loader for this id, so calling again does not start a new
        // scan.
        manager.initLoader(LoaderFactory.LOCAL_FILE_LOADER_ID, null, new LocalFileCallbacks(activity, callback));
    }

    public interface FileListCallback {
        void onFilesLoaded(List<File> files);
    }

    static class LocalFileCallbacks implements LoaderManager.LoaderCallbacks {

        /**
         * Held weakly so the callbacks do not keep the activity alive; get() returns null once it
         * is collected.
         */
        protected WeakReference<Context> contextRef;
        protected FileListCallback callback;

        public LocalFileCallbacks(Context context, FileListCallback callback) {
            contextRef = new WeakReference<>(context);
            this.callback = callback;
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            return LoaderFactory.createLoader(contextRef.get(), id, args);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            //加载完成，将 Cursor 交给 LocalFileLoader 处理
            deliverCursor(loader, (Cursor) data);
        }

        public void deliverCursor(Loader<Cursor> loader, Cursor data) {
            // The cast holds because LoaderFactory builds only LocalFileLoader for this id.
            LocalFileLoader fileLoader = (LocalFileLoader) loader;
            fileLoader.parseFiles(data, callback);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }
}
