/*
 * Gives the base application a fixed log tag, uses ClassMap as its class-map class, and turns on
 * point system version two.
 */
package app;

import com.drasator.core.BaseApplication;
import com.drasator.core.BaseClassMap;

public class Application extends BaseApplication {

    @Override
    protected String getLogTag() {
        return "DownloadVideosAndroid";
    }

    @Override
    protected Class<? extends BaseClassMap> getClassMapClass() {
        return ClassMap.class;
    }

    @Override
    public boolean shouldSupportPointSystemV2() {
        return true;
    }

}
