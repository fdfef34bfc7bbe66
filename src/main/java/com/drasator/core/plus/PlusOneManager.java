/*
 * Wraps a Google Plus API client and a +1 button for one activity, and does nothing when the +1
 * URL string resource is empty. The owner calls createApiClient before connect, pairs connect with
 * disconnect, and forwards onActivityResult here. Button clicks and connection-failure resolutions
 * both start activities under the same request code. A result with that code clears the resolving
 * flag and reconnects. A suspended connection reconnects at once.
 */
package com.drasator.core.plus;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import com.drasator.common.resources.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;

public class PlusOneManager {

    private Activity activity;
    private int requestCode;
    private GoogleApiClient apiClient;
    private String plusOneUrl;
    // Set while a connection resolution activity is in progress
    private boolean resolving;

    private PlusOneButton plusOneButton;

    public PlusOneManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        // The URL is read once here, and an empty value turns every other method into a no-op.
        plusOneUrl = activity.getString(R.string.google_plus_one_url);
    }

    public boolean hasPlusOneUrl() {
        return !TextUtils.isEmpty(plusOneUrl);
    }

    public void createApiClient() {
        // Without a URL no client is built, so apiClient stays null and connect, disconnect and
        // isConnected fall through their null checks.
        if (hasPlusOneUrl()) {
            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener)
                    .addApi(Plus.API)
                    .build();
        }
    }

    public void setPlusOneButton(PlusOneButton plusOneButton) {
        this.plusOneButton = plusOneButton;
        // The button is initialized as soon as it is assigned. Passing null leaves it unset and
        // skips initialization.
        initializePlusOneButton();
    }

    public void connect() {
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    public void disconnect() {
        // Disconnects only a connected client, so calling this before connect or with no client
        // does nothing.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    public void initializePlusOneButton() {
        if (hasPlusOneUrl() && plusOneButton != null) {
            plusOneButton.initialize(plusOneUrl, plusOneClickListener);
        }
    }

    public boolean onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Returns true only for this manager's own request code, so the caller knows the result
        // was handled. Any response code, including a cancelled one, clears resolving and retries
        // connect unless a connect is already in progress.
        if (requestCode == this.requestCode) {
            resolving = false;
            if (apiClient != null && !apiClient.isConnecting()) {
                apiClient.connect();
            }
            return true;
        }
        return false;
    }

    public boolean isConnected() {
        return apiClient != null && apiClient.isConnected();
    }

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

        @Override
        public void onConnected(Bundle bundle) {}

        @Override
        public void onConnectionSuspended(int cause) {
            // A suspended connection is reconnected right away, with no limit on retries.
            apiClient.connect();
        }

    };

    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // The resolving flag allows only one resolution activity at a time, and failures that
            // have no resolution are ignored.
            if (!resolving && result.hasResolution()) {
                try {
                    resolving = true;
                    activity.startIntentSenderForResult(result.getResolution().getIntentSender(), requestCode, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the flag is cleared and a plain
                    // reconnect is tried instead.
                    resolving = false;
                    apiClient.connect();
                }
            }
        }

    };

    private PlusOneButton.OnPlusOneClickListener plusOneClickListener = new PlusOneButton.OnPlusOneClickListener() {

        @Override
        public void onPlusOneClick(Intent intent) {
            // The +1 activity's result comes back through onActivityResult under the same request
            // code, which also reconnects the client.
            activity.startActivityForResult(intent, requestCode);
        }

    };

}
