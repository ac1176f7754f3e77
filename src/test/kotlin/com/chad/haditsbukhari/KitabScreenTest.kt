/*
 * Opens the third kitab from the main list and checks the kitab screen's title and its two Ilmu
 * hadits in id order. It also checks that a tap opens the detail carrying the kitab name as the
 * "kitab" extra.
 */
package com.chad.haditsbukhari

import androidx.appcompat.widget.Toolbar

import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.kitab.KitabActivity
import com.chad.haditsbukhari.feature.main.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Test

class KitabScreenTest : ScreenTest() {

    @Test
    fun listsTheHaditsOfOneKitabInIdOrderAndATapOpensTheDetail() {
        rows(open(MainActivity::class.java))[2].performClick()
        val kitab = follow(KitabActivity::class.java)
        // Here the toolbar's own title is also the kitab name, unlike the screens checked through
        // toolbarTitle, which require it to be empty.
        assertEquals(listOf("Ilmu", "Ilmu"), listOf(kitab.title, kitab.findViewById<Toolbar>(R.id.toolbar).title))
        assertEquals(
            listOf(
                listOf("Hadits No 57", "Orang yang Allah kehendaki kebaikan baginya"),
                listOf("Hadits No 58", "Memberi nasihat dengan selang waktu agar tidak bosan")
            ),
            rows(kitab).map { texts(it) }
        )

        rows(kitab)[1].performClick()
        val detail = follow(DetailActivity::class.java)
        assertEquals("Hadits No 58", toolbarTitle(detail))
        assertEquals("Ilmu", detail.intent.getStringExtra("kitab"))
    }
}
