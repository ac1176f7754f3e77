/*
 * Loads the last-read hadits for its view. It reads the saved id and date from preferences,
 * fetches the matching Hadits row, and passes both to showData. onCreate must run first, because
 * it creates the preference helper and makes the view bind its widgets.
 */
package com.chad.haditsbukhari.feature.lastread

import android.content.Context

import com.chad.haditsbukhari.dao.DaoSession
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper

class LastReadPresenter(private val context:Context,private val mview:LastReadView) {
    /**
     * The session comes from the application object, so the app's Application class must be
     * MainApplication.
     */
    private val daoSession: DaoSession? = (context.applicationContext as MainApplication).daoSession
    private var preferenceHelper: PreferenceHelper?=null

    fun onCreate(){
        preferenceHelper = PreferenceHelper(context)
        mview.initView()
        mview.initListener()
    }

    fun getData(){
        val idLastread = preferenceHelper?.getString("lastread_id")
        val dateLastread = preferenceHelper?.getString("lastread_date")
        if (idLastread!=null || dateLastread!=null){
            // The saved id string is parsed as a Long and used as the row id.
            val item = daoSession!!.haditsDao.loadByRowId(idLastread!!.toLong())
            mview.showData(item,dateLastread!!)
        }
    }
}
