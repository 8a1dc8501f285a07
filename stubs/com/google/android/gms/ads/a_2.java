package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' ad error (shrunk name a_2): a code and a message.
public class a_2 {
    final int code;
    final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
