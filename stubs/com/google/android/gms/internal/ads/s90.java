// Stand-in for the Mobile Ads listener that oo0 passes events on to (shrunk name s90).
package com.google.android.gms.internal.ads;

public interface s90
{
    void H0(jk reward, String customData, String userId);
    
    void P0();
    
    void e();
}
