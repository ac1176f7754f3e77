/*
 * View contract for the search screen: adds showing results to the BaseView methods the presenter
 * calls.
 */
package com.chad.haditsbukhari.feature.search

import com.chad.haditsbukhari.base.BaseView
import com.chad.haditsbukhari.model.Hadits

interface SearchView : BaseView {
    fun showData(data: MutableList<Hadits>)
}
