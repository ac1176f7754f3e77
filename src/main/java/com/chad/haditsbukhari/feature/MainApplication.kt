/*
 * Application class that, at startup, stores itself for getInstance, installs a default font
 * through ViewPump, and opens the database to build the shared daoSession. Both daoSession and
 * instance are lateinit, so anything reading them must run after onCreate, or the read throws.
 */
package com.chad.haditsbukhari.feature

import android.app.Application
import android.os.Build

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.dao.DaoMaster
import com.chad.haditsbukhari.dao.DaoSession

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class MainApplication : Application() {

    lateinit var daoSession: DaoSession
        private set
    var DATABASE_NAME: String = "database.db"

    override fun onCreate() {
        super.onCreate()
        instance = this
        ViewPump.init(
            ViewPump.builder().addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/nunito_regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
                .build()
        )
        // The helper opens or creates the file named by DATABASE_NAME, and writableDb opens it
        // before the session is built.
        val helper = DaoMaster.DevOpenHelper(this, DATABASE_NAME)
        val db = helper.writableDb
        // On API 28 and later, write-ahead logging is turned off on the helper's open database.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            helper.readableDatabase.disableWriteAheadLogging()
        }
        daoSession = DaoMaster(db).newSession()
    }

    companion object {
        /**
         * This is set at the start of onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: MainApplication

        // ambil instance application
        fun getInstance(): MainApplication {
            return instance
        }
    }
}
