/*
 * Callback that, when p00.accepts approves the map for its owner, hands a new n00 to the owner's c
 * through execute.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

final class o00 implements j9<Object>
{
    final p00 a;
    
    o00(final p00 owner) {
        this.a = owner;
    }
    
    @Override
    public final void a(final Object o, final Map<String, String> map) {
        if (!p00.accepts(this.a, map)) {
            return;
        }
        this.a.c.execute(new n00(this));
    }
}
