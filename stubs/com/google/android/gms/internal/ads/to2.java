// Stand-in for Mobile Ads' binder base (shrunk name to2): checks the interface token, then hands the call to W4.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class to2 extends Binder implements IInterface
{
    protected to2(final String descriptor) {
        this.attachInterface(this, descriptor);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        data.enforceInterface(this.getInterfaceDescriptor());
        return this.W4(code, data, reply, flags);
    }
    
    protected abstract boolean W4(int code, Parcel data, Parcel reply, int flags);
}
