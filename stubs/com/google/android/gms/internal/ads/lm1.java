// Stand-in for Mobile Ads' ad configuration (shrunk name lm1): reward l, strings j and k.
package com.google.android.gms.internal.ads;

public final class lm1
{
    public zk l;
    public String j;
    public String k;
}
