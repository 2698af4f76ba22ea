/*
 * Stand-in for the Google Play services client library, which works only through the Play services
 * app on a device and Google's servers; Robolectric has neither. Only the members that the app
 * calls.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            // The real builder keys the hit type as "&t", not "hitType".
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
