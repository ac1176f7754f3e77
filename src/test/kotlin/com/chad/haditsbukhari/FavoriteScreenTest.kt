/*
 * Marks hadits 7 and 57 as favorites through their detail screens, then opens the favorites list.
 * It checks the list's rows, a tap through to the detail, and deletion behind a confirmation
 * dialog. Deleting clears only the mark; the hadits rows stay in the table.
 */
package com.chad.haditsbukhari

import android.content.DialogInterface
import android.view.View

import com.chad.haditsbukhari.dao.HaditsDao
import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.favorite.FavoriteActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class FavoriteScreenTest : ScreenTest() {

    private fun favourites(): FavoriteActivity {
        // The clicks are not settled one by one; open below settles the main looper before the
        // list is read.
        for ((kitab, id) in listOf("Iman" to 7L, "Ilmu" to 57L)) {
            val detail = openDetail(kitab, id)
            detail.findViewById<View>(R.id.llFavorit).performClick()
        }
        return open(FavoriteActivity::class.java)
    }

    private fun shown(favorite: FavoriteActivity) = rows(favorite).map { texts(it) }

    private fun delete(favorite: FavoriteActivity, row: Int, answer: Int) {
        rows(favorite)[row].findViewById<View>(R.id.ibDelete).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The question quotes the row's third text, its bab title.
        assertEquals("Anda yakin ingin menghapus hadits ${texts(rows(favorite)[row])[2]}?", shadowOf(dialog).message)
        // answer is a DialogInterface button constant, so one helper covers both refusing and
        // confirming.
        dialog.getButton(answer).performClick()
        settle()
    }

    @Test
    fun listsTheMarkedHaditsAndATapOpensTheDetail() {
        val favorite = favourites()
        assertEquals("Favorit", toolbarTitle(favorite))
        assertEquals(
            listOf(
                listOf("7", "Iman", "Islam dibangun di atas lima perkara"),
                listOf("57", "Ilmu", "Orang yang Allah kehendaki kebaikan baginya")
            ),
            shown(favorite)
        )

        // llForm is the tappable area of the second row, hadits 57.
        rows(favorite)[1].findViewById<View>(R.id.llForm).performClick()
        val detail = follow(DetailActivity::class.java)
        assertEquals("Hadits No 57", toolbarTitle(detail))
    }

    @Test
    fun deleteAsksAndYesRemovesOnlyTheMark() {
        val favorite = favourites()
        // The negative button keeps both rows.
        delete(favorite, 0, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, rows(favorite).size)

        delete(favorite, 0, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(listOf("57", "Ilmu", "Orang yang Allah kehendaki kebaikan baginya")), shown(favorite))
        delete(favorite, 0, DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, rows(favorite).size)

        val haditsDao = app.daoSession.haditsDao
        // Six rows remain, so no delete removed a hadits, and no row still has favorit "1".
        assertEquals(6L, haditsDao.count())
        assertEquals(0L, haditsDao.queryBuilder().where(HaditsDao.Properties.favorit.eq("1")).count())
        // Both Iman hadits, one marked and then unmarked and one never marked, are still listed in
        // id order.
        assertEquals(listOf(7L, 8L), haditsDao.queryBuilder().where(HaditsDao.Properties.kitab.eq("Iman")).list().map { it.id })
    }
}
