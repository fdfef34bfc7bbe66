/*
 * Reports a shown ad closing or the user leaving the application.
 */
package com.renbezo.mediation.core.admob;

public interface AdShowCallback {

    void onClosed(AdProvider provider);

    void onLeftApplication(AdProvider provider);

}
