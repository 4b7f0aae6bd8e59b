/* Stand-in for Google Mobile Ads AdRequest (not served by Maven Central): an empty request; ads are not rebuilt. */
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
