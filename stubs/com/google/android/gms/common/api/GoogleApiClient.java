/*
 * Stand-in for the Google Play services client library, which works only through the Play services
 * app on a device and Google's servers; Robolectric has neither. Only the members that the app
 * calls. It connects to nothing.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Ignores the API, where the real builder records it for the client to connect.
         */
        public Builder addApi(String api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
