/*
 * Drives the detail screen for one hadits over the bundled database, opened from the main screen
 * the way the app opens it. Each action test taps one row, lets the main looper settle, then
 * checks its effect: the favorit column, the clipboard, the share chooser or the last-read
 * preferences. The expected text is rebuilt from the row's own arab and terjemah fields, so it
 * follows the database.
 */
package com.chad.haditsbukhari

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.helper.PreferenceHelper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DetailScreenTest : ScreenTest() {

    private val hadits by lazy { app.daoSession.haditsDao.load(7L) }

    /**
     * The text that both copy and share produce: header, kitab, bab and number lines, then the
     * Arabic, the translation and a closing line, with blank lines between blocks.
     */
    private val composed by lazy {
        "Hadits Sahih Bukhari\n\nKitab : Iman\nBab : Islam dibangun di atas lima perkara\nNomor : 7\n\n" +
            hadits.arab + "\n\n" + hadits.terjemah + "\n\nDibagikan lewat aplikasi android Hadits Bukhari"
    }

    /**
     * Clicks a view by id and lets the main looper run whatever the click posted.
     */
    private fun tap(detail: DetailActivity, id: Int) {
        detail.findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun showsOneHaditsUnderItsNumberAndBackLeaves() {
        val detail = openDetail("Iman", 7L)
        assertEquals("Hadits No 7", toolbarTitle(detail))
        val shown = listOf(R.id.tvKitab, R.id.tvBab, R.id.tvArab, R.id.tvTerjemah)
            .map { detail.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Iman", "Islam dibangun di atas lima perkara", hadits.arab, hadits.terjemah), shown)
        // Confirms that the arab field holds the database's Arabic text, so the comparison above
        // is against real content.
        assertTrue(hadits.arab!!.startsWith("بُنِيَ الْإِسْلَامُ"))

        // Back must finish the screen.
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun anIdWithNoHaditsOpensAnEmptyScreenWhoseButtonsDoNothing() {
        // No row has id 99, so the screen shows blank texts under the number taken from the
        // intent.
        val detail = openDetail("Iman", 99L)
        assertEquals("Hadits No 99", toolbarTitle(detail))
        assertEquals("", detail.findViewById<TextView>(R.id.tvTerjemah).text.toString())
        tap(detail, R.id.llFavorit)
        // Still the bundled six rows, so the favorit tap on a missing id inserted nothing.
        assertEquals(6L, app.daoSession.haditsDao.count())
    }

    @Test
    fun favoritMarksTheHadits() {
        val detail = openDetail("Iman", 7L)
        tap(detail, R.id.llFavorit)
        assertEquals("1", app.daoSession.haditsDao.load(7L).favorit)
        // Hadits 8 keeps its "0", so the update touched only the tapped row.
        assertEquals("0", app.daoSession.haditsDao.load(8L).favorit)
        assertEquals("Hadits Berhasil Ditambahkan ke Favorit", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsTheComposedTextOnTheClipboard() {
        val detail = openDetail("Iman", 7L)
        tap(detail, R.id.llCopy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(composed, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Hadits Berhasil Di Salin", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareOffersAChooserOverTheComposedText() {
        val detail = openDetail("Iman", 7L)
        tap(detail, R.id.llShare)
        assertEquals(composed, sharedText())
    }

    @Test
    fun lastReadSavesTheHaditsAndTheTime() {
        val detail = openDetail("Iman", 7L)
        tap(detail, R.id.llLastRead)
        val preferences = PreferenceHelper(app)
        assertEquals("7", preferences.getString("lastread_id"))
        // Only the shape of the saved time is checked, since its value depends on the clock.
        assertTrue(preferences.getString("lastread_date")!!.matches(Regex("\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}")))
        assertEquals("Terakhir Baca Berhasil Disimpan", ShadowToast.getTextOfLatestToast())
    }
}
