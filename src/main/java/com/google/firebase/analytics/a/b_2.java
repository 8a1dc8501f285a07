/*
 * Keeps one process-wide a_2, built on the first call by double-checked locking around a
 * measurement facade obtained from g.c. When app.q() holds, that first call also puts the
 * dataCollectionDefaultEnabled value into the options and subscribes to c.a.d.a_2 events, passing
 * each new value to the instance through u.
 */
package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import c.a.b.a.b.c.g;
import c.a.d.c_2;
import c.a.d.f.d;

import com.google.android.gms.common.internal.j;

public class b_2 implements a_2
{
    /**
     * volatile so a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile a_2 b;
    private final com.google.android.gms.measurement.a.a_2 a;
    
    private b_2(final com.google.android.gms.measurement.a.a_2 measurement) {
        j.h(measurement);
        this.a = measurement;
    }
    
    public static a_2 a(final c_2 app, final Context context, final d subscriber) {
        j.h(app);
        j.h(context);
        j.h(subscriber);
        j.h(context.getApplicationContext());
        if (b_2.b == null) {
            synchronized (b_2.class) {
                if (b_2.b == null) {
                    final Bundle bundle = new Bundle(1);
                    if (app.q()) {
                        // Keep data collection in step with later changes of the default
                        subscriber.a(c.a.d.a_2.class, Runnable::run, event -> {
                            // With Runnable::run as the executor, each event is handled on the
                            // thread that publishes it.
                            final boolean enabled = ((c.a.d.a_2) event.a()).a;
                            synchronized (b_2.class) {
                                ((b_2) b_2.b).a.u(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.p());
                    }
                    // Only the first caller gets here; later calls return this instance, and their
                    // arguments are not used beyond the checks above.
                    b_2.b = new b_2(g.c(context, null, null, null, bundle).f());
                }
            }
        }
        return b_2.b;
    }
}
