/*
 * Lists the device's .txt files through a CursorLoader over the external media store. The
 * constructor fixes the query. Once the loader delivers its cursor, parseFiles turns each path row
 * into a File and drops the ones that fail the checks.
 */
package com.quadanex.yuedu.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Queries the media store for the device's .txt files, newest first.
 */
public class LocalFileLoader extends CursorLoader {

    private static final String[] PROJECTION = {MediaStore.Files.FileColumns.DATA};

    public LocalFileLoader(Context context) {
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION,
                MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[]{"%.txt"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    /**
     * Hands the files of the cursor that still exist and are not empty to the callback.
     */
    public void parseFiles(Cursor cursor, LocalFileScanHelper.FileListCallback callback) {
        List<File> files = new ArrayList<>();
        if (cursor != null) {
            // Rewinds before the loop, because the loader may hand back a cursor that was already
            // read. With moveToPosition(-1), the first moveToNext lands on row 0.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column in PROJECTION.
                File file = new File(cursor.getString(0));
                if (file.exists() && file.length() > 0) {
                    files.add(file);
                }
            }
        }
        // The callback is always called, with an empty list when the cursor is null or no file
        // qualifies.
        callback.onFilesLoaded(files);
    }
}
