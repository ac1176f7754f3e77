/*
 * Inflates three generated view bindings with the app theme under Robolectric. It checks that each
 * binding's fields carry the expected ids and that each toolbar layout's root is the toolbar
 * itself. It also checks that bind fails with a message naming a view that has been removed.
 */
package com.chad.haditsbukhari

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper

import com.example.haditsbukhari.databinding.ItemSearchBinding
import com.example.haditsbukhari.databinding.ToolbarBinding
import com.example.haditsbukhari.databinding.ToolbarSearchBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    /**
     * Inflating through a context themed with AppTheme gives the layouts' theme attributes
     * something to resolve against.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun eachBindingInflatesAndBindsItsLayout() {
        val parent = FrameLayout(inflater.context)
        // With attachToParent true, the inflated root must become the parent's first child.
        val item = ItemSearchBinding.inflate(inflater, parent, true)
        assertSame(item.root, parent.getChildAt(0))
        // Ids are compared as ordered lists, so each binding field is checked against the id in
        // the same position.
        assertEquals(listOf(R.id.tvSubtitle, R.id.tvTitle), listOf(item.tvSubtitle.id, item.tvTitle.id))

        val toolbar = ToolbarBinding.inflate(inflater)
        // assertSame shows that the layout's root view is the toolbar itself, not a wrapper around
        // it.
        assertSame(toolbar.root, toolbar.toolbar)
        assertEquals(listOf(R.id.toolbar, R.id.ivIcon, R.id.toolbarTitle), listOf(toolbar.root.id, toolbar.ivIcon.id, toolbar.toolbarTitle.id))

        val search = ToolbarSearchBinding.inflate(inflater)
        assertSame(search.root, search.toolbar)
        assertEquals(listOf(R.id.etSearch, R.id.ibClear, R.id.ibFilter), listOf(search.etSearch.id, search.ibClear.id, search.ibFilter.id))
    }

    @Test
    fun bindNamesTheMissingView() {
        val toolbar = ToolbarBinding.inflate(inflater)
        (toolbar.toolbarTitle.parent as ViewGroup).removeView(toolbar.toolbarTitle)
        try {
            ToolbarBinding.bind(toolbar.root)
            // Reached only if bind returned normally, which fails the test.
            fail()
        } catch (e: NullPointerException) {
            // The message names the view by its full resource name: package, type and entry.
            assertEquals("Missing required view with ID: com.chad.haditsbukhari:id/toolbarTitle", e.message)
        }
    }
}
