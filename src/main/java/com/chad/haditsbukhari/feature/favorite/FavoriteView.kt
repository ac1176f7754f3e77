/*
 * Callbacks FavoritePresenter uses to deliver favourites and confirm a delete.
 */
package com.chad.haditsbukhari.feature.favorite

import com.chad.haditsbukhari.base.BaseView
import com.chad.haditsbukhari.model.Hadits

interface FavoriteView: BaseView{
    fun showData(data: List<Hadits>)
    fun successDelete()
}
