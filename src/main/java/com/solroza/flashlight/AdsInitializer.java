/*
 * Runs the app's banner and interstitial ads through one process-wide instance that MainActivity
 * drives: init() creates it, then the activity registers itself, loads both ad kinds and forwards
 * pause, resume and destroy. The banner stays hidden until the listener's q() override shows it,
 * and the m() override retries 30 seconds later. The interstitial reference is filled by the load
 * listener and dropped by several listener overrides, each of which schedules a new load 10
 * seconds later through the weakly held activity. A signal from the loaded ad goes to the
 * registered AdCallback or is parked until resume().
 */
package com.solroza.flashlight;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Менеджер рекламы: баннер и interstitial. */
public class AdsInitializer {

    /**
     * Stays null until init() runs, so every getInstance() caller depends on init() having run
     * first.
     */
    private static AdsInitializer instance;
    private boolean adsEnabled = true;
    /**
     * Held weakly so this long-lived singleton does not by itself keep an activity from being
     * collected; each use checks get() for null and isFinishing() first.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Non-null only from when the load listener stores an ad until loadInterstitial, destroy or
     * one of the ad's own listener overrides clears it.
     */
    private com.google.android.gms.ads.a0.a_2 interstitialAd;
    private i bannerView;
    private boolean adShown;
    /**
     * Set when the ad's a() override fires while no callback is registered; resume() delivers and
     * clears it once a callback exists.
     */
    private boolean pendingCallbackShow = false;
    private AdCallback callback = null;
    public static AdsInitializer getInstance() { return instance; }

    /**
     * Each call replaces the singleton, so state held by an earlier instance is dropped; the
     * configuration passed to o.b is built from an empty list.
     */
    public static void init() {
        instance = new AdsInitializer();
            ArrayList<String> testDevices = new ArrayList<>();
            r.a_2 builder = new r.a_2();

            builder.b(testDevices);
            o.b(builder.a());
    }


    /**
     * Converts the screen width to whole dp by dividing pixels by density and truncating: 1080 px
     * at density 2.75 gives 392.7, cast to 392, which goes to g.a with the activity.
     */
    private g buildAdSize(Activity act) {
        float density;
        float widthPx;

        // Activity.getDisplay() exists only from API 30, so older versions read the window
        // manager's default display instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = act.getDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            widthPx = metrics.widthPixels;
            density = metrics.density;
        } else {
            Display display = act.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            widthPx = metrics.widthPixels;
            density = metrics.density;
        }

        int widthDp = (int) (widthPx / density);
        return g.a(act, widthDp);
    }

    /**
     * Posts one reload 10000 ms later on the main looper; if by then the activity is gone or
     * finishing, nothing is loaded and no further retry is queued.
     */
    private void scheduleReload() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                    loadInterstitial(activityRef.get());
                }
            }
        }, 10000);
    }

    public void setCallback(AdCallback cb) {
        // The latest callback is stored, so a new activity replaces the one before it.
        callback = cb;
    }

    public boolean isInterstitialReady() {
        return interstitialAd != null && adsEnabled;
    }

    /**
     * Creates a fresh banner on every call, hidden with GONE until the listener shows it, adds it
     * centered at wrap-content size to the container, then sends the shared request.
     */
    public void loadBanner(Activity act, FrameLayout container) {
        bannerView = new i(act);
        bannerView.setVisibility(View.GONE);
        g size = buildAdSize(act);
        bannerView.setAdSize(size);
        bannerView.setAdUnitId(act.getString(R.string.pubID));
        bannerView.setAdListener(bannerListener);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.CENTER;
        container.addView(bannerView, lp);
        bannerView.b(adRequest);
    }

    private final com.google.android.gms.ads.c_2 bannerListener = new com.google.android.gms.ads.c_2() {

        @Override
        public void q() {
            super.q();
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.bringToFront();
                adShown = true;
            }
        }

        @Override
        public void m(m error) {
            super.m(error);
            if (bannerView != null) {
                // Retries with the same request after 30000 ms; the null check repeats inside the
                // runnable because destroy() can run during the delay.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                        public void run() {
                        if (bannerView != null) {
                            bannerView.b(adRequest);
                        }
                    }
                },30_000);
            }
        }
    };

    private final com.google.android.gms.ads.a0.b_2 interstitialListener = new com.google.android.gms.ads.a0.b_2() {
        @Override
        public void a(m adError) {
            interstitialAd = null;
            scheduleReload();
        }

        @Override
        public void b(com.google.android.gms.ads.a0.a_2 ad) {
            // The loaded ad is kept and given its own listener; its b and d overrides both drop
            // the reference and schedule a reload 10 seconds later.
            interstitialAd = ad;

            interstitialAd.b(new l() {
                @Override
                public void a() {
                    super.a();
                    // Передаём сигнал колбэку или откладываем его до resume()
                    if (callback != null) {
                        callback.onAdEvent();
                    } else {
                        pendingCallbackShow = true;
                    }
                }
                @Override
                public void b(com.google.android.gms.ads.a_2 adError) {
                    super.b(adError);
                    interstitialAd = null;
                    scheduleReload();
                }
                @Override
                public void d() {
                    super.d();
                    interstitialAd = null;
                    scheduleReload();

                }
            });
        }

    };

    public void loadInterstitial(Activity act) {

        // Cleared first so isInterstitialReady() reports false while the request is in flight; the
        // result arrives through interstitialListener.
        interstitialAd = null;
            com.google.android.gms.ads.a0.a_2.a(
                    act,
                    act.getString(R.string.pubID_page),
                    adRequest,
                    interstitialListener
            );
    }

    public void destroy() {
        if (bannerView != null) {
            // The listener is removed first so no further banner callbacks reach this manager;
            // nulling bannerView then makes any pending 30-second retry skip its load.
            bannerView.setAdListener(null);
            bannerView.c();
            bannerView.a();
            bannerView.removeAllViews(); // Удаляем все вьюхи из контейнера
            bannerView = null;
        }

        interstitialAd = null;
    }

    public void pause() {
        if (bannerView != null) {
            // Detaching the listener stops visibility changes and retries while paused; resume()
            // reinstalls the same bannerListener.
            bannerView.setAdListener(null);
            bannerView.c();
        }
    }

    /**
     * The pending flag is cleared only when a callback is present, so a signal parked with no
     * callback set waits for a later resume().
     */
    public void resume() {

        if (bannerView != null) {
            bannerView.d();
            bannerView.setAdListener(bannerListener);
        }


        // Если сигнал был отложен — передадим его колбэку
        if (pendingCallbackShow && callback != null) {
            callback.onAdEvent();
            pendingCallbackShow = false;
        }
    }

    private AdsInitializer() {}

    public void setActivity(Activity context) {
        activityRef = new WeakReference<>(context);
    }

    /**
     * Does nothing when no ad is loaded or the activity is gone or finishing; unlike
     * isInterstitialReady() it does not check adsEnabled.
     */
    public void showInterstitial() {
        if (interstitialAd != null && activityRef != null && activityRef.get() != null &&
                !activityRef.get().isFinishing()) {
            interstitialAd.d(activityRef.get());
        }
    }

    /**
     * One request object is reused by every banner load, banner retry and interstitial load; the
     * listeners declared above it read it only when they run, after construction has finished.
     */
    private final f adRequest = new f.a_2().c();

    public interface AdCallback { void onAdEvent(); }

}
