package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Stand-in for Google Mobile Ads' ad request (shrunk name f) and its builder a_2.
public class f {
    public static class a_2 {
        public f c() { return new f(); }
    }

    /** The stand-ins' load rule: null when the load succeeds, else the load error saying why. */
    public m check(Context context, String unitId) {
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (net == null || !net.isConnected()) {
            return new m(2, "No network connection");
        }
        if (unitId == null || unitId.isEmpty()) {
            return new m(1, "Ad unit id is empty");
        }
        return null;
    }
}
