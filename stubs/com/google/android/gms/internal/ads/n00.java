// Stand-in for the Mobile Ads task that o00 queues (shrunk name n00): runs the owner's work.
package com.google.android.gms.internal.ads;

final class n00 implements Runnable
{
    private final o00 a;
    
    n00(final o00 handler) {
        this.a = handler;
    }
    
    @Override
    public void run() {
        this.a.a.b.run();
    }
}
