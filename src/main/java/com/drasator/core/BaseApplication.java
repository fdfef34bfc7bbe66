/*
 * Base for the app's Application: at startup it logs, under the subclass's tag, which class map
 * the subclass names and whether point system v2 is on.
 */
package com.drasator.core;

import android.app.Application;
import android.util.Log;

public abstract class BaseApplication extends Application {

    protected abstract String getLogTag();

    protected abstract Class<? extends BaseClassMap> getClassMapClass();

    /**
     * Off unless a subclass overrides it.
     */
    public boolean shouldSupportPointSystemV2() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(getLogTag(), "Started with class map " + getClassMapClass().getName()
                + ", point system v2 " + (shouldSupportPointSystemV2() ? "on" : "off"));
    }

}
