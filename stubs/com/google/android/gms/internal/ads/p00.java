// Stand-in for the Mobile Ads owner that o00 serves (shrunk name p00): executor c, map check, work.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

final class p00
{
    final Executor c;
    private final Predicate<Map<String, String>> a;
    final Runnable b;
    
    p00(final Executor executor, final Predicate<Map<String, String>> check, final Runnable work) {
        this.c = executor;
        this.a = check;
        this.b = work;
    }
    
    static boolean accepts(final p00 owner, final Map<String, String> map) {
        return owner.a.test(map);
    }
}
