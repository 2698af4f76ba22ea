/*
 * Stand-in for the Google Play services client library, which works only through the Play services
 * app on a device and Google's servers; Robolectric has neither. Only the members that the app
 * calls.
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String mDescription;

    private Action(String description) {
        mDescription = description;
    }

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action(type + " " + name + " " + webUrl + " " + appUri);
    }

    @Override
    public String toString() {
        return mDescription;
    }
}
