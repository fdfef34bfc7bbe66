// Stand-in for Google Play services' ConnectionResult: an error code and the intent that resolves it.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
