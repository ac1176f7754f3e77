/*
 * Saves hadits 57 as last read from its detail screen and reaches the last-read screen through the
 * menu. It checks the card's texts and that tapping the card opens the detail again; with nothing
 * saved, the card is hidden.
 */
package com.chad.haditsbukhari

import android.view.View

import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.lastread.LastReadActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LastReadScreenTest : ScreenTest() {

    @Test
    fun showsTheSavedHaditsWithItsDateAndATapOpensIt() {
        val detail = openDetail("Ilmu", 57L)
        detail.findViewById<View>(R.id.llLastRead).performClick()
        tapMenu(detail, R.id.itemLastRead)
        val lastRead = follow(LastReadActivity::class.java)

        assertEquals("Terakhir Dibaca", toolbarTitle(lastRead))
        val card = texts(lastRead.findViewById(R.id.cvLastread))
        assertEquals(listOf("57", "Ilmu", "Orang yang Allah kehendaki kebaikan baginya"), card.take(3))
        // The date depends on the clock, so only its shape is matched, and the actual text is the
        // failure message.
        assertTrue(card[3], card[3].matches(Regex("Dibaca tanggal \\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}")))

        lastRead.findViewById<View>(R.id.llForm).performClick()
        assertEquals("Hadits No 57", toolbarTitle(follow(DetailActivity::class.java)))
    }

    /**
     * Each Robolectric test starts with empty preferences, so nothing has been saved here.
     */
    @Test
    fun withNothingSavedNoCardShows() {
        val lastRead = open(LastReadActivity::class.java)
        assertEquals(View.GONE, lastRead.findViewById<View>(R.id.cvLastread).visibility)
    }
}
