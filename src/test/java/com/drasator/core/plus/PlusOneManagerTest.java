/*
 * Robolectric tests of PlusOneManager over the Play services stubs: a +1 click starts the store
 * page for result, only the manager's request code reconnects, a suspension reconnects, and only
 * the first of two failures is resolved.
 */
package com.drasator.core.plus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusOneManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * 7 is the request code every started intent must carry.
     */
    private final PlusOneManager manager = new PlusOneManager(activity, 7);

    private GoogleApiClient connect() {
        manager.createApiClient();
        manager.connect();
        // The stub client posts onConnected, so the looper must run before isConnected turns true.
        shadowOf(getMainLooper()).idle();
        // Reflection exposes the manager's private client so the tests can drive it.
        return getField(manager, "apiClient");
    }

    @Test
    public void plusOneGoesForResultAndTheResultReconnects() {
        GoogleApiClient client = connect();
        assertTrue(manager.isConnected());
        PlusOneButton button = new PlusOneButton(activity);
        manager.setPlusOneButton(button);
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("https://play.google.com/store/apps/details?id=net.meltator.tokyo", started.intent.getDataString());

        manager.disconnect();
        // Code 8 is not the manager's 7, so nothing reconnects and false returns.
        assertFalse(manager.onActivityResult(8, Activity.RESULT_OK, null));
        assertFalse(client.isConnecting());
        assertTrue(manager.onActivityResult(7, Activity.RESULT_OK, null));
        assertTrue(client.isConnecting());
    }

    @Test
    public void suspensionReconnectsAndOneResolutionRunsAtATime() {
        GoogleApiClient client = connect();
        // The stub's connect() does nothing on a connected client, so disconnecting first makes
        // the suspension's reconnect show as isConnecting.
        client.disconnect();
        ((GoogleApiClient.ConnectionCallbacks) getField(client, "callbacks")).onConnectionSuspended(1);
        assertTrue(client.isConnecting());

        GoogleApiClient.OnConnectionFailedListener listener = getField(client, "failedListener");
        PendingIntent first = PendingIntent.getActivity(activity, 0, new Intent("first"), PendingIntent.FLAG_IMMUTABLE);
        listener.onConnectionFailed(new ConnectionResult(4, first));
        // Code 4 with an intent makes both results resolvable; different actions keep them
        // distinct.
        listener.onConnectionFailed(new ConnectionResult(4, PendingIntent.getActivity(activity, 0, new Intent("second"), PendingIntent.FLAG_IMMUTABLE)));
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // Still the first sender: the second failure came while its resolution was pending.
        assertEquals(first.getIntentSender(), request.intentSender);
        assertEquals(7, request.requestCode);
    }
}
