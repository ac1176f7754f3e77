/*
 * Reports the running device's Android SDK level.
 */
package com.chad.haditsbukhari.helper

import android.os.Build

class VersionHelper {
    companion object {
        /**
         * The device's SDK level.
         */
        fun sdk(): Int = Build.VERSION.SDK_INT
    }
}
