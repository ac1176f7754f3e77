// Stand-in for the ads SDK (play-services-ads), which no registry here serves: it serves no ads.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
