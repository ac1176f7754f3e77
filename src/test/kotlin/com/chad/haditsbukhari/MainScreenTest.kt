/*
 * Checks the main screen's list of three kitab with the first hadits number of each, and that a
 * tap opens that kitab. It also checks that exiting takes two back presses. Finally, it checks
 * that a later start keeps the database already copied rather than replacing it.
 */
package com.chad.haditsbukhari

import android.app.Activity

import com.chad.haditsbukhari.feature.kitab.KitabActivity
import com.chad.haditsbukhari.feature.main.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class MainScreenTest : ScreenTest() {

    /**
     * Each row shows the kitab's position, its name and the hadits it starts at.
     */
    private val kitabRows = listOf(
        listOf("1", "Permulaan Wahyu", "Mulai Di Hadits No 1"),
        listOf("2", "Iman", "Mulai Di Hadits No 7"),
        listOf("3", "Ilmu", "Mulai Di Hadits No 57")
    )

    private fun shownRows(activity: Activity) = rows(activity).map { texts(it) }

    @Test
    fun listsOneRowPerKitabAndATapOpensThatKitab() {
        val main = open(MainActivity::class.java)
        assertEquals("Hadits Bukhari", toolbarTitle(main))
        assertEquals(kitabRows, shownRows(main))

        rows(main)[1].performClick()
        val kitab = follow(KitabActivity::class.java)
        assertEquals("Iman", kitab.title)
    }

    @Test
    fun backOnceShowsTheToastAndTwiceCloses() {
        val main = open(MainActivity::class.java)
        main.onBackPressed()
        // The first back press only shows the toast and keeps the screen open.
        assertEquals("Tekan kembali sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aLaterStartOpensTheCopiedDatabaseAsItIs() {
        val haditsDao = app.daoSession.haditsDao
        // A change made after the first copy marks this database as one already in use.
        haditsDao.update(haditsDao.load(1L).apply { favorit = "1" })

        // As on a new start: the application opens its database again, then the splash runs.
        app.onCreate()
        // Running the splash presenter again must not copy the bundled file over the changed one,
        // so the mark must survive.
        installBundledDatabase()
        assertEquals("1", app.daoSession.haditsDao.load(1L).favorit)
        assertEquals(kitabRows, shownRows(open(MainActivity::class.java)))
    }
}
