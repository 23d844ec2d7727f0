package com.quadanex.yuedu;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the context that the code reaches through getContext().
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
