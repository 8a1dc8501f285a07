// Stand-in for Mobile Ads' IVideoController interface (shrunk name m1).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface m1 extends IInterface
{
    void c();
    
    void d();
    
    void Z(boolean muted);
    
    boolean f();
    
    int i();
    
    float h();
    
    float j();
    
    void E1(p1 callbacks);
    
    float m();
    
    boolean q();
    
    p1 r();
    
    boolean n();
    
    void l();
}
