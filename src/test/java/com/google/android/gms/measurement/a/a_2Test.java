/*
 * Robolectric test that creates an a_2 through k and expects the g client made for the same
 * context to hold that very instance. It then covers logging events, switching collection off,
 * user properties filtered by origin and prefix, conditional properties kept by name, the current
 * screen, and exposures. Each check asserts on the events list or the exposures set that the g
 * client exposes.
 */
package com.google.android.gms.measurement.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import c.a.b.a.b.c.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    private static Bundle property(String name, String value) {
        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", name);
        property.putString("value", value);
        return property;
    }

    @Test
    public void passesCallsToItsClient() {
        Context context = RuntimeEnvironment.getApplication();
        a_2 measurement = a_2.k(context, "app", "1:42", "a_2Test", new Bundle());
        g client = g.c(context, null, null, "a_2Test", null);
        assertSame(measurement, client.f());

        Bundle params = new Bundle();
        measurement.n("app", "click", params);
        // After u(false), later events are expected to be dropped, so only the click reaches the
        // client.
        measurement.u(false);
        measurement.n("app", "lost", params);
        assertEquals(1, client.events.size());
        assertArrayEquals(new Object[] {"app", "click", params}, client.events.get(0));

        measurement.t("app", "color", "red");
        measurement.t("app", "_color", "green");
        measurement.t("fcm", "color", "blue");
        // With "" and false, the underscore-prefixed property is left out; with "_" and true, only
        // that one comes back. The value set under origin "fcm" is in neither result.
        assertEquals(Collections.singletonMap("color", "red"), measurement.m("app", "", false));
        assertEquals(Collections.singletonMap("_color", "green"), measurement.m("app", "_", true));

        measurement.q(property("level", "1"));
        // A second property with the same name is expected to replace the first, so only value "2"
        // matches the prefix "lev".
        measurement.q(property("level", "2"));
        measurement.q(property("lives", "3"));
        List<Bundle> levels = measurement.g("app", "lev");
        assertEquals(1, levels.size());
        assertEquals("2", levels.get(0).getString("value"));
        measurement.b("app", "level", null);
        // Once b clears "level", only "lives" matches the prefix "l".
        assertEquals(1, measurement.g("app", "l").size());

        measurement.s(Robolectric.buildActivity(Activity.class).get(), "Home", null);
        assertEquals("Home", measurement.i());
        // The class name is taken from the activity passed to s.
        assertEquals("android.app.Activity", measurement.h());

        measurement.a("banner");
        assertTrue(client.exposures.contains("banner"));
        measurement.c("banner");
        assertFalse(client.exposures.contains("banner"));
    }
}
