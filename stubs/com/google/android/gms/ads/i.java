package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

// Stand-in for Google Mobile Ads' banner view (shrunk name i): a loaded banner is a plain "Ad"
// placeholder of its size.
public class i extends FrameLayout {
    private g size;
    private String unitId;
    private c_2 listener;
    private boolean destroyed;

    public i(Context context) { super(context); }

    public void setAdSize(g size) { this.size = size; }

    public void setAdUnitId(String unitId) { this.unitId = unitId; }

    public void setAdListener(c_2 listener) { this.listener = listener; }

    /**
     * A missing unit id fails through listener.m here, whereas Google Mobile Ads' AdView.loadAd
     * throws IllegalStateException when the ad size or the ad unit id is unset.
     */
    public void b(f request) {
        final m error = request.check(getContext(), unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (error != null) {
                listener.m(error);
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(0xFFFFE082);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(ad, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
            listener.q();
        });
    }

    // The placeholder has nothing running, so pausing and resuming change nothing.
    public void c() {}

    public void d() {}

    public void a() { destroyed = true; }
}
