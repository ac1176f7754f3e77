/*
 * Contract through which KitabPresenter delivers one kitab's hadiths to the screen.
 */
package com.chad.haditsbukhari.feature.kitab

import com.chad.haditsbukhari.base.BaseView
import com.chad.haditsbukhari.model.Hadits

interface KitabView : BaseView {

    fun showData(data: MutableList<Hadits>)
}
