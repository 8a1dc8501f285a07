/*
 * Robolectric test of the l1 binder stub, using a subclass that records its void calls and returns
 * fixed values. It checks that X4 gives null for null and returns a local l1 unchanged. It also
 * checks that a plain Binder forwarding to the controller's transact is wrapped in a k1 proxy
 * whose calls reach the controller through parcels. An unknown transaction code is expected to be
 * refused, with an empty reply.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class l1Test {
    /**
     * Each getter returns a different constant, so every proxied value can be told apart: m gives
     * 3.5 and j gives 2.5.
     */
    private static class Controller extends l1 {
        final List<String> calls = new ArrayList<>();

        public void c() { calls.add("c"); }
        public void d() { calls.add("d"); }
        public void Z(boolean muted) { calls.add("Z" + muted); }
        public boolean f() { return false; }
        public int i() { return 1; }
        public float h() { return 1.5f; }
        public float j() { return 2.5f; }
        public void E1(p1 callbacks) { calls.add("E1"); }
        public float m() { return 3.5f; }
        public boolean q() { return false; }
        public p1 r() { return null; }
        public boolean n() { return true; }
        public void l() { calls.add("l"); }
    }

    @Test
    public void routesTransactionsByCode() throws Exception {
        Controller controller = new Controller();
        assertNull(l1.X4(null));
        // A binder that is itself the local stub comes back as it is, with no proxy in between.
        assertSame(controller, l1.X4(controller));

        // A binder without the local interface stands for a controller in another process.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passing each parcel straight to the controller's transact makes the proxy's
                // calls go through the stub's dispatch, as a call from another process would.
                return controller.transact(code, data, reply, flags);
            }
        };
        m1 proxy = l1.X4(remote);
        assertTrue(proxy instanceof k1);
        // Return values come back through the reply parcel: true from n, and 3.5 and 2.5
        // unchanged.
        assertTrue(proxy.n());
        assertEquals(3.5f, proxy.m(), 0f);
        assertEquals(2.5f, proxy.j(), 0f);
        proxy.Z(true);
        proxy.l();
        // Only the void calls are logged, in the order they were sent; the getters add nothing.
        assertEquals(Arrays.asList("Ztrue", "l"), controller.calls);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token is written the way a proxy writes it, so the unknown code 99 is the only thing
        // left to refuse.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IVideoController");
        assertFalse(controller.transact(99, data, reply, 0));
        // A refused code leaves nothing in the reply.
        assertEquals(0, reply.dataSize());
    }
}
