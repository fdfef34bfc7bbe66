/*
 * Ad source contract: load answers via AdLoadCallback, show via AdShowCallback, release frees it.
 */
package com.renbezo.mediation.core.admob;

import android.app.Activity;

public interface AdProvider {

    boolean load(Activity activity, AdLoadCallback loadCallback);

    void cancelPending();

    boolean isLoaded();

    boolean show(Activity activity, AdShowCallback showCallback);

    void release();

}
