package com.google.android.gms.ads;

import java.util.List;

// Stand-in for Google Mobile Ads' request configuration (shrunk name r) and its builder a_2.
public class r {
    public static class a_2 {
        public a_2 b(List<String> testDeviceIds) { return this; }

        public r a() { return new r(); }
    }
}
