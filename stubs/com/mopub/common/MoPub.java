// Stand-in for the MoPub SDK, which is not served: initialization starts nothing and shows no ads.
// No network.
package com.mopub.common;

import android.content.Context;

/**
 * The listener is never called, unlike MoPub's.
 */
public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener sdkInitializationListener) {
    }
}
