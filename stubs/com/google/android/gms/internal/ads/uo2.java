// Stand-in for Mobile Ads' parcel helpers (shrunk name uo2).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class uo2
{
    public static boolean a(final Parcel parcel) {
        return parcel.readInt() != 0;
    }
    
    public static void b(final Parcel parcel, final boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
    
    public static void f(final Parcel parcel, final IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
