/*
 * Callbacks DetailPresenter makes after loading a hadits or finishing its favourite, copy and
 * last-read actions.
 */
package com.chad.haditsbukhari.feature.detail

import com.chad.haditsbukhari.base.BaseView
import com.chad.haditsbukhari.model.Hadits

interface DetailView: BaseView{
    fun showData(data: Hadits)
    fun successFavorit()
    fun successSalin()
    fun successSaveLastRead()
}
