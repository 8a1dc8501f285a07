package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' banner listener (shrunk name c_2): q() loaded, m() failed.
public abstract class c_2 {
    public void q() {}

    public void m(m error) {}
}
