/*
 * Lets the presenter hand the home screen its list of kitab rows.
 */
package com.chad.haditsbukhari.feature.main

import com.chad.haditsbukhari.base.BaseView
import com.chad.haditsbukhari.model.Hadits

interface MainView: BaseView {
    fun showData(data:List<Hadits>)
}
