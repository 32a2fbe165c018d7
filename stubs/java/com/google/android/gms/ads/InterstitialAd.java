// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: no ad service can be
// had, so it never fills and isLoaded() stays false. Only the members MainSplashActivity calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
