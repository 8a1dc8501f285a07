/*
 * Robolectric tests of the about screen. It is opened from the main menu, each button starts its
 * view, share or e-mail intent, a horizontal swipe closes it, and its result makes the main screen
 * show a dialog. A second test turns on activity checking so that unresolvable intents end in
 * toasts, and a third pins the swipe threshold. Store links are made resolvable by registering a
 * fake handler before the clicks.
 */
package com.solroza.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static final String RATE = "market://details?id=com.example.flashlight";
    private static final String VOTE = "https://play.example/store/apps/details?id=com.example.flashlight";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * After this, the package manager reports a handler for a VIEW intent on exactly this URI;
     * other URIs stay unresolved.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Takes the oldest activity start not yet read, or null when there is none, so each call sees
     * the intent started by the click just before it.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * y stays at 300, so only x changes between the events.
     */
    private static void swipe(Activity activity, int action, float x) {
        activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 300, 0));
    }

    @Test
    public void aboutStartsEachIntentAndReturnsToMain() {
        Device.setUp(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work posted during setup before the menu click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_about));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The about screen is started for a result with request code 101; the result handed back
        // below must carry the same code.
        assertEquals(101, started.requestCode);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started.intent).setup().get();
        handle(RATE);
        handle("market://search?q=pub:Example Publisher");

        about.findViewById(R.id.rate_button).performClick();
        assertEquals(RATE, next(about).getDataString());
        about.findViewById(R.id.share_button).performClick();
        Intent chooser = next(about);
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Try this flashlight: " + VOTE, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        about.findViewById(R.id.other_apps_button).performClick();
        assertEquals("market://search?q=pub:Example Publisher", next(about).getDataString());
        // With a market handler registered, the vote link is expected to open the market rating
        // URI rather than the web one.
        about.findViewById(R.id.Link_to_vote).performClick();
        assertEquals(RATE, next(about).getDataString());
        // blogView and sendEmail are called directly, with a null view, rather than through a
        // button.
        about.blogView(null);
        assertEquals("https://blog.example/flashlight", next(about).getDataString());
        about.sendEmail(null);
        chooser = next(about);
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Choose an e-mail client", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals("text/plain", email.getType());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("flashlight", email.getStringExtra(Intent.EXTRA_SUBJECT));

        swipe(about, MotionEvent.ACTION_DOWN, 100);
        // A move of 151 pixels from the down point passes the threshold, and the screen finishes
        // with RESULT_OK.
        swipe(about, MotionEvent.ACTION_MOVE, 251);
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
        // receiveResult calls the main activity's onActivityResult with the about screen's result
        // code and intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutHandlersButtonsToastAndVoteFallsBackToTheWeb() {
        // With activity checking on, starting an intent that no activity handles throws instead of
        // being recorded, so the toasts show that the screen dealt with a missing handler.
        shadowOf(app).checkActivities(true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rate_button).performClick();
        assertEquals("No market app is installed", ShadowToast.getTextOfLatestToast());
        // The first two toasts have the same text, so clearing here proves the second click made
        // its own.
        ShadowToast.reset();
        about.findViewById(R.id.other_apps_button).performClick();
        assertEquals("No market app is installed", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.Link_to_vote).performClick();
        assertEquals("No app can open the vote link", ShadowToast.getTextOfLatestToast());
        // None of the clicks started an activity.
        assertNull(next(about));

        ShadowToast.reset();
        // Once the web vote link resolves, the vote button opens it without a toast, even though
        // no market handler exists.
        handle(VOTE);
        about.findViewById(R.id.Link_to_vote).performClick();
        assertEquals(VOTE, next(about).getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipeClosesOnlyBeyond150Pixels() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        swipe(about, MotionEvent.ACTION_DOWN, 100);
        // A move of exactly 150 pixels leaves the screen open; one more pixel closes it.
        swipe(about, MotionEvent.ACTION_MOVE, 250);
        assertFalse(about.isFinishing());
        swipe(about, MotionEvent.ACTION_MOVE, 251);
        assertTrue(about.isFinishing());
    }
}
