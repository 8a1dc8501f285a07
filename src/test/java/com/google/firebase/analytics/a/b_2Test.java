/*
 * Checks that b_2.a hands out a single a_2 connector for the process and subscribes to c.a.d.a_2
 * events through the given d. The subscriber keeps the handler in publish, so the test can fire an
 * event later on the executor it was given. Events are dropped until a published c.a.d.a_2(true)
 * arrives, and recorded after that.
 */
package com.google.firebase.analytics.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import c.a.b.a.b.c.g;
import c.a.d.c_2;
import c.a.d.f.a;
import c.a.d.f.b;
import c.a.d.f.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    private Consumer<Object> publish;

    @Test
    public void sharesOneConnectorInStepWithTheCollectionDefault() {
        Context context = RuntimeEnvironment.getApplication();
        d subscriber = new d() {
            @Override
            public <T> void a(Class<T> type, Executor executor, b<? super T> handler) {
                publish = payload -> executor.execute(() -> handler.a(new a<>(type.cast(payload))));
            }
        };
        a_2 connector = b_2.a(new c_2(true, false), context, subscriber);
        // Even with different c_2 arguments, a second call is expected to return the same
        // connector.
        assertSame(connector, b_2.a(new c_2(true, true), context, subscriber));

        g client = g.c(context, null, null, null, null);
        client.f().n("app", "off", new Bundle());
        assertTrue(client.events.isEmpty());
        // Runs the stored handler on its executor, with a c.a.d.f.a wrapping the payload.
        publish.accept(new c.a.d.a_2(true));
        client.f().n("app", "on", new Bundle());
        assertEquals("on", client.events.get(0)[1]);
    }
}
