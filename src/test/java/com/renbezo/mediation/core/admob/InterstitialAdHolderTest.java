/*
 * Robolectric tests of InterstitialAdHolder over the ad SDK stub, with the test class as both
 * callbacks, so the expected event string fixes which callbacks fire and in what order.
 */
package com.renbezo.mediation.core.admob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHolderTest implements AdLoadCallback, AdShowCallback {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InterstitialAdHolder holder = new InterstitialAdHolder("ca-app-pub-0000000000000000/0000000000");
    private final StringBuilder events = new StringBuilder();

    private boolean load(InterstitialAdHolder holder) {
        boolean requested = holder.load(activity, this);
        // The stub reports load results from a posted task, so the looper runs before returning.
        shadowOf(getMainLooper()).idle();
        return requested;
    }

    @Test
    public void loadsOnceThenShowsAndReportsOneClose() {
        assertFalse(holder.show(activity, this));
        assertTrue(load(holder));
        assertTrue(holder.isLoaded());
        holder.load(activity, this);
        assertTrue(holder.show(activity, this));
        AdListener listener = ReflectionHelpers.getField(holder, "listener");
        // The stub never calls onAdLeftApplication, so the test fires it on the holder's own
        // listener to get left.
        listener.onAdLeftApplication();
        shadowOf(getMainLooper()).idle();
        // The second loaded comes after left because the repeated load's posted result waits for
        // this idle, and ahead of closed because it was queued before show posted the close.
        assertEquals("loaded left loaded closed ", events.toString());
    }

    @Test
    public void emptyFailedCancelledAndReleasedAdsAreNotLoaded() {
        // Only the second holder is expected to send a request; its id fails the stub's pattern
        // check, giving the lone failed event.
        assertFalse(load(new InterstitialAdHolder("")));
        assertTrue(load(new InterstitialAdHolder("not-an-ad-unit")));
        holder.load(activity, this);
        holder.cancelPending();
        // In the stub the cancelled load's task still runs and reports loaded, yet the test
        // expects no event and isLoaded false from it.
        shadowOf(getMainLooper()).idle();
        assertFalse(holder.isLoaded());
        load(holder);
        holder.release();
        assertFalse(holder.isLoaded());
        assertEquals("failed loaded ", events.toString());
    }

    @Override
    public void onLoaded(AdProvider provider) {
        events.append("loaded ");
    }

    @Override
    public void onLoadFailed(AdProvider provider) {
        events.append("failed ");
    }

    @Override
    public void onClosed(AdProvider provider) {
        events.append("closed ");
    }

    @Override
    public void onLeftApplication(AdProvider provider) {
        events.append("left ");
    }
}
