/*
 * Drives the search screen. A filter dialog picks the column, a keyword is searched on the
 * keyboard's search action, and either result rows or a not-found message appear. Bab is searched
 * when no filter has been chosen, and the first test shows that matching ignores letter case and
 * surrounding spaces.
 */
package com.chad.haditsbukhari

import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.search.SearchActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SearchScreenTest : ScreenTest() {

    private val search by lazy { open(SearchActivity::class.java) }

    /** Chooses a filter in the filter dialog: 0 number, 1 kitab, 2 bab, 3 translation. */
    private fun filter(index: Int) {
        search.findViewById<View>(R.id.ibFilter).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Clicking an item selects it; the positive button then applies the choice.
        shadowOf(dialog).clickOnItem(index)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Types the keyword and presses the keyboard's search action; gives the rows' titles. */
    private fun find(keyword: String): List<String> {
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText(keyword)
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        // Each row's first text is its title, "Hadits No" and the number.
        return rows(search).map { texts(it)[0] }
    }

    @Test
    fun searchesBabByDefaultAndAResultOpensTheDetail() {
        assertEquals("Cari Hadits", search.title)
        assertEquals(listOf("Hadits No 7"), find("  LIMA perkara "))
        assertEquals("Islam dibangun di atas lima perkara", texts(rows(search)[0])[1])

        rows(search)[0].performClick()
        assertEquals("Hadits No 7", toolbarTitle(follow(DetailActivity::class.java)))
    }

    @Test
    fun eachFilterSearchesItsOwnColumn() {
        filter(0)
        // The number filter finds only hadits 57.
        assertEquals(listOf("Hadits No 57"), find("57"))
        filter(1)
        // The kitab filter finds both hadits of Iman despite the lowercase keyword.
        assertEquals(listOf("Hadits No 7", "Hadits No 8"), find("iman"))
        val removed = mutableListOf<Int>()
        // Counts the items each removal takes out, to see how the list changes on the next search.
        search.findViewById<RecyclerView>(R.id.rvList).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += itemCount }
        })
        filter(3)
        assertEquals(listOf("Hadits No 7"), find("ramadhan"))
        // Going from hadits 7 and 8 to hadits 7 alone removes both old rows in one call, even
        // though hadits 7 appears in both results.
        assertEquals(listOf(2), removed)
        filter(2)
        // The bab filter matches the hyphenated word in hadits 8's bab.
        assertEquals(listOf("Hadits No 8"), find("perkara-perkara"))
    }

    @Test
    fun noResultShowsTheNotFoundMessageUnderTheChosenFilter() {
        val message = search.findViewById<TextView>(R.id.tvNoData)
        // Filter names exactly as the message prints them, spacing included, in dialog order 0 to
        // 3.
        val expected = listOf("NOMOR HADITS", "JudulKITAB", "Judul BAB", "TERJEMAHAN")
        for ((index, name) in expected.withIndex()) {
            filter(index)
            // A search with results comes first, so the message is seen going from hidden to
            // shown. The number filter searches "1" and the others search "wahyu".
            assertTrue(find(if (index == 0) "1" else "wahyu").isNotEmpty())
            assertEquals(View.GONE, message.visibility)
            assertEquals(emptyList<String>(), find("zzz"))
            assertEquals(View.VISIBLE, message.visibility)
            assertEquals("Pencarian berdasarkan $name dengan katakunci \"zzz\" tidak ditemukan dalam database.", message.text)
        }
    }

    @Test
    fun clearEmptiesTheField() {
        val clear = search.findViewById<View>(R.id.ibClear)
        // The clear button stays invisible while the field is empty and appears once it has text.
        assertEquals(View.INVISIBLE, clear.visibility)
        search.findViewById<EditText>(R.id.etSearch).setText("iman")
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        assertEquals("", search.findViewById<EditText>(R.id.etSearch).text.toString())
        assertEquals(View.INVISIBLE, clear.visibility)
    }
}
