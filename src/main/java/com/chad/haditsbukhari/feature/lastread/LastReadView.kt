/*
 * Lets the presenter hand the last-read screen a hadits and the date it was read.
 */
package com.chad.haditsbukhari.feature.lastread

import com.chad.haditsbukhari.base.BaseView
import com.chad.haditsbukhari.model.Hadits

interface LastReadView:BaseView {
    fun showData(data:Hadits,date:String)
}
