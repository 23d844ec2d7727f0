/*
 * Subclass of DaoMaster.OpenHelper that passes the context, database name and cursor factory
 * straight to it and adds no behaviour of its own.
 */
package com.quadanex.yuedu.model.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quadanex.yuedu.model.gen.DaoMaster;

/**
 * Opens the app's database file; a new file gets every table of DaoMaster.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
