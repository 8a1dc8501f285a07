/*
 * Adds a back-facing camera with id "0" and a flash unit to the shadow camera manager, posts a
 * sticky battery broadcast and, when asked, registers the fonts content provider. It is called
 * before an activity is built, so that the activity finds this state already in place.
 */
package com.solroza.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;

import com.google.android.gms.fonts.FontsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The device's part, for Launch and the tests: a back camera with a flash, a battery and the fonts provider. */
final class Device {
    static void setUp(boolean fonts) {
        Context app = RuntimeEnvironment.getApplication();
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // TorchModeFlash picks a camera by this characteristic.
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        // Being sticky, this broadcast is what a later registerReceiver with a null receiver
        // returns: level 40 of scale 50 shows as 80%, and temperature 250 as 25.0 °C or 77.0 °F.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250));
        // FontTest passes false to get the toast shown when the provider is missing.
        if (fonts) {
            Robolectric.setupContentProvider(FontsProvider.class, "com.google.android.gms.fonts");
        }
    }
}
