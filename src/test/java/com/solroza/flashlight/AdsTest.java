/*
 * Robolectric tests of the ad banner and the interstitial around the main activity, on a 411 by
 * 800 dp screen at density 3. start sets up the device and runs posted work, idle moves the main
 * looper's clock forward so timed retries fire, and the network is switched off and on through the
 * shadow connectivity manager. The AdsInitializer singleton is asked whether the interstitial is
 * ready and is given a callback. Its dismissal callbacks are checked across resumes and an
 * activity recreation.
 */
package com.solroza.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp-xxhdpi")
public class AdsTest {
    private final ConnectivityManager net =
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    /**
     * Kept so that tests which start offline can bring back the default network later.
     */
    private final NetworkInfo connected = net.getActiveNetworkInfo();
    private int events;

    private static ActivityController<MainActivity> start() {
        Device.setUp(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static ViewGroup banner(Activity activity) {
        // The banner is the first child of the adView container, and the ad's text view is the
        // banner's first child.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
    }

    private static AdsInitializer ads() { return AdsInitializer.getInstance(); }

    @Test
    public void bannerShowsScreenWideAndInterstitialShowsOnReturnFromAbout() {
        MainActivity activity = start().get();
        ViewGroup banner = banner(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        TextView ad = (TextView) banner.getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        // 411 dp at density 3; 15 % of 800 dp is 120, held to 90 dp.
        assertEquals(1233, ad.getLayoutParams().width);
        assertEquals(270, ad.getLayoutParams().height);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        ShadowActivity.IntentForResult about = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, about.requestCode);
        // Coming back from about with RESULT_OK and code 101 is expected to show the interstitial
        // as a dialog.
        shadowOf(activity).receiveResult(about.intent, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutNetworkBannerStaysHiddenAndLoadsAreRetried() {
        // With no active network, neither ad loads at start.
        shadowOf(net).setActiveNetworkInfo(null);
        MainActivity activity = start().get();
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertFalse(ads().isInterstitialReady());

        shadowOf(net).setActiveNetworkInfo(connected);
        // The interstitial's retry is expected within ten seconds of reconnecting; the banner's
        // comes later.
        idle(10);
        assertTrue(ads().isInterstitialReady());
        idle(19);
        assertEquals(View.GONE, banner(activity).getVisibility());
        // The banner appears 30 seconds after start (10 + 19 + 1) and is still hidden at 29.
        idle(1);
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
    }

    @Test
    public void closedActivityStopsTheRetries() {
        shadowOf(net).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = start();
        ViewGroup banner = banner(controller.get());
        controller.get().finish();
        // Destroying the activity before the network returns is expected to stop both retries: 30
        // seconds later the old banner is still empty and no interstitial has loaded.
        controller.pause().stop().destroy();

        shadowOf(net).setActiveNetworkInfo(connected);
        idle(30);
        assertEquals(0, banner.getChildCount());
        assertFalse(ads().isInterstitialReady());
    }

    @Test
    public void shownInterstitialReloadsAndCallbackHearsDismissalOrWaitsForResume() {
        Device.setUp(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().postCreate(null);
        idle(0);
        MainActivity activity = controller.get();
        assertTrue(ads().isInterstitialReady());
        activity.onActivityResult(101, Activity.RESULT_OK, null);
        idle(0);
        // Showing the interstitial uses it up; it stays not ready until it reloads.
        assertFalse(ads().isInterstitialReady());
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);

        // No callback was set before the first resume: the dismissal waits for it.
        ads().setCallback(() -> events++);
        assertEquals(0, events);
        ads().resume();
        assertEquals(1, events);

        // Ten seconds is enough for the reload after the first interstitial was shown.
        idle(10);
        assertTrue(ads().isInterstitialReady());
        activity.onActivityResult(101, Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // With a callback set, the dismissal reaches it at once, and the later resume does not
        // fire it again.
        assertEquals(2, events);
        ads().resume();
        assertEquals(2, events);

        // A recreated activity's callback replaces the one set before.
        activity = controller.resume().recreate().get();
        idle(10);
        activity.onActivityResult(101, Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // The recreated activity's callback is expected to receive this dismissal, so the test's
        // counter stays at 2.
        assertEquals(2, events);
    }
}
