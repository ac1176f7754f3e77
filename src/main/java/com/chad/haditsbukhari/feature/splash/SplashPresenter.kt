/*
 * Copies the bundled database from assets into the app's databases directory and drives the splash
 * view's setup calls. The copy runs in the constructor, so it finishes before onCreate calls
 * initView and initListener. A preference flag marks a finished copy so later launches skip it.
 * Bytes move in 5120-byte chunks through copyStream.
 */
package com.chad.haditsbukhari.feature.splash

import android.content.Context
import android.widget.Toast
import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.helper.PreferenceHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class SplashPresenter(private val context: Context,private val mview: SplashView){
    private var preferenceHelper = PreferenceHelper(context)

    init {
        initDB()
    }

    fun onCreate(){
        mview.initView()
        mview.initListener()
    }

    private fun initDB() {
        if(!preferenceHelper.getBoolean("isCopyDB")){
            // The databases directory sits beside filesDir, under the same parent data directory.
            val path = context.filesDir.parent + "/databases/" + MainApplication.getInstance().DATABASE_NAME
            val file = File(path)
            // The asset only overwrites a database file that already exists. Otherwise a toast is
            // shown and the flag stays unset.
            if (file.exists()) {
                try {
                    copyFromAssetsToStorage(
                        context, MainApplication.getInstance().DATABASE_NAME, path
                    )
                    // Set only after a copy that completed, so a failed copy is retried on the
                    // next launch.
                    preferenceHelper.putBoolean("isCopyDB", true)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(context, "error " + e.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Gagal buat database", Toast.LENGTH_SHORT).show()
            }
        }
    }


    @Throws(IOException::class)
    private fun copyFromAssetsToStorage(
        context: Context,
        sourceName: String,
        destinationPath: String
    ) {

        val `is` = context.assets.open(sourceName)
        // FileOutputStream truncates the existing file, so the asset replaces its contents rather
        // than appending.
        val os = FileOutputStream(destinationPath)

        copyStream(`is`, os)
        os.flush()
        os.close()
        `is`.close()
    }

    @Throws(IOException::class)
    private fun copyStream(`is`: InputStream, os: OutputStream) {
        val buffer = ByteArray(5120)
        var length: Int = `is`.read(buffer)

        // read returns -1 at end of stream, which ends the loop. A 12000-byte asset is written as
        // 5120, 5120 and 1760.
        while (length > 0) {
            os.write(buffer, 0, length)
            length = `is`.read(buffer)
        }
    }
}
