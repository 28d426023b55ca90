// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served: a request with nothing
// in it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            // Returns an empty request; the SDK's builder carries the targeting and extras set on
            // it.
            return new AdRequest();
        }
    }
}
