/*
 * Passes z9 callbacks on to an s90, adding to X0 the two strings and the zk taken from an lm1 when
 * it was built.
 */
package com.google.android.gms.internal.ads;

import javax.annotation.ParametersAreNonnullByDefault;

public final class oo0 implements z9
{
    private final s90 b;
    private final zk c;
    private final String d;
    private final String e;
    
    public oo0(final s90 delegate, final lm1 params) {
        this.b = delegate;
        this.c = params.l;
        this.d = params.j;
        this.e = params.k;
    }
    
    @ParametersAreNonnullByDefault
    @Override
    public final void X(zk info) {
        // A value from the configuration takes precedence over the given one
        if (this.c != null) {
            info = this.c;
        }
        String type;
        int amount;
        // With no value from either source the defaults are an empty type and amount 1, so H0
        // always gets a jk: c and info both null give jk("", 1).
        if (info != null) {
            type = info.b;
            amount = info.c;
        }
        else {
            type = "";
            amount = 1;
        }
        this.b.H0(new jk(type, amount), this.d, this.e);
    }
    
    @Override
    public final void b() {
        this.b.P0();
    }
    
    @Override
    public final void zza() {
        this.b.e();
    }
}
