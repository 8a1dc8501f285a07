// Stand-in for Mobile Ads' reward item (shrunk name zk): its type b and amount c.
package com.google.android.gms.internal.ads;

public final class zk
{
    public final String b;
    public final int c;
    
    public zk(final String type, final int amount) {
        this.b = type;
        this.c = amount;
    }
}
