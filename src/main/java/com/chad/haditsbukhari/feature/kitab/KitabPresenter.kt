/*
 * Loads the hadith rows of one kitab from the app-wide DAO session and pushes them to a KitabView.
 * onCreate wires up the view first. getData then runs a background query, and its result returns
 * on the main thread.
 */
package com.chad.haditsbukhari.feature.kitab

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask

import com.chad.haditsbukhari.dao.DaoSession
import com.chad.haditsbukhari.dao.HaditsDao
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper
import com.chad.haditsbukhari.model.Hadits

class KitabPresenter(private val context: Context, private val mview: KitabView) {

    private val daoSession: DaoSession?
    private var preferenceHelper: PreferenceHelper? = null

    fun onCreate() {
        preferenceHelper = PreferenceHelper(context)
        mview.initView()
        mview.initListener()
    }

    fun getData(keyword: String) {
        getDataTask(keyword).execute()
    }

    init {
        // The application object must be MainApplication, or this cast throws during construction.
        this.daoSession = (context.applicationContext as MainApplication).daoSession
    }

    @SuppressLint("StaticFieldLeak")
    inner class getDataTask(var keyword: String) : AsyncTask<String?, Void?, MutableList<Hadits>>() {
        /**
         * The keyword comes from the constructor, since execute passes no arguments. Rows are
         * filtered by exact kitab match and sorted by ascending id.
         */
        override fun doInBackground(vararg voids: String?): MutableList<Hadits> {
            val haditsDao = daoSession!!.haditsDao
            return haditsDao.queryBuilder().where(HaditsDao.Properties.kitab.eq(keyword)).orderAsc(HaditsDao.Properties.id).list()
        }

        override fun onPostExecute(data: MutableList<Hadits>) {
            // An empty result leaves the current list untouched instead of clearing it.
            if (data.isNotEmpty()) {
                mview.showData(data)
            }
        }

    }
}
