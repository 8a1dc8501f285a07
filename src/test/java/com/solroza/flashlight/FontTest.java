/*
 * Checks that the power button ends up with the font downloaded from the fonts provider, and that
 * a toast appears instead when the provider is missing. Loading finishes asynchronously, so await
 * polls a condition while idling the main looper. Fonts are told apart by the measured width of a
 * sample text.
 */
package com.solroza.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The font is read from its file in NATIVE graphics mode only; the legacy mode gives the default font. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTest {
    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds. When time runs out it returns
     * without failing, and the assertion after it reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Typefaces are compared by the width they give a fixed string, because the button's typeface
     * is a different object from the one created from the file here.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.measureText("00:00 WWW");
    }

    @Test
    public void orbitronReachesThePowerButton() throws InterruptedException {
        Device.setUp(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        float orbitron = width(Typeface.createFromFile(new File("stubs/fonts/Orbitron.ttf")));
        // If the file's font measured like the default, the checks below would pass without any
        // loading.
        assertNotEquals(width(Typeface.DEFAULT), orbitron, 0.01f);
        // The exact comparison only ends the wait; the assertion after it allows a difference of
        // 0.01.
        await(() -> width(activity.powerButton.getTypeface()) == orbitron);
        assertEquals(orbitron, width(activity.powerButton.getTypeface()), 0.01f);
    }

    @Test
    public void withoutTheProviderAToastSaysSo() throws InterruptedException {
        Device.setUp(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for any toast at all, then expects the failure text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed download font programmatically", ShadowToast.getTextOfLatestToast());
    }
}
