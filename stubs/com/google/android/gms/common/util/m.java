// Stand-in for Play services' platform version checks (shrunk name m).
package com.google.android.gms.common.util;

import android.os.Build;

public final class m
{
    public static boolean f() {
        return Build.VERSION.SDK_INT >= 19;
    }
    
    public static boolean k() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
