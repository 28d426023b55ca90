// Stand-in for the MoPub SDK's SdkConfiguration, which is not served: takes the ad unit id and
// keeps nothing.
package com.mopub.common;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
