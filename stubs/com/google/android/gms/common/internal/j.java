// Stand-in for Play services' precondition checks (shrunk name j).
package com.google.android.gms.common.internal;

public final class j
{
    public static <T> T h(final T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
