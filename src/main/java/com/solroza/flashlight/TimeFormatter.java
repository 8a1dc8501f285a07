/*
 * Turns a millisecond count into a minutes-and-seconds label, and reads the latest sticky battery
 * broadcast to give the charge percentage and the temperature in Celsius or Fahrenheit. Each
 * battery reading asks the system for that broadcast again, so no state is kept between calls.
 */
package com.solroza.flashlight;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

/** Timer labels and battery readings as the buttons and the notification show them. */
public class TimeFormatter {

    /** Minutes and seconds, the minutes not folded into hours: 3600000 gives "60:00". */
    static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds: 61999 gives 61 seconds, shown as
        // "01:01".
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    static String getChargeLevelText(Context context) {
        Intent battery = getBatteryStatus(context);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Multiplying before dividing keeps the integer result exact enough: level 40 of scale 50
        // gives 4000 / 50 = 80%.
        return level * 100 / scale + "%";
    }

    static String getTemperatureText(Context context) {
        return String.format(Locale.US, "%.1f °C", getCelsius(context));
    }

    static String getTemperatureTextOtherUnit(Context context) {
        // Converts the same Celsius reading: 25.0 °C gives 25 * 9 / 5 + 32 = 77.0 °F.
        return String.format(Locale.US, "%.1f °F", getCelsius(context) * 9f / 5f + 32f);
    }

    // The battery reports its temperature in tenths of a degree Celsius.
    private static float getCelsius(Context context) {
        // A raw 250 gives 25.0; a missing extra gives 0.0.
        return getBatteryStatus(context).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    private static Intent getBatteryStatus(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its latest intent
        // without subscribing to later ones.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
