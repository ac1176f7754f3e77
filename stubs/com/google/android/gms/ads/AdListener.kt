// Stand-in for the ads SDK (play-services-ads), which no registry here serves: it serves no ads.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdClosed() {}
}
