// Stand-in for the ads SDK (play-services-ads), which no registry here serves: it serves no ads.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /** Nothing to set up without an ad service; the listener hears at once that it is done. */
    fun initialize(context: Context, listener: () -> Unit) {
        listener()
    }
}
