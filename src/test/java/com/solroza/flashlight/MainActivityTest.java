/*
 * Robolectric tests drive MainActivity's buttons and the home-screen Widget, then check the torch,
 * the notification, stored preferences, labels and button backgrounds. Each test starts from a
 * freshly built activity after Device.setUp(false). A click only records a start request, and
 * runService replays it into FlashLightTimerService, so a test must click, run the service, and
 * only then check the torch or the notification. tick advances the main looper's clock so that the
 * activity's countdown moves as it would in real time.
 */
package com.solroza.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Null until the first runService, then reused so that later intents reach the same service
     * instance, as repeated startService calls do on a device.
     */
    private ServiceController<FlashLightTimerService> service;

    @Before
    public void setUp() {
        Device.setUp(false);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and accept performClick.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Runs the intent that the app last sent to the service, as the system would. */
    private void runService() {
        // Pops the oldest recorded intent, so each call consumes one start request; call it once
        // per request, in the order the requests were sent.
        Intent intent = shadowOf(app).getNextStartedService();
        if (service == null) {
            service = Robolectric.buildService(FlashLightTimerService.class, intent).create();
        }
        // Delivers onStartCommand with flags 0 and start id 0 on every call, including the first
        // one.
        service.withIntent(intent).startCommand(0, 0);
    }

    private boolean torchOn() {
        return shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    private Notification notification() {
        // The notification posted under id 101, or null when none was posted or it has been
        // cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101);
    }

    private int background() {
        // The drawable resource the power button's background was created from, so the tests can
        // compare it with R.drawable ids.
        return shadowOf(activity.powerButton.getBackground()).getCreatedFromResId();
    }

    private void tick(int seconds) {
        // Advances the main looper one second per step and runs every task due by then, so delayed
        // callbacks fire as the clock passes them.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void startShowsTheMainScreen() {
        assertEquals("Flashlight 1.0.23", activity.getTitle().toString());
        assertEquals("80%", activity.chargeLevelButton.getText().toString());
        assertEquals("25.0 °C", activity.tempLevelButton.getText().toString());
        assertEquals("00:00", activity.powerButton.getText().toString());
        assertEquals("0", activity.periodButton.getText().toString());
        assertEquals(R.drawable.green_buttonshape, background());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("About", menu.findItem(R.id.action_about).getTitle().toString());
    }

    @Test
    public void periodCyclesAndIsLockedWhileOn() {
        // Each click steps the period through 1, 5, 10, 30 and 60 minutes and back to 0, and the
        // power label shows the period as mm:ss, with 60 minutes shown as 60:00.
        String[] labels = {"1", "5", "10", "30", "60", "0"};
        String[] times = {"01:00", "05:00", "10:00", "30:00", "60:00", "00:00"};
        for (int i = 0; i < labels.length; i++) {
            activity.periodButton.performClick();
            assertEquals(labels[i], activity.periodButton.getText().toString());
            assertEquals(times[i], activity.powerButton.getText().toString());
        }
        // The seventh click wraps round to 1 minute, which is stored under PERIOD in milliseconds:
        // 1 × 60 × 1000 = 60000.
        activity.periodButton.performClick();
        assertEquals(60000L, PrefsHelper.getLong(app, "PERIOD", -1L));
        activity.powerButton.performClick();
        // With the light on, this click leaves both the label and the stored period unchanged.
        activity.periodButton.performClick();
        assertEquals("1", activity.periodButton.getText().toString());
        assertEquals(60000L, PrefsHelper.getLong(app, "PERIOD", -1L));
    }

    @Test
    public void powerWithoutTimerSwitchesTheLight() {
        // Period 0 turns the light on with no countdown, and the torch and notification only
        // change once runService delivers the intent.
        activity.powerButton.performClick();
        runService();
        assertTrue(torchOn());
        assertNotNull(notification());
        assertTrue(PrefsHelper.getBoolean(app, "IS_ON", false));
        assertEquals(R.drawable.red_buttonshape, background());
        tick(5);
        assertEquals("00:00", activity.powerButton.getText().toString());
        activity.powerButton.performClick();
        runService();
        assertFalse(torchOn());
        assertNull(notification());
        assertFalse(PrefsHelper.getBoolean(app, "IS_ON", true));
        assertEquals(R.drawable.green_buttonshape, background());
    }

    @Test
    public void timerCountsDownResumesAndEnds() {
        activity.periodButton.performClick();
        activity.powerButton.performClick();
        runService();
        // Right after the start, before any tick, the label already reads one second under the
        // 60-second period.
        assertEquals("00:59", activity.powerButton.getText().toString());
        tick(10);
        assertEquals("00:49", activity.powerButton.getText().toString());
        assertEquals("00:49", notification().extras.getString(Notification.EXTRA_TEXT));
        controller.pause().stop();
        // Moves the stored start to 45 s ago while the activity is stopped; on start, the activity
        // recomputes the time left from START_TIME and elapsedRealtime: 60 − 45 = 15 s, shown as
        // 00:15.
        PrefsHelper.putLong(app, "START_TIME", SystemClock.elapsedRealtime() - 45000L);
        controller.start();
        assertEquals("00:15", activity.powerButton.getText().toString());
        // 16 ticks cover the 15 seconds left, so the timer ends: the label shows 00:00, the period
        // resets to 0 and the background turns green.
        tick(16);
        assertEquals("00:00", activity.powerButton.getText().toString());
        assertEquals("0", activity.periodButton.getText().toString());
        assertEquals(R.drawable.green_buttonshape, background());
        // The end of the timer leaves a request for the service; delivering it turns the torch off
        // and cancels the notification.
        runService();
        assertFalse(torchOn());
        assertNull(notification());
        // A second timer from the same screen ticks again.
        activity.periodButton.performClick();
        activity.powerButton.performClick();
        tick(1);
        assertEquals("00:59", activity.powerButton.getText().toString());
    }

    @Test
    public void temperatureButtonSwitchesUnits() {
        activity.tempLevelButton.performClick();
        // 25 °C × 9 / 5 + 32 = 77 °F; a second click converts back to Celsius.
        assertEquals("77.0 °F", activity.tempLevelButton.getText().toString());
        activity.tempLevelButton.performClick();
        assertEquals("25.0 °C", activity.tempLevelButton.getText().toString());
    }

    @Test
    public void formatTimeKeepsMinutesPastAnHour() {
        // 999 ms gives 00:00, so a part second is dropped rather than rounded; 3 600 000 ms stays
        // in minutes as 60:00 instead of rolling over into hours.
        assertEquals("00:00", TimeFormatter.formatTime(999L));
        assertEquals("01:00", TimeFormatter.formatTime(60000L));
        assertEquals("60:00", TimeFormatter.formatTime(3600000L));
    }

    @Test
    public void widgetTapSwitchesTheLight() {
        // createWidget makes a Widget instance with the widget layout and returns its id;
        // getViewFor gives the view that widget currently shows.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(Widget.class, R.layout.widget);
        ImageView image = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.iv_image);
        assertEquals(R.drawable.vkl, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        // peek leaves the intent in place, so runService can still consume it.
        assertEquals("FlashLightTimerService.ON", shadowOf(app).peekNextStartedService().getAction());
        runService();
        assertTrue(torchOn());
        // The image is looked up again after the service has run, and it must now show vikl while
        // the torch is on.
        image = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.iv_image);
        assertEquals(R.drawable.vikl, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertEquals("FlashLightTimerService.OFF", shadowOf(app).peekNextStartedService().getAction());
        runService();
        assertFalse(torchOn());
    }
}
