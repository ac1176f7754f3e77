/*
 * Loads one hadits by row id for the detail view and handles its actions. These are rewriting the
 * row with a new favorit value, copying text to the clipboard, and saving the last-read id and
 * time. Each action ends with the matching success callback on DetailView. onCreate must run
 * first, since it creates the PreferenceHelper and has the view set itself up.
 */
package com.chad.haditsbukhari.feature.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.chad.haditsbukhari.dao.DaoSession
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper
import com.chad.haditsbukhari.model.Hadits
import java.text.SimpleDateFormat
import java.util.Date

class DetailPresenter(context: Context, mview: DetailView){
    private var context: Context
    private var mview: DetailView
    private var preferenceHelper: PreferenceHelper? = null
    /**
     * Taken from the application object at construction, so the context must belong to
     * MainApplication.
     */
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

    fun getData(id: Long){
        val haditsDao = daoSession!!.haditsDao
        // loadByRowId returns null for an unknown id; then nothing is shown.
        val data = haditsDao.loadByRowId(id)
        data?.let { mview.showData(it) }
    }

    fun favorit(id: Long, kitab: String?, arab: String?, terjemah: String?, bab: String?, favorit: String?){
        val haditsDao = daoSession!!.haditsDao
        // The Hadits is built wholly from the arguments, so every column of the row with this id
        // is overwritten; callers must pass the current kitab, arab, terjemah and bab along with
        // the new favorit.
        haditsDao.saveInTx(Hadits(id, kitab, arab, terjemah, bab, favorit))
        mview.successFavorit()
    }

    fun salin(textCopy: String){
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", textCopy)
        clipboard.setPrimaryClip(clip)
        mview.successSalin()
    }

    fun saveLastread(id: Long){
        preferenceHelper?.putString("lastread_id", id.toString())
        // Before onCreate, preferenceHelper is null, so nothing is stored, but successSaveLastRead
        // still runs.
        preferenceHelper?.putString("lastread_date", formatDate(Date()))
        mview.successSaveLastRead()
    }

    fun formatDate (dateTime : Date) : String {
        val arrsdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        var result: String? = null
        try{
            result = arrsdf.format(dateTime)
        }catch (e : Exception){
            e.printStackTrace()
        }
        // If formatting throws, the result stays null and an empty string is returned.
        return result.orEmpty()
    }
}
