/*
 * Foreground service that turns the flashlight on and, when a timer is set, turns it off once the
 * time runs out. An ON intent turns the light on, shows notification 101 and, if the IS_RUNNING
 * preference is set, reads START_TIME and PERIOD and starts a one-second tick on the main thread
 * that shows the time left; an OFF intent or the end of the period runs stopTimer. IS_ON and
 * IS_RUNNING are shared through PrefsHelper, and both actions refresh the home-screen widgets.
 */
package com.solroza.flashlight;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import lib.light.torch.control.FlashController;

public class FlashLightTimerService extends Service {
    private NotificationManager notificationManager;
    boolean running;
    boolean paused;
    boolean finished;
    /**
     * Start of the countdown on the SystemClock.elapsedRealtime() clock, read from START_TIME, so
     * that stored value must come from the same clock.
     */
    private long startTime;
    private long lastUpdateTime;
    /**
     * Length of the countdown in milliseconds, read from PERIOD.
     */
    long periodMillis;
    private Handler handler;
    /**
     * Kept so each tick only changes the text of the same notification.
     */
    private Notification.Builder notificationBuilder;

    private void stopTimer() {
        try {
            // A failed turnOff is only logged; the rest of the cleanup still runs.
            FlashController.getInstance().turnOff();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The light goes off first. Then the ticks stop, both flags are cleared, notification
        // 101 is removed and the service stops.
        handler.removeCallbacks(tickRunnable);
        PrefsHelper.putBoolean(this, "IS_RUNNING", false);
        PrefsHelper.putBoolean(this, "IS_ON", false);
        stopForeground(true);
        notificationManager.cancel(101);
        stopSelf();
    }

    // Counts the period down once a second and stops the light when it has run out
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            lastUpdateTime = SystemClock.elapsedRealtime();
            // Time left is recomputed from the clock on every tick, so a late tick does not skew
            // it: start 10,000, period 60,000 and now 25,000 leave 45,000; at 70,000 or later the
            // timer ends.
            long millisUntilFinished = periodMillis - (lastUpdateTime - startTime);
            if (millisUntilFinished <= 0) {
                running = false;
                finished = true;
                paused = false;
                handler.removeCallbacks(tickRunnable);
                stopTimer();
                return;
            }
            updateNotification(millisUntilFinished);
            handler.postDelayed(tickRunnable, 1000L);
        }
    };

    private void startTimer() {
        // IS_ON is written before the light turns on; if turnOn throws, stopTimer resets it and
        // stops the service.
        PrefsHelper.putBoolean(this, "IS_ON", true);
        try {
            FlashController.getInstance().turnOn();
        } catch (Exception e) {
            e.printStackTrace();
            stopTimer();
            return;
        }
        showForegroundNotification();
    }

    private void showForegroundNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Tapping the notification opens MainActivity as the launcher would.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(this, getString(R.string.app_name));
            notificationBuilder.setChannelId(getString(R.string.app_name));
            // From API 26 a notification needs a channel; here its id and name are both the app
            // name, with low importance.
            notificationManager.createNotificationChannel(new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        } else {
            notificationBuilder = new Notification.Builder(this);
        }
        notificationBuilder.setContentIntent(contentIntent).setOngoing(true).setOnlyAlertOnce(true).setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_highlight_white_24dp : R.mipmap.ic_launcher).setWhen(System.currentTimeMillis());
        // build() exists from API 16 on, so older versions use getNotification().
        Notification n = Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? notificationBuilder.getNotification() : notificationBuilder.build();
        // The same id 101 is used by the updates and by cancel in stopTimer.
        startForeground(101, n);
    }

    private void updateNotification(long millisUntilFinished) {
        String text = TimeFormatter.formatTime(millisUntilFinished);
        notificationBuilder.setContentText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationManager.notify(101, notificationBuilder.build());
        } else {
            notificationBuilder.getNotification();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A main-looper handler runs every tick on the main thread, whichever thread posts it.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "FlashLightTimerService.OFF":
                    stopTimer();
                    updateWidget();
                    break;
                case "FlashLightTimerService.ON":
                    startTimer();
                    updateWidget();
                    // The stored start time is used rather than a new one, so an ON arriving while
                    // a timer runs continues toward the same end.
                    if (PrefsHelper.getBoolean(this, "IS_RUNNING", false)) {
                        startTime = PrefsHelper.getLong(this, "START_TIME", 0L);
                        periodMillis = PrefsHelper.getLong(this, "PERIOD", 0L);
                        handler.post(tickRunnable);
                    }
                    break;
                default:
                    break;
            }
        }
        // With START_NOT_STICKY the system does not restart the service after its process is
        // killed, so a countdown is not resumed on its own.
        return START_NOT_STICKY;
    }

    private void updateWidget() {
        // Calls Widget.onUpdate directly with every placed widget's id, so each one is updated
        // right away.
        int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), Widget.class));
        new Widget().onUpdate(this, AppWidgetManager.getInstance(this), ids);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
