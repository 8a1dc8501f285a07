/*
 * Sets up the process when it starts: initializes ads through o.a and AdsInitializer, then gives
 * the FlashController singleton its flash device, chosen by API level.
 */
package com.solroza.flashlight;

import android.app.Application;
import android.os.Build;

import lib.light.torch.control.FlashController;
import lib.light.torch.device.CameraFlash;
import lib.light.torch.device.TorchModeFlash;

import com.google.android.gms.ads.o;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        o.a(this);
        AdsInitializer.init();
        // Any exception while building or setting the device is ignored, so the app still starts.
        try {
            // Torch mode is available from API 23 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FlashController.getInstance().setDevice(new TorchModeFlash(this));
            } else {
                FlashController.getInstance().setDevice(new CameraFlash(this));
            }
        } catch (Exception e) {
        }
    }
}
