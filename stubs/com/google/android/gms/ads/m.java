package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' load error (shrunk name m).
public class m extends a_2 {
    public m(int code, String message) { super(code, message); }
}
