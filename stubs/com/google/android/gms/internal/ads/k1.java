// Stand-in for Mobile Ads' IVideoController proxy over a remote binder (shrunk name k1).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

public final class k1 implements m1
{
    private final IBinder a;
    
    k1(final IBinder remote) {
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    // Sends code with its argument, if any, and reads the reply with read.
    private <T> T t(final int code, final Object arg, final Function<Parcel, T> read) {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IVideoController");
            if (arg instanceof Boolean) {
                uo2.b(data, (Boolean) arg);
            }
            else if (code == 8) {
                uo2.f(data, (IInterface) arg);
            }
            this.a.transact(code, data, reply, 0);
            reply.readException();
            return read == null ? null : read.apply(reply);
        }
        catch (RemoteException ex) {
            // Generated binder proxies declare RemoteException and let it reach the caller, while
            // this stub wraps it in an unchecked RuntimeException, so callers catching
            // RemoteException never see it.
            throw new RuntimeException(ex);
        }
        finally {
            data.recycle();
            reply.recycle();
        }
    }
    
    @Override
    public void c() {
        this.t(1, null, null);
    }
    
    @Override
    public void d() {
        this.t(2, null, null);
    }
    
    @Override
    public void Z(final boolean muted) {
        this.t(3, muted, null);
    }
    
    @Override
    public boolean f() {
        return this.t(4, null, uo2::a);
    }
    
    @Override
    public int i() {
        return this.t(5, null, Parcel::readInt);
    }
    
    @Override
    public float h() {
        return this.t(6, null, Parcel::readFloat);
    }
    
    @Override
    public float j() {
        return this.t(7, null, Parcel::readFloat);
    }
    
    @Override
    public void E1(final p1 callbacks) {
        this.t(8, callbacks, null);
    }
    
    @Override
    public float m() {
        return this.t(9, null, Parcel::readFloat);
    }
    
    @Override
    public boolean q() {
        return this.t(10, null, uo2::a);
    }
    
    @Override
    public p1 r() {
        return this.t(11, null, reply -> {
            final IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            return local instanceof p1 ? (p1) local : new n1(binder);
        });
    }
    
    @Override
    public boolean n() {
        return this.t(12, null, uo2::a);
    }
    
    @Override
    public void l() {
        this.t(13, null, null);
    }
}
