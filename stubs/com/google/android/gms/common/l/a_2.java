// Stand-in for Play services' instant-app check (shrunk name a_2): whether this app runs as an instant app.
package com.google.android.gms.common.l;

import android.content.Context;
import android.os.Build;

public class a_2
{
    public static boolean a(final Context context) {
        // Always false below API 26 here, whereas Play services' InstantApps.isInstantApp also
        // checks older devices.
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
