/*
 * Robolectric test that installs a second package in the shadow package manager, with a label, an
 * icon, a uid and the instant-app flag, and checks the b_2 lookups against it. It expects e to
 * give the label and icon pair, or to throw for an unknown package. It expects g to follow the
 * calling uid set on the shadow binder, and h to tell whether a uid goes with a package name.
 */
package com.google.android.gms.common.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import b.e.k.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    private static final String OTHER = "com.example.other";

    @Test
    public void looksUpPackagesAndInstantApps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = "Other";
        info.applicationInfo.uid = 12345;
        // The instant-app flag on this package is what makes g and h answer true below.
        info.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
        packages.installPackage(info);
        Drawable icon = new ColorDrawable();
        packages.setApplicationIcon(OTHER, icon);
        // Maps the uid to the package name, so that a call from uid 12345 can be traced back to
        // that package.
        packages.setNameForUid(12345, OTHER);
        b_2 lookups = new b_2(context);

        d<CharSequence, Drawable> labelAndIcon = lookups.e(OTHER);
        assertEquals("Other", labelAndIcon.a.toString());
        assertSame(icon, labelAndIcon.b);
        // A package that was never installed is expected to make e throw rather than return an
        // empty pair.
        assertThrows(PackageManager.NameNotFoundException.class, () -> lookups.e("com.example.missing"));

        // This app is not instant; a caller from another uid is judged by its package.
        assertFalse(lookups.g());
        ShadowBinder.setCallingUid(12345);
        // With the calling uid set to the instant package's uid, g is expected to be true; the
        // unmapped uid 54321 gives false.
        assertTrue(lookups.g());
        ShadowBinder.setCallingUid(54321);
        assertFalse(lookups.g());

        // The matching uid and package pair gives true, and a uid with no package gives false.
        assertTrue(lookups.h(12345, OTHER));
        assertFalse(lookups.h(54321, OTHER));
    }
}
