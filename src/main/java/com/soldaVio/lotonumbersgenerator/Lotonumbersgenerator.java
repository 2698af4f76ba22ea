/*
 * Application subclass that builds one analytics Tracker lazily; the synchronized getter lets
 * first calls from several threads share a single instance.
 */
package com.soldaVio.lotonumbersgenerator;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The application; it keeps the one analytics Tracker that every screen reports through.
 */
public class Lotonumbersgenerator extends Application {

    private Tracker mTracker;

    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
