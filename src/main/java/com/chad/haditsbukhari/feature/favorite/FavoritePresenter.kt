/*
 * Loads the hadits whose favorit column equals a keyword, sorted by ascending id. The query runs
 * in an AsyncTask off the main thread, and the list is then handed to FavoriteView on the main
 * thread. delete runs on the calling thread and asks the view to reload through successDelete.
 * onCreate has the view set itself up, so it runs before the first load.
 */
package com.chad.haditsbukhari.feature.favorite

import android.content.Context
import android.os.AsyncTask
import com.chad.haditsbukhari.dao.DaoSession
import com.chad.haditsbukhari.dao.HaditsDao
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper
import com.chad.haditsbukhari.model.Hadits

class FavoritePresenter(context: Context, mview: FavoriteView){
    private var context: Context
    private var mview: FavoriteView
    private var preferenceHelper: PreferenceHelper? = null
    private val daoSession: DaoSession? = (context.applicationContext as MainApplication).daoSession

    init {
        this.context = context
        this.mview = mview
    }

    fun onCreate() {
        preferenceHelper = PreferenceHelper(context)
        mview.initView()
        mview.initListener()
    }

    fun getData(keyword: String){
        // Each call starts a new task; execute passes no arguments, so the keyword comes from the
        // constructor.
        getDataTask(keyWord = keyword).execute()
    }

    fun delete(id: Long){
        val haditsDao = daoSession!!.haditsDao
        // Clears only the favorit mark; the hadits stays in its kitab and in search.
        val hadits = haditsDao.load(id)
        hadits.favorit = "0"
        haditsDao.update(hadits)
        mview.successDelete()
    }

    inner class getDataTask(keyWord: String): AsyncTask<String, Void, List<Hadits>>(){
        var keyword : String = ""
        init {
            keyword = keyWord
        }
        override fun onPostExecute(data: List<Hadits>) {
            // An empty result empties the list, so the last deleted favourite leaves the screen.
            mview.showData(data)
        }

        override fun doInBackground(vararg p0: String?): List<Hadits> {

            val haditsDao = daoSession!!.haditsDao
            // With no matching rows the query returns an empty list.
            return haditsDao.queryBuilder().where(HaditsDao.Properties.favorit.eq(keyword)).orderAsc(HaditsDao.Properties.id).list()
        }
    }



}
