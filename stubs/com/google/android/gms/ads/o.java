package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for Google Mobile Ads' entry point (shrunk name o): there is no SDK to start or configure.
public class o {
    public static void a(Context context) {}

    public static void b(r configuration) {}
}
