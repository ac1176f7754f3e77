/*
 * Splash screen view contract; it adds nothing beyond BaseView.
 */
package com.chad.haditsbukhari.feature.splash

import com.chad.haditsbukhari.base.BaseView

interface SplashView : BaseView {
}
