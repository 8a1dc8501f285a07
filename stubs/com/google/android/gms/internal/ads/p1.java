// Stand-in for Mobile Ads' IVideoLifecycleCallbacks interface (shrunk name p1).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface p1 extends IInterface
{
}
