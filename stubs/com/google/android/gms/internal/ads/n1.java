// Stand-in for Mobile Ads' IVideoLifecycleCallbacks proxy over a remote binder (shrunk name n1).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class n1 implements p1
{
    private final IBinder a;
    
    n1(final IBinder remote) {
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
