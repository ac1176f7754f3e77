/*
 * Base activity for the app's screens: it sets up the toolbar and status bar color each time a
 * layout is set, sends the toolbar home button to back handling, and wraps the context with
 * ViewPump so its interceptors see every inflated view. Subclasses must call setContentView before
 * setDisplayHome or setTitle, because both look up views or the action bar that only exist after
 * setupToolbar has run. closeWhenBackPressedTwice keeps a flag that the first press sets and a
 * delayed task clears two seconds later.
 */
package com.chad.haditsbukhari.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.helper.VersionHelper

import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity : AppCompatActivity() {

    private var backButtonHasBeenClickedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // init21 runs only on API 21 and later, where the status bar color can be set; on older
        // releases the bar keeps its default color.
        if (VersionHelper.sdk() >= Build.VERSION_CODES.LOLLIPOP) {
            init21()
        }
    }

    fun setDisplayHome(showBackButton: Boolean) {
        val actionBar = supportActionBar ?: return
        actionBar.setHomeButtonEnabled(showBackButton)
        actionBar.setDisplayHomeAsUpEnabled(showBackButton)
    }

    fun setTitle(title: String) {
        val tvToolbarTitle = findViewById<TextView?>(R.id.toolbarTitle)
        tvToolbarTitle?.text = title
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Every layout set through this overload gets a toolbar, so each such layout needs an
        // R.id.toolbar view, or the non-null Toolbar assignment in setupToolbar fails.
        setupToolbar()
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrap happens before any view is inflated, so the font interceptor installed in
        // MainApplication applies to every view in subclasses.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Going through onBackPressed lets subclass overrides, such as DetailActivity's ad
            // check, also run for the toolbar arrow.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    open fun setStatusBarColor(window: Window, color: Int) {
        if (VersionHelper.sdk() >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    open fun init21() {
        val value = TypedValue()
        // With resolveRefs true, a reference to a color resource is followed, so value.data holds
        // the final color int.
        theme.resolveAttribute(R.attr.colorPrimaryDark, value, true)
        val dark = value.data
        setStatusBarColor(window, dark)
    }

    protected fun closeWhenBackPressedTwice() {
        // A second press inside the window closes the screen: presses at 0 ms and 1500 ms finish
        // it, while presses at 0 ms and 2500 ms only show the toast again.
        if (backButtonHasBeenClickedOnce) {
            finish()
            return
        }
        backButtonHasBeenClickedOnce = true
        Toast.makeText(this, getString(R.string.press_back_twice_to_exit), Toast.LENGTH_SHORT).show()
        // Handler() is bound to the calling thread's looper, here the main thread, and each press
        // that sets the flag posts its own reset after 2000 ms.
        Handler().postDelayed({ backButtonHasBeenClickedOnce = false }, 2000L)
    }
}
