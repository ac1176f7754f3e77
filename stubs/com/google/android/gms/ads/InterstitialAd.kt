// Stand-in for the ads SDK (play-services-ads), which no registry here serves: no ad ever loads,
// so isLoaded stays false and show has nothing to show.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
    }

    fun isLoaded(): Boolean = false

    fun show() {
    }
}
