/*
 * Runs hadith searches for the search screen off the main thread and returns the matches to its
 * view. Construction takes the DAO session from the application object, which must be a
 * MainApplication. onCreate then sets up the view, and each getData call starts a fresh background
 * task holding the field index and keyword. The task queries one column chosen by the index, sorts
 * the matches by id, and delivers the list back on the main thread through showData.
 */
package com.chad.haditsbukhari.feature.search

import android.content.Context
import android.os.AsyncTask

import com.chad.haditsbukhari.dao.DaoSession
import com.chad.haditsbukhari.dao.HaditsDao
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper
import com.chad.haditsbukhari.model.Hadits

class SearchPresenter(context: Context,private val mview: SearchView) {

    private var daoSession: DaoSession? = null
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var context: Context

    init {
        daoSession = (context.applicationContext as MainApplication).daoSession
        this.context = context
    }

    fun onCreate() {
        preferenceHelper = PreferenceHelper(context)
        mview.initView()
        mview.initListener()
    }

    /**
     * Each call creates a new task, since an AsyncTask instance can be executed only once.
     */
    fun getData(checkedFilter: Int, keyword: String){
        getDataTask(checkedFilter, keyword).execute()
    }

    inner class getDataTask(var checkedFilter: Int, var keyword: String) :
        AsyncTask<String, Void, MutableList<Hadits>>() {

        /**
         * Runs on the main thread, so the view can update its widgets directly.
         */
        override fun onPostExecute(result: MutableList<Hadits>) {
            mview.showData(result)
        }

        /**
         * Runs on a background thread and takes the filter and keyword from the constructor
         * fields. Index 0 matches the id exactly. 1, 2 and any other value use LIKE with wildcards
         * on both sides, so "salat" matches any kitab, bab or translation text that contains it.
         */
        override fun doInBackground(vararg params: String?): MutableList<Hadits> {
            val haditsDao: HaditsDao = daoSession!!.haditsDao
            val result: MutableList<Hadits> = if (checkedFilter == 0) {
                haditsDao.queryBuilder().where(HaditsDao.Properties.id.eq(keyword))
                    .orderAsc(HaditsDao.Properties.id).list() //cari berdasarkan nomor
            } else if (checkedFilter == 1) {
                haditsDao.queryBuilder().where(HaditsDao.Properties.kitab.like("%$keyword%"))
                    .orderAsc(HaditsDao.Properties.id).list() //cari berdasarkan judul kitab
            } else if (checkedFilter == 2) {
                haditsDao.queryBuilder().where(HaditsDao.Properties.bab.like("%$keyword%"))
                    .orderAsc(HaditsDao.Properties.id).list() //cari berdasarkan judul bab
            } else {
                haditsDao.queryBuilder().where(HaditsDao.Properties.terjemah.like("%$keyword%"))
                    .orderAsc(HaditsDao.Properties.id).list() //cari berdasarkan terjemahan
            }
            return result
        }

    }

}
