// Stand-in for the Google Mobile Ads SDK's InitializationStatus, which is not served: the status
// that MobileAds hands its listener, with no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
