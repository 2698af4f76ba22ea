/*
 * Stand-in for the Google Play services client library, which works only through the Play services
 * app on a device and Google's servers; Robolectric has neither. Only the members that the app
 * calls. The banner is the plain placeholder that the layout draws.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd does nothing here, where the real AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
