package com.google.android.gms.ads.a0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

// Stand-in for Google Mobile Ads' interstitial ad (shrunk name a0.a_2): shown once as a plain
// full-screen "Ad" dialog.
public class a_2 {
    private l callback;
    private boolean shown;

    /**
     * Nothing is fetched: the load succeeds whenever f.check passes, whereas Google Mobile Ads'
     * InterstitialAd.load requests an ad and can also fail when no ad is available.
     */
    public static void a(Context context, String unitId, f request, b_2 listener) {
        final m error = request.check(context, unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.b(new a_2());
            } else {
                listener.a(error);
            }
        });
    }

    public void b(l callback) { this.callback = callback; }

    public void d(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> callback.b(new com.google.android.gms.ads.a_2(0, "The ad has already been shown")));
            return;
        }
        shown = true;
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> callback.a());
        dialog.show();
        main.post(() -> callback.d());
    }
}
