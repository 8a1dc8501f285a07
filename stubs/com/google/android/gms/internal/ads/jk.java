// Stand-in for Mobile Ads' reward (shrunk name jk): its type a and amount b.
package com.google.android.gms.internal.ads;

public final class jk
{
    public final String a;
    public final int b;
    
    public jk(final String type, final int amount) {
        this.a = type;
        this.b = amount;
    }
}
