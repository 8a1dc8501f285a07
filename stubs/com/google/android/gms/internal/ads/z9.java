// Stand-in for Mobile Ads' rewarded-ad listener interface (shrunk name z9): reward, close and start events.
package com.google.android.gms.internal.ads;

public interface z9
{
    void X(zk info);
    
    void b();
    
    void zza();
}
