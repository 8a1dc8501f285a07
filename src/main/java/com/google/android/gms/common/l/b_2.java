/*
 * Answers permission and package questions for one Context, mostly through its PackageManager.
 * Most methods are single lookups that pass their arguments straight through and let
 * NameNotFoundException reach the caller when the package is not installed. Two methods look at a
 * caller instead: g decides about the package behind the current binder caller, and h checks that
 * a package name belongs to a uid, through AppOpsManager or, when m.f() is false, by scanning the
 * uid's packages.
 */
package com.google.android.gms.common.l;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;

import b.e.k.d;

public class b_2
{
    /**
     * Context behind every lookup; set once by the constructor.
     */
    @RecentlyNonNull
    protected final Context a;
    
    /**
     * Checks the caller of the current binder call, or this process when there is none, and
     * returns PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int a(@RecentlyNonNull final String permission) {
        return this.a.checkCallingOrSelfPermission(permission);
    }
    
    public int b(@RecentlyNonNull final String permission, @RecentlyNonNull final String packageName) {
        return this.a.getPackageManager().checkPermission(permission, packageName);
    }
    
    @RecentlyNonNull
    public ApplicationInfo c(@RecentlyNonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }
    
    @RecentlyNonNull
    public CharSequence d(@RecentlyNonNull final String packageName) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationLabel(this.a.getPackageManager().getApplicationInfo(packageName, 0));
    }
    
    @RecentlyNonNull
    public d<CharSequence, Drawable> e(@RecentlyNonNull final String packageName) throws PackageManager.NameNotFoundException {
        // Label and icon both come from this one ApplicationInfo lookup with flags 0.
        final ApplicationInfo applicationInfo = this.a.getPackageManager().getApplicationInfo(packageName, 0);
        return d.a(this.a.getPackageManager().getApplicationLabel(applicationInfo), this.a.getPackageManager().getApplicationIcon(applicationInfo));
    }
    
    @RecentlyNonNull
    public PackageInfo f(@RecentlyNonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }
    
    public boolean g() {
        // A call from this app's own uid is decided by a_2.a; a foreign caller counts only when
        // m.k() holds and its uid maps to a package name that isInstantApp accepts, so a uid with
        // no name gives false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return a_2.a(this.a);
        }
        if (!com.google.android.gms.common.util.m.k()) {
            return false;
        }
        final String nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid());
        return nameForUid != null && this.a.getPackageManager().isInstantApp(nameForUid);
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean h(final int uid, @RecentlyNonNull final String packageName) {
        if (!com.google.android.gms.common.util.m.f()) {
            // Fallback: look the package up among those of the uid
            final String[] packagesForUid = this.a.getPackageManager().getPackagesForUid(uid);
            // A null package name or a uid with no packages gives false.
            if (packageName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; ++i) {
                    if (packageName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
            }
            return false;
        }
        try {
            final AppOpsManager appOpsManager = (AppOpsManager)this.a.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                // Only SecurityException is caught below, so this exception reaches the caller.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            // checkPackage throws SecurityException when the package does not belong to the uid,
            // which becomes false.
            appOpsManager.checkPackage(uid, packageName);
            return true;
        }
        catch (SecurityException ex) {
            return false;
        }
    }
    
    public b_2(@RecentlyNonNull final Context context) {
        this.a = context;
    }
}
