// Stand-in for Mobile Ads' message handler (shrunk name j9): handles a message map.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface j9<T>
{
    void a(T target, Map<String, String> map);
}
