/*
 * Launches the app from the package manager's launch intent for its own package, then waits for
 * the ad banner and the downloaded font before reporting. It prints the title and each main
 * button's text next to its resource entry name. It then draws the whole window into a bitmap and
 * writes it as a PNG under target. The screen is 360 by 640 dp at xhdpi, in NATIVE graphics mode.
 */
package com.solroza.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as a launcher would, prints the main screen's texts and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        Device.setUp(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Loads the activity class that the launch intent names, so the test follows the launcher
        // entry; the cast below fails if that class is not MainActivity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(main, launch).setup().get();
        ViewGroup ads = activity.findViewById(R.id.adView);
        Button power = activity.powerButton;
        Typeface startFont = power.getTypeface();
        // Waits up to 100 rounds of 50 ms, about five seconds, for a visible banner child and for
        // a typeface different from the one at start. If they never come, it goes on anyway.
        for (int i = 0; i < 100 && (ads.getChildCount() == 0 || ads.getChildAt(0).getVisibility() != View.VISIBLE
                || power.getTypeface() == startFont); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + activity.getTitle());
        for (Button button : new Button[] {activity.chargeLevelButton, activity.tempLevelButton, power, activity.periodButton}) {
            // Prints each button's resource entry name next to the text it shows.
            System.out.println(activity.getResources().getResourceEntryName(button.getId()) + ": " + button.getText());
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, in ARGB_8888 so that colour and alpha
        // are kept.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // Quality 100 has no effect for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
