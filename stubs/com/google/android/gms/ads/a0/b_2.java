package com.google.android.gms.ads.a0;

import com.google.android.gms.ads.m;

// Stand-in for Google Mobile Ads' interstitial load callback (shrunk name a0.b_2): a() failed, b() loaded.
public abstract class b_2 {
    public void a(m error) {}

    public void b(a_2 ad) {}
}
