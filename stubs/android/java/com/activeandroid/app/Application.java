// Stand-in for the outside library ActiveAndroid (com.activeandroid), written for this app from
// the app's own calls; it is not the real library.
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

/**
 * An Application that opens the ActiveAndroid database when the process starts and closes it
 * when the process is terminated. Subclasses must call super.onCreate().
 */
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }
}
