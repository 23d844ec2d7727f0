/*
 * Runs once per process start: stores the application-wide Context in a static field and creates
 * the DatabaseManager singleton before any screen needs it.
 */
package com.quadanex.yuedu;

import android.app.Application;
import android.content.Context;

import com.quadanex.yuedu.model.prefs.DatabaseManager;

/**
 * The application: keeps the context that the code reaches through getContext() and opens the
 * database.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext() returns null.
        context = getApplicationContext();
        DatabaseManager.getInstance();
    }

    public static Context getContext() {
        return context;
    }
}
