/*
 * Server side of the binder interface named by the IVideoController descriptor string. X4 turns a
 * received IBinder into an m1, and W4 decodes transaction codes 1 to 13 into calls on the abstract
 * m1 methods a subclass supplies, writing each result into the reply parcel after the no-exception
 * header.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class l1 extends to2 implements m1
{
    public l1() {
        // X4 and the callbacks lookup in W4 find local objects by this same kind of descriptor
        // string, so it has to match the one the calling side uses.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }
    
    /**
     * Returns null for a null binder, the object itself when queryLocalInterface finds an m1 in
     * this process, and otherwise a k1 wrapping the remote binder.
     */
    public static m1 X4(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof m1) {
            return (m1)queryLocalInterface;
        }
        return new k1(binder);
    }
    
    // Dispatches an incoming binder transaction by its code
    @Override
    protected final boolean W4(int code, final Parcel data, final Parcel reply, final int flags) {
        switch (code) {
            default: {
                // An unknown code returns false without touching the reply, marking the
                // transaction as not handled.
                return false;
            }
            // Codes whose method returns nothing break out of the switch and share the tail after
            // it.
            case 13: {
                this.l();
                break;
            }
            case 12: {
                final boolean value = this.n();
                // The no-exception header goes before the result, the order in which the calling
                // side reads the reply.
                reply.writeNoException();
                uo2.b(reply, value);
                return true;
            }
            case 11: {
                final p1 callbacks = this.r();
                reply.writeNoException();
                uo2.f(reply, callbacks);
                return true;
            }
            case 10: {
                final boolean value = this.q();
                reply.writeNoException();
                uo2.b(reply, value);
                return true;
            }
            case 9: {
                final float value = this.m();
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            }
            case 8: {
                // The callbacks binder may be null and is then passed on as null; a binder from
                // another process is wrapped in an n1.
                final IBinder strongBinder = data.readStrongBinder();
                p1 asInterface;
                if (strongBinder == null) {
                    asInterface = null;
                }
                else {
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof p1) {
                        asInterface = (p1)queryLocalInterface;
                    }
                    else {
                        asInterface = new n1(strongBinder);
                    }
                }
                this.E1(asInterface);
                reply.writeNoException();
                return true;
            }
            case 7: {
                final float value = this.j();
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            }
            case 6: {
                final float value = this.h();
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            }
            case 5: {
                final int value = this.i();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            }
            case 4: {
                final boolean value = this.f();
                reply.writeNoException();
                uo2.b(reply, value);
                return true;
            }
            case 3: {
                // The single argument is decoded from the request by uo2.a before Z runs.
                this.Z(uo2.a(data));
                break;
            }
            case 2: {
                this.d();
                break;
            }
            case 1: {
                this.c();
                break;
            }
        }
        // Shared tail for codes 1, 2, 3 and 13: a reply holding only the no-exception header.
        reply.writeNoException();
        return true;
    }
}
