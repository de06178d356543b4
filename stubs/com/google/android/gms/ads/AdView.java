// Stand-in for the ad service's banner, which is not served here: an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignores request; the library's loads an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
