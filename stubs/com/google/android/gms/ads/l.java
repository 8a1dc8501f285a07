package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' full-screen content callback (shrunk name l): a() dismissed,
// b() failed to show, d() shown.
public abstract class l {
    public void a() {}

    public void b(a_2 error) {}

    public void d() {}
}
