/*
 * Stand-in for the Google Play services client library, which works only through the Play services
 * app on a device and Google's servers; Robolectric has neither. Only the members that the app
 * calls. It answers as a user who sees the ad: loadAd reports onAdLoaded, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mListener != null) {
                    mListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * show displays nothing and calls no listener method, unlike the real ad, which opens full
     * screen and later reports onAdClosed.
     */
    public void show() {
        mLoaded = false;
    }
}
