/*
 * Reports an ad provider's load success or failure, naming the provider.
 */
package com.renbezo.mediation.core.admob;

public interface AdLoadCallback {

    void onLoaded(AdProvider provider);

    void onLoadFailed(AdProvider provider);

}
