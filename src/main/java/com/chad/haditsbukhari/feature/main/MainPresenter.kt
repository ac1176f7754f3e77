/*
 * Loads the home list for MainView. getData starts a background query that returns one Hadits per
 * kitab, ordered by id. On the main thread it passes a non-empty result to showData. onCreate
 * creates the preference helper and makes the view set up its widgets and listener.
 */
package com.chad.haditsbukhari.feature.main

import android.content.Context
import android.os.AsyncTask

import com.chad.haditsbukhari.dao.DaoSession
import com.chad.haditsbukhari.dao.HaditsDao
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper
import com.chad.haditsbukhari.model.Hadits

import org.greenrobot.greendao.query.WhereCondition

class MainPresenter(private val context: Context, private val mview : MainView) {

    private val daoSession: DaoSession? = (context.applicationContext as MainApplication).daoSession
    private var preferenceHelper: PreferenceHelper? = null

    fun onCreate(){
        preferenceHelper = PreferenceHelper(context)
        mview.initView()
        mview.initListener()
    }

    fun getData(){
        getDataTask().execute()
    }

    /**
     * doInBackground runs the query off the main thread, and onPostExecute delivers the result on
     * it.
     */
    inner class getDataTask: AsyncTask<String,Void,MutableList<Hadits>>(){
        override fun doInBackground(vararg p0: String?): MutableList<Hadits> {
            // The raw condition becomes "WHERE 1 GROUP BY Kitab", which groups the rows so there
            // is one per distinct kitab.
            return daoSession!!.haditsDao.queryBuilder()
                .where(WhereCondition.StringCondition("1 GROUP BY Kitab"))
                .orderAsc(HaditsDao.Properties.id)
                .list()
        }

        override fun onPostExecute(result: MutableList<Hadits>) {
            // An empty result leaves the list as it was.
            if (result.isNotEmpty()) {
                mview.showData(result)
            }
        }

    }
}
