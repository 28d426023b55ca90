// Stand-in for the Google Mobile Ads SDK's AdView, which is not served: an empty view that takes an
// ad request and shows no ad. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub, while the SDK's AdView requests an ad over the network and shows
     * it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
