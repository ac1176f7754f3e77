/*
 * Taps each overflow menu item on every screen that has a menu and checks the activity each item
 * starts. Main, kitab and detail share one menu: last read, search and favorites, plus share and
 * rate. Favorites and last read each offer the other two of those screens. Share sends a
 * plain-text chooser with the store page, and rate opens that page with ACTION_VIEW.
 */
package com.chad.haditsbukhari

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.chad.haditsbukhari.feature.favorite.FavoriteActivity
import com.chad.haditsbukhari.feature.kitab.KitabActivity
import com.chad.haditsbukhari.feature.lastread.LastReadActivity
import com.chad.haditsbukhari.feature.main.MainActivity
import com.chad.haditsbukhari.feature.search.SearchActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MenuTest : ScreenTest() {

    private val storePage = "https://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id"

    private val mainMenu = listOf(
        R.id.itemLastRead to LastReadActivity::class.java,
        R.id.itemSearch to SearchActivity::class.java,
        R.id.itemFavorit to FavoriteActivity::class.java
    )

    /**
     * The kitab screen needs a "kitab" extra, given here as Iman.
     */
    private fun kitab() = open(KitabActivity::class.java, Intent(app, KitabActivity::class.java).putExtra("kitab", "Iman"))

    private val screensWithMainMenu: List<() -> Activity> =
        listOf({ open(MainActivity::class.java) }, { kitab() }, { openDetail("Iman", 7L) })

    @Test
    fun eachScreensMenuOpensTheScreensThatItNames() {
        // Pairs each screen opener with its menu items and the activity each item should start.
        val screens = screensWithMainMenu.map { it to mainMenu } + listOf(
            { open(FavoriteActivity::class.java) } to
                listOf(R.id.itemSearch to SearchActivity::class.java, R.id.itemLastRead to LastReadActivity::class.java),
            { open(LastReadActivity::class.java) } to
                listOf(R.id.itemFavorite to FavoriteActivity::class.java, R.id.itemSearch to SearchActivity::class.java)
        )
        for ((screen, items) in screens) {
            val activity = screen()
            for ((item, target) in items) {
                tapMenu(activity, item)
                // The screen's class name is the failure message. nextStartedActivity consumes the
                // intent, so each item is checked against its own start.
                assertEquals(activity.localClassName, target.name, shadowOf(app).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun shareAppOffersAChooserAndRateOpensTheStorePage() {
        for (screen in screensWithMainMenu) {
            val activity = screen()
            tapMenu(activity, R.id.itemShareApp)
            // The shared text is the app's download line, a blank line, then the store page.
            assertEquals("Download Hadits Bukhari\n\n$storePage", sharedText())

            tapMenu(activity, R.id.itemRateUs)
            val rate = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, rate.action)
            assertEquals(Uri.parse(storePage), rate.data)
        }
    }
}
