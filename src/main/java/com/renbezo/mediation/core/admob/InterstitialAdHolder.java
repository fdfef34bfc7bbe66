/*
 * Loads and shows AdMob interstitials behind the AdProvider interface. load builds a new ad with
 * its own AdEventListener and keeps it as pendingAd. When that listener hears the ad loaded, it
 * moves the ad to loadedAd and becomes the holder's listener. show then attaches its callback to
 * that same listener, which reports close and leave-application. Each load callback fires at most
 * once, and then the listener drops it.
 */
package com.renbezo.mediation.core.admob;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHolder implements AdProvider {

    private String adUnitId;
    private InterstitialAd pendingAd;
    private InterstitialAd loadedAd;
    private AdEventListener listener;

    /**
     * The no-argument constructor is private, so every holder is built with an ad unit id.
     */
    private InterstitialAdHolder() {}

    public InterstitialAdHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean load(Activity activity, AdLoadCallback loadCallback) {
        // With a null or empty id nothing is requested, false is returned, and no load callback
        // ever fires.
        if (TextUtils.isEmpty(adUnitId)) return false;

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(adUnitId);

        AdEventListener listener = new AdEventListener(ad, loadCallback);
        ad.setAdListener(listener);

        // Only the latest ad counts as pending. An earlier ad's listener still holds its callbacks
        // and can still set loadedAd when its load finishes.
        pendingAd = ad;

        ad.loadAd(adRequest);

        return true;
    }

    @Override
    public void cancelPending() {
        if (pendingAd != null) {
            // Removing the listener stops the load callback and the loadedAd update, but the ad
            // stays in pendingAd until release.
            pendingAd.setAdListener(null);
        }
    }

    @Override
    public boolean isLoaded() {
        return loadedAd != null && loadedAd.isLoaded();
    }

    @Override
    public boolean show(Activity activity, AdShowCallback showCallback) {
        if (loadedAd == null) {
            return false;
        } else {
            // listener was set together with loadedAd in onAdLoaded, so it is the listener of the
            // ad about to be shown.
            listener.setShowCallback(showCallback);
            loadedAd.show();
            return true;
        }
    }

    @Override
    public void release() {
        cancelPending();
        pendingAd = null;
        loadedAd = null;
    }

    private class AdEventListener extends AdListener {

        private InterstitialAd ad;

        private AdLoadCallback loadCallback;
        private AdShowCallback showCallback;

        private AdEventListener(InterstitialAd ad, AdLoadCallback loadCallback) {
            this.ad = ad;
            this.loadCallback = loadCallback;
        }

        void setShowCallback(AdShowCallback showCallback) {
            this.showCallback = showCallback;
        }

        @Override
        public void onAdClosed() {
            if (showCallback != null) {
                showCallback.onClosed(InterstitialAdHolder.this);
            }

            // The show callback is dropped after close, so each show must pass its own callback.
            showCallback = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // pendingAd is cleared only if this ad is still the newest load; a newer pending ad is
            // kept.
            if (pendingAd == ad) {
                pendingAd = null;
            }

            if (loadCallback != null) {
                loadCallback.onLoadFailed(InterstitialAdHolder.this);
            }

            loadCallback = null;
        }

        @Override
        public void onAdLeftApplication() {
            if (showCallback != null) {
                showCallback.onLeftApplication(InterstitialAdHolder.this);
            }
        }

        @Override
        public void onAdOpened() {}

        @Override
        public void onAdLoaded() {
            if (pendingAd == ad) {
                pendingAd = null;
            }

            // From here on, show uses this ad, and its listener receives that show's callback.
            loadedAd = ad;
            listener = this;

            if (loadCallback != null) {
                loadCallback.onLoaded(InterstitialAdHolder.this);
            }

            loadCallback = null;
        }
    }

}
