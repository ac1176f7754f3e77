package com.chad.haditsbukhari

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.main.MainActivity
import com.chad.haditsbukhari.feature.splash.SplashPresenter
import com.chad.haditsbukhari.feature.splash.SplashView

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

import java.time.Duration

/**
 * Opens the app's screens on the bundled database, as installed by the splash's presenter, with
 * the presenters' AsyncTasks run in place so that each screen has its data once it has settled.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {

    protected val app: MainApplication
        get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun installBundledDatabase() {
        @Suppress("DEPRECATION")
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
        SplashPresenter(app, object : SplashView {
            override fun initView() {}
            override fun initListener() {}
        })
    }

    protected fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    protected fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** The screen started last, opened with the intent that the app built. */
    protected fun <T : Activity> follow(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return open(type, intent)
    }

    /** The detail screen as the app opens it, here from the main screen. */
    protected fun openDetail(kitab: String, id: Long): DetailActivity {
        DetailActivity.Start.execute(open(MainActivity::class.java), kitab, id)
        return follow(DetailActivity::class.java)
    }

    protected fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts that a view shows, in layout order. */
    protected fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        if (view is TextView) return if (view.text.isEmpty()) emptyList() else listOf(view.text.toString())
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /** The screen's title, checking that the toolbar shows no second title of its own. */
    protected fun toolbarTitle(activity: Activity): String {
        assertEquals("", activity.findViewById<Toolbar>(R.id.toolbar).title?.toString() ?: "")
        return activity.findViewById<TextView>(R.id.toolbarTitle).text.toString()
    }

    /** The text that the chooser started last offers to send as plain text. */
    protected fun sharedText(): String? {
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** Taps a menu item the way the toolbar's overflow menu does. */
    protected fun tapMenu(activity: Activity, itemId: Int) {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(itemId, 0)
        settle()
    }
}
