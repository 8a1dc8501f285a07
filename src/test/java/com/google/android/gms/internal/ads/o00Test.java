/*
 * Checks that o00 passes the incoming map to its p00 owner's check and, only when the check
 * passes, hands the owner's work to the owner's executor instead of running it. The p00 here is
 * built from an executor that adds to a list, a check for "ok" equal to "1", and a counter.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class o00Test {
    private int runs;

    @Test
    public void queuesTheOwnersWorkOnlyWhenItsCheckPasses() {
        List<Runnable> queued = new ArrayList<>();
        p00 owner = new p00(queued::add, map -> "1".equals(map.get("ok")), () -> runs++);
        o00 handler = new o00(owner);
        handler.a(null, Collections.singletonMap("ok", "0"));
        assertTrue(queued.isEmpty());
        handler.a(null, Collections.singletonMap("ok", "1"));
        assertEquals(1, queued.size());
        // Queuing the work does not run it; runs goes up only when the queued task is run.
        assertEquals(0, runs);
        queued.get(0).run();
        assertEquals(1, runs);
    }
}
