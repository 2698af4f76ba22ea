/*
 * Stand-in for the Google Play services client library, which works only through the Play services
 * app on a device and Google's servers; Robolectric has neither. Only the members that the app
 * calls.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
