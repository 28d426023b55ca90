// Stand-in for the MoPub SDK's SdkInitializationListener, which is not served: the type of
// MoPub.initializeSdk's listener, which this app passes as null.
package com.mopub.common;

/**
 * It has no onInitializationFinished, unlike MoPub's.
 */
public interface SdkInitializationListener {
}
